/*
 * Contract for a RecyclerView delegate that creates view holders, binds items of type T, and
 * updates items.
 */
package ru.renrador.calmetia.ui.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface DelegateAdapter<T> {

    fun onCreateViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder

    fun onBindViewHolder(holder: RecyclerView.ViewHolder?, item: T, position: Int, count: Int)

    fun update(item: T)
}
