/*
 * Returns the screen's list adapter, or null when the recycler view or its adapter is absent.
 */
package app.ui.list

import androidx.recyclerview.widget.RecyclerView
import app.ui.ListScreen

fun ListScreen.getListAdapter(): RecyclerView.Adapter<*>? =
    view.contentLayout.recyclerView?.adapter
