/*
 * Rounds an ImageView's corners through an outline provider instead of reshaping the bitmap.
 */
package com.dreamlin.widget.radius

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView

/** An ImageView whose content and background are clipped to rounded corners. */
class RadiusImageView(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
    init {
        // 8 dp in pixels: at density 2 this is 16 px.
        val radius = 8 * resources.displayMetrics.density
        outlineProvider = object : ViewOutlineProvider() {
            // Uses the view's width and height at the time of the query, so the rounding matches
            // the current size.
            override fun getOutline(view: View, outline: Outline) =
                outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
        // The outline clips drawing only when clipping is turned on.
        clipToOutline = true
    }
}
