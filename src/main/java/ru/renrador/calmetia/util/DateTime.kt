/*
 * Holds one moment, which defaults to the time of construction.
 */
package ru.renrador.calmetia.util

import java.util.Date

class DateTime(val now: Date = Date())
