/*
 * Serializable holder of two optional Stream values, lq and hq.
 */
package ru.renrador.calmetia.models

import java.io.Serializable

interface Streams : Serializable {
    val lq: Stream?
    val hq: Stream?
}
