/*
 * Lets code refer to ru.renrador.calmetia.util.Navigation as FragmentNavigator; both names denote
 * one type.
 */
package app.calmetia.util

typealias FragmentNavigator = ru.renrador.calmetia.util.Navigation
