/*
 * Lets code refer to ru.renrador.calmetia.util.PreferenceManager as PrefsStore; both names denote
 * one type.
 */
package app.calmetia.util

typealias PrefsStore = ru.renrador.calmetia.util.PreferenceManager
