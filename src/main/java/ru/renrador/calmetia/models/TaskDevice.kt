/*
 * Task device shape holding only an optional configuratorUrl.
 */
package ru.renrador.calmetia.models

interface TaskDevice {
    val configuratorUrl: String?
}
