/*
 * Task reason, with Gson strings that use underscores, such as "false_alarm_staff".
 */
package ru.renrador.calmetia.models;

import com.google.gson.annotations.SerializedName;

public enum TaskReason {
    @SerializedName("false_alarm_device") FALSE_ALARM_DEVICE,
    @SerializedName("false_alarm_staff") FALSE_ALARM_STAFF
}
