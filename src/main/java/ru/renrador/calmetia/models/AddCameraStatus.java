/*
 * Camera-adding status that Gson maps to and from the annotated lowercase strings.
 */
package ru.renrador.calmetia.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum AddCameraStatus implements Serializable {
    @SerializedName("added") ADDED,
    @SerializedName("failed") FAILED,
    @SerializedName("pending") PENDING
}
