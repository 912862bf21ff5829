/*
 * RecyclerView decoration that puts the same pixel gap on all four sides of every item. The gap is
 * a raw pixel value or a dimension resource resolved once in the secondary constructor.
 */
package app.compress

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    constructor(context: Context, spacingRes: Int) : this(
        context.resources.getDimensionPixelSize(
            spacingRes
        )
    )

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Rect's set operator takes left, top, right and bottom, so adjacent items end up 2 ×
        // spacing apart.
        outRect[spacing, spacing, spacing] = spacing
    }
}
