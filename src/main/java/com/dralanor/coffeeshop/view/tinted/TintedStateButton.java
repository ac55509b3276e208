/*
 * Wraps one ImageView, inflated from a layout into this frame, and recolours it to match the
 * button's state. The constructor reads four colours, an image and an optional square size from
 * XML attributes. drawableStateChanged picks one colour by checking the state set with contains
 * and applies it as an SRC_ATOP colour filter. setTint replaces only the normal-state colour and
 * forces a state refresh so the new colour shows at once.
 */
package com.dralanor.coffeeshop.view.tinted;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dralanor.coffeeshop.view.R;

public class TintedStateButton extends FrameLayout {
    private ImageView assets;
    private final int pressedTint;
    private final int selectedTint;
    private final int disabledTint;
    private int tint;

    public TintedStateButton(Context context) {
        this(context, null);
    }

    public TintedStateButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TintedStateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // attachToRoot is true, so the layout's views become children of this frame, which the
        // findViewById on the next line depends on.
        LayoutInflater.from(getContext()).inflate(R.layout.barista_tinted_state_button, this, true);

        assets = (ImageView) findViewById(R.id.tinted_button_image);

        TypedArray styledAttrs = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TintedStateButton, 0, 0);

        try {
            // A missing colour attribute yields 0, a fully transparent colour, which under
            // SRC_ATOP leaves the image's own pixels unchanged.
            pressedTint = styledAttrs.getColor(R.styleable.TintedStateButton_image_pressed_tint, 0);
            selectedTint = styledAttrs.getColor(R.styleable.TintedStateButton_image_selected_tint, 0);
            disabledTint = styledAttrs.getColor(R.styleable.TintedStateButton_image_disabled_tint, 0);
            tint = styledAttrs.getColor(R.styleable.TintedStateButton_image_tint, 0);
            assets.setImageDrawable(styledAttrs.getDrawable(R.styleable.TintedStateButton_image_src));
            // -1 marks an absent size and keeps the layout's own size; a size of 48px, for
            // example, sets both width and height to 48 so the image stays square.
            int imageSize = styledAttrs.getDimensionPixelSize(R.styleable.TintedStateButton_image_size, -1);

            if ((imageSize != -1)) {
                ViewGroup.LayoutParams params = assets.getLayoutParams();
                params.height = imageSize;
                params.width = imageSize;
                assets.setLayoutParams(params);
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading an attribute
            // throws.
            styledAttrs.recycle();
        }
    }

    public static boolean contains(int[] stateSet, int state) {
        for (int s : stateSet) {
            if (s == state) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        // The order sets priority: a disabled button keeps its disabled tint even while pressed,
        // and pressed wins over selected.
        if (!contains(getDrawableState(), android.R.attr.state_enabled)) {
            assets.setColorFilter(disabledTint, PorterDuff.Mode.SRC_ATOP);
        } else if (contains(getDrawableState(), android.R.attr.state_pressed)) {
            assets.setColorFilter(pressedTint, PorterDuff.Mode.SRC_ATOP);
        } else if (contains(getDrawableState(), android.R.attr.state_selected)) {
            assets.setColorFilter(selectedTint, PorterDuff.Mode.SRC_ATOP);
        } else {
            assets.setColorFilter(tint, PorterDuff.Mode.SRC_ATOP);
        }
    }

    public ImageView getAssets() {
        return assets;
    }

    public void setImageDrawable(Drawable drawable) {
        assets.setImageDrawable(drawable);
    }

    public void setImageResource(int resource) {
        assets.setImageResource(resource);
    }

    public void setTint(int tint) {
        // Takes a colour resource id, not a colour, and resolves it here; the other tints arrive
        // already resolved from XML.
        this.tint = getContext().getResources().getColor(tint);
        refreshDrawableState();
    }
}
