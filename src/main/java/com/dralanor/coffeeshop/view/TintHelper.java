/*
 * Builds tinted copies of drawable resources and sets them as a text view's compound drawables.
 * createDrawable takes a color resource id, while createDrawableFromColor takes a color value.
 */
package com.dralanor.coffeeshop.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.widget.TextView;

public class TintHelper {

    /**
     * All four sides get the same tint, a side whose id is 0 gets no drawable, and a null view is
     * ignored.
     */
    public static void addTintedCompoundDrawables(TextView view, int tintColorId, int leftId, int topId, int rightId, int bottomId) {
        if(view != null) {
            Context c = view.getContext();

            view.setCompoundDrawablesWithIntrinsicBounds(
                    createDrawable(tintColorId, leftId, c),
                    createDrawable(tintColorId, topId, c),
                    createDrawable(tintColorId, rightId, c),
                    createDrawable(tintColorId, bottomId, c)
            );
        }
    }

    public static Drawable createDrawable(int tintColorId, int drawableId, Context c) {
        if (drawableId == 0){
            return null;
        }
        // Calling mutate after wrap gives this drawable its own state, so the tint does not change
        // other drawables loaded from the same resource. SRC_IN keeps the drawable's alpha and
        // replaces its colors with the tint.
        Drawable drawable = DrawableCompat.wrap(c.getResources().getDrawable(drawableId)).mutate();
        DrawableCompat.setTint(drawable, ContextCompat.getColor(c, tintColorId));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);

        return drawable;
    }

    public static Drawable createDrawableFromColor(int tintColor, int drawableId, Context c) {
        if (drawableId == 0){
            return null;
        }
        Drawable drawable = DrawableCompat.wrap(c.getResources().getDrawable( drawableId)).mutate();
        DrawableCompat.setTint(drawable, tintColor);
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);

        return drawable;
    }

}
