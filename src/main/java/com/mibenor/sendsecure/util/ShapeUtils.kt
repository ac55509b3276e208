package com.mibenor.sendsecure.util

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable

/**
 * Backgrounds drawn in code rather than from resources.
 */
class ShapeUtils {
    companion object {
        /**
         * A rounded, transparent background whose touch ripple has the given colour.
         */
        fun createBackground(color: Int): Drawable {
            // The mask only bounds where the ripple draws. Its white fill is not shown as a
            // colour.
            val mask = GradientDrawable()
            // Given in pixels, not dp.
            mask.cornerRadius = 8f
            mask.setColor(Color.WHITE)
            // Null content keeps the background transparent until pressed.
            return RippleDrawable(ColorStateList.valueOf(color), null, mask)
        }
    }
}
