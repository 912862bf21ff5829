/*
 * Role of the actor in a log entry, using Gson string values.
 */
package ru.renrador.calmetia.models;

import com.google.gson.annotations.SerializedName;

public enum LogActorRole {
    @SerializedName("technician") TECHNICIAN,
    @SerializedName("dispatcher") DISPATCHER
}
