package app.calmetia.common

class ExpandableTitle(
    title: String,
    isExpanded: Boolean = false
) :
    BaseTitle(title) {
    /**
     * Mutable so the adapter can toggle it and carry it across setItems.
     */
    var isExpanded: Boolean = isExpanded

}
