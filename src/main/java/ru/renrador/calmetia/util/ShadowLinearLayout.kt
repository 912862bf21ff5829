package ru.renrador.calmetia.util

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat

/**
 * A LinearLayout with a plain background colour and an elevation shadow of a chosen colour.
 */
class ShadowLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    fun initBackground(colorRes: Int) {
        setBackgroundColor(ContextCompat.getColor(context, colorRes))
    }

    fun setShadow(colorRes: Int) {
        // Shadow colours exist from API 28; older versions keep the default shadow colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val color = ContextCompat.getColor(context, colorRes)
            outlineAmbientShadowColor = color
            outlineSpotShadowColor = color
        }
        elevation = 4 * resources.displayMetrics.density
    }
}
