/*
 * Serializable shape with optional id, message, name and AddCameraStatus status.
 */
package ru.renrador.calmetia.models

import java.io.Serializable

interface AddCameraState : Serializable {
    val id: String?
    val message: String?
    val status: AddCameraStatus?
    val name: String?
}
