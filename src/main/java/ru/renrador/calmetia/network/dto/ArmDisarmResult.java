/*
 * Two-state outcome Gson reads from "success" or "error".
 */
package ru.renrador.calmetia.network.dto;

import com.google.gson.annotations.SerializedName;

public enum ArmDisarmResult
{
    @SerializedName("success")
    SUCCESS,
    @SerializedName("error")
    ERROR,
}
