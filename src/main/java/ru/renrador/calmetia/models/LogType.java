/*
 * Log entry kind, read by Gson from "state" or "doc".
 */
package ru.renrador.calmetia.models;

import com.google.gson.annotations.SerializedName;

public enum LogType {
    @SerializedName("state") STATE,
    @SerializedName("doc") DOC
}
