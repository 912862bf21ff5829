/*
 * Customer role parsed by Gson; CHANGING has no annotation, so Gson uses its constant name.
 */
package ru.renrador.calmetia.models;

import com.google.gson.annotations.SerializedName;

public enum CustomerRole {
    @SerializedName("admin") ADMIN,
    @SerializedName("user") USER,
    CHANGING;
}
