/*
 * Error codes Gson maps from the lowercase strings of an arm or disarm reply; a string not listed
 * here deserializes to null rather than failing.
 */
package ru.renrador.calmetia.network.dto;

import com.google.gson.annotations.SerializedName;

public enum ArmDisarmError
{
    @SerializedName("unsupported")
    UNSUPPORTED,
    @SerializedName("device_busy")
    DEVICE_BUSY,
    @SerializedName("device_offline")
    DEVICE_OFFLINE,
    @SerializedName("timeout")
    TIMEOUT,
    @SerializedName("disabled")
    DISABLED,
    @SerializedName("bad_part_num")
    BAD_PART_NUM,
    @SerializedName("need_part_num")
    NEED_PART_NUM,
    @SerializedName("already_armed")
    ALREADY_ARMED,
    @SerializedName("already_disarmed")
    ALREADY_DISARMED,
}
