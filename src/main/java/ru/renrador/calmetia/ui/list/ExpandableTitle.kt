/*
 * Title with a mutable expanded flag, which is false unless a value is given.
 */
package ru.renrador.calmetia.ui.list

class ExpandableTitle(
    title: String,
    isExpanded: Boolean = false
) :
    Title(title) {
    var isExpanded: Boolean = isExpanded

}
