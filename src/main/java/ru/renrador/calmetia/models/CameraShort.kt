/*
 * Serializable short camera shape: optional id and name, plus a has_problem flag.
 */
package ru.renrador.calmetia.models

import java.io.Serializable

interface CameraShort : Serializable {
    val id: String?
    val name: String?
    val has_problem: Boolean
}
