/*
 * Pair of optional from and to strings, used by every TaskLogFields entry.
 */
package ru.renrador.calmetia.models

interface Fields {
    val from: String?

    val to: String?
}
