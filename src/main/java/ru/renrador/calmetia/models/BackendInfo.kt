/*
 * Read-only shape of one backend entry: optional url and description.
 */
package ru.renrador.calmetia.models

interface BackendInfo {
    val url: String?
    val description: String?
}
