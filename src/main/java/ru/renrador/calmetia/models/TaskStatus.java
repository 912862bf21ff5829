/*
 * Task lifecycle status as Gson strings, from "opened" to "closed", matching the LogState values
 * exactly.
 */
package ru.renrador.calmetia.models;

import com.google.gson.annotations.SerializedName;

public enum TaskStatus {
    @SerializedName("opened") OPENED,
    @SerializedName("assigned") ASSIGNED,
    @SerializedName("started") STARTED,
    @SerializedName("finished") FINISHED,
    @SerializedName("closed") CLOSED
}
