/*
 * Offsets the adapter's last item from the top by the space left over after the children above it,
 * so the item ends up at the list's bottom edge. For a view that is already measured,
 * getItemOffsets uses the offset from getBottomSpacing. For a view that is still unmeasured during
 * pre-layout, it applies a fixed offset and posts a full refresh, so that a later pass can measure
 * the view.
 */
package app.calmetia.common

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.calmetia.util.DateUtils2

/**
 *  Pushes the last item down so that it sits at the bottom of the list.
 */
class LoadMoreDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter = parent.adapter
        val itemCount = adapter?.itemCount
        // Only the last adapter position gets an offset. With no adapter, outRect is left
        // untouched.
        if (itemCount != null && isLastItem(parent, view, itemCount)) {
            // A zero-height view in pre-layout has no measured size yet, so the temporary offset
            // path is taken instead.
            if (view.height == 0 && state.isPreLayout) {
                applyOffsetAndRefresh(outRect, view, parent)
            } else {
                outRect.set(0, getBottomSpacing(parent, view, itemCount), 0, 0)
            }
        }
    }

    private fun getBottomSpacing(parent: RecyclerView, child: View, itemCount: Int): Int {
        val footerHeight = computeFooterHeight(parent, child, itemCount)
        // Example: a 1000 px parent and a 300 px footer height give a top offset of 700. A footer
        // taller than the parent is clamped to 0.
        val topSpacing = parent.height - footerHeight
        val topSpacingFinal = if (topSpacing < 0) 0 else topSpacing
        return topSpacingFinal
    }

    private fun applyOffsetAndRefresh(outRect: Rect, view: View, parent: RecyclerView) {
        outRect.set(0, 200, 0, 0)
        // Posting makes the refresh run after the current layout pass rather than inside it.
        view.post { refreshAdapter(parent) }
    }

    private fun refreshAdapter(parent: RecyclerView) {
        val adapter = parent.adapter
        adapter!!.notifyDataSetChanged()
    }

    private fun isLastItem(parent: RecyclerView, child: View, itemCount: Int): Boolean {
        return parent.getChildAdapterPosition(child) == itemCount - 1
    }

    /**
     * Adds up the heights of the first adjustedItemCount - 1 laid-out children, then adds the last
     * item's own height. Example: 3 items and 3 children of 100 px each give 200 from the loop
     * plus 100 for the child, which is 300. Another 32dp is added when the DateUtils2 check
     * passes.
     */
    private fun computeFooterHeight(parent: RecyclerView, child: View, itemCount: Int): Int {
        // Capping at childCount keeps getChildAt within the children that are actually laid out.
        val adjustedItemCount = itemCount.coerceAtMost(parent.childCount)
        var totalHeight = 0

        for (i in 0 until adjustedItemCount - 1) {
            totalHeight += parent.getChildAt(i).height
        }

        val isModernOSWithFooter = DateUtils2.isModernOs() && (adjustedItemCount > 1)

        if (isModernOSWithFooter) {
            totalHeight += TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 32f, parent.context.resources.displayMetrics
            ).toInt()
        }

        return totalHeight + child.height
    }

    companion object
}
