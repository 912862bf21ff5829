/*
 * Task state recorded in a log entry; its Gson strings match those of TaskStatus one for one.
 */
package ru.renrador.calmetia.models;

import com.google.gson.annotations.SerializedName;

public enum LogState {
    @SerializedName("opened") OPENED,
    @SerializedName("assigned") ASSIGNED,
    @SerializedName("started") STARTED,
    @SerializedName("finished") FINISHED,
    @SerializedName("closed") CLOSED
}
