/*
 * Read-only shape of a node: optional nodeId and title.
 */
package ru.renrador.calmetia.models

interface ExpertNode {
    val nodeId: String?
    val title: String?
}
