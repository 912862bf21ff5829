/*
 * Each write goes through apply, so it is visible in memory at once and reaches disk in the
 * background.
 */
package ru.renrador.calmetia.util

import android.content.Context

/**
 * Reads and writes the app's settings in the SharedPreferences file [Constants.PREFERENCES_NAME].
 */
class PreferenceManager(context: Context) {

    private val preferences = context.getSharedPreferences(Constants.PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun getString(key: String): String = getString(key, "")

    /**
     * An absent key and a stored null both give defaultValue; getString(key) turns that into an
     * empty string.
     */
    fun getString(key: String, defaultValue: String): String = preferences.getString(key, null) ?: defaultValue

    fun getStringOrNull(key: String): String? = preferences.getString(key, null)

    fun setString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun clearPreference(key: String) {
        preferences.edit().remove(key).apply()
    }
}
