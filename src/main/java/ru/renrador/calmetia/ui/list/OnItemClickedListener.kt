/*
 * Callback for a tapped list item and the tapped view, if any.
 */
package ru.renrador.calmetia.ui.list

import android.view.View

interface OnItemClickedListener<in T> {
    fun onItemClicked(item: T, view: View?)
}
