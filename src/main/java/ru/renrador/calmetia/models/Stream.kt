/*
 * Serializable stream shape: available and enabled flags, plus optional live_video_url and
 * live_video_valid_until.
 */
package ru.renrador.calmetia.models

import java.io.Serializable

interface Stream : Serializable {
    val available: Boolean
    val enabled: Boolean
    val live_video_url: String?
    val live_video_valid_until: String?
}
