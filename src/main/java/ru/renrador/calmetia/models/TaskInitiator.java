/*
 * Who started a task, mapped by Gson to and from the lowercase annotated strings.
 */
package ru.renrador.calmetia.models;

import com.google.gson.annotations.SerializedName;

public enum TaskInitiator {
    @SerializedName("client") CLIENT,
    @SerializedName("security") SECURITY,
    @SerializedName("operator") OPERATOR,
    @SerializedName("myalarm") MYALARM,
    @SerializedName("system") SYSTEM
}
