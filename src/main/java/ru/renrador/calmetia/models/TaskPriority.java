/*
 * Task priority, read by Gson from "high" or "normal".
 */
package ru.renrador.calmetia.models;

import com.google.gson.annotations.SerializedName;

public enum TaskPriority {
    @SerializedName("high") HIGH,
    @SerializedName("normal") NORMAL
}
