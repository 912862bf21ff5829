/*
 * Task resolution; each annotated string is the JSON value that Gson maps to that constant.
 */
package ru.renrador.calmetia.models;

import com.google.gson.annotations.SerializedName;

public enum TaskResolution {
    @SerializedName("hint") HINT,
    @SerializedName("completed") COMPLETED,
    @SerializedName("uncompleted") UNCOMPLETED,
    @SerializedName("partial") PARTIAL
}
