/*
 * Log entry action that Gson maps through the annotated strings; an unrecognized JSON value is
 * read as null.
 */
package ru.renrador.calmetia.models;

import com.google.gson.annotations.SerializedName;

public enum LogAction {
    @SerializedName("create") CREATE,
    @SerializedName("assign") ASSIGN,
    @SerializedName("unassign") UNASSIGN,
    @SerializedName("refuse") REFUSE,
    @SerializedName("start") START,
    @SerializedName("finish") FINISH,
    @SerializedName("close") CLOSE
}
