/*
 * Serializable part shape: a non-null bound flag, an optional name and a non-null number.
 */
package ru.renrador.calmetia.models

import java.io.Serializable

interface CameraPart : Serializable {
    val bound: Boolean
    val name: String?
    val number: Int
}
