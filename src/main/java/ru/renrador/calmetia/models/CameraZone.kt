/*
 * Serializable zone shape; unlike CameraPart, its bound flag is nullable.
 */
package ru.renrador.calmetia.models

import java.io.Serializable

interface CameraZone : Serializable {
    val bound: Boolean?
    val name: String?
    val number: Int
}
