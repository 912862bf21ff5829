/*
 * Serializable result shape: an accepted flag plus optional message and error texts.
 */
package ru.renrador.calmetia.models

import java.io.Serializable

interface AddCamera : Serializable {
    val accepted: Boolean
    val message: String?
    val error: String?
}
