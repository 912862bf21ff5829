/*
 * Serializable image shape: optional url and url_valid_until strings.
 */
package ru.renrador.calmetia.models

import java.io.Serializable

interface Image : Serializable {
    val url: String?
    val url_valid_until: String?
}
