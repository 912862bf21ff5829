/*
 * Holds two mutable unread counters, named top and bottom.
 */
package ru.renrador.calmetia.entities

class CountUnread(
    var top: Int,
    var bottom: Int
)
