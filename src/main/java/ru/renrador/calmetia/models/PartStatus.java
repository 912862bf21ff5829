/*
 * Arming state of a part; Gson uses the annotated strings, so ARM travels as "armed", not as its
 * constant name.
 */
package ru.renrador.calmetia.models;

import com.google.gson.annotations.SerializedName;

public enum PartStatus {
    @SerializedName("armed") ARM,
    @SerializedName("disarmed") DISARM,
    @SerializedName("arming") ARMING,
    @SerializedName("disarming") DISARMING,
    @SerializedName("unknown") UNKNOWN
}
