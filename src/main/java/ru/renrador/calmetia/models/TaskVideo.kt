/*
 * Task video shape that holds only a non-null enabled flag.
 */
package ru.renrador.calmetia.models

interface TaskVideo {
    val enabled: Boolean
}
