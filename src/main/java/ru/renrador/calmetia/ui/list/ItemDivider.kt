/*
 * Decoration that draws a horizontal line under each laid-out child. The stroke width comes from
 * ResourceGroupT.dividerHeight and the color from a color resource.
 */
package ru.renrador.calmetia.ui.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.renrador.calmetia.ResourceGroupS
import ru.renrador.calmetia.ResourceGroupT

class ItemDivider(
    context: Context,
    private val offset: Int = 0,
    colorRes: Int = ResourceGroupS.dividerColor,
    private val includeLast: Boolean = true,
    private val viewId: Int? = null
) :
    RecyclerView.ItemDecoration() {

    private val paint = Paint()

    init {
        paint.strokeWidth =
            context.resources.getDimensionPixelSize(ResourceGroupT.dividerHeight).toFloat()
        paint.color = ContextCompat.getColor(context, colorRes)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Each line starts offset pixels to the right of the left padding and ends at the right
        // padding.
        val left = parent.paddingLeft + offset
        val right = parent.width - parent.paddingRight

        // With includeLast false, the last laid-out child is skipped, which is not necessarily the
        // adapter's last item. Example: 5 children give indices 0 to 3.
        for (i in 0 until parent.childCount - if (includeLast) 0 else 1) {
            val child = parent.getChildAt(i)
            // When viewId is set, only children with that view id get a line.
            if (viewId != null && child.id != viewId) {
                continue
            }
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The line is drawn just below the child's bottom margin.
            val top = child.bottom + params.bottomMargin.toFloat()
            c.drawLine(left.toFloat(), top, right.toFloat(), top, paint)
        }
    }
}
