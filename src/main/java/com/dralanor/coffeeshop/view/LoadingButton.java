/*
 * Wraps an inflated text view and a progress spinner into one button that can switch into a
 * loading state. init inflates the layout, then applies the styled attributes to the inner text
 * view. setText and setCompoundDrawablesWithIntrinsicBounds keep copies of the label and side
 * drawables, so setLoading(false) can put back what setLoading(true) cleared. The label also
 * travels through a Bundle in onSaveInstanceState and onRestoreInstanceState, while the child
 * views' own state saving is switched off.
 */
package com.dralanor.coffeeshop.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dralanor.coffeeshop.view.auto.AutoAlphaFrameLayout;

import java.util.Locale;

public class LoadingButton extends AutoAlphaFrameLayout {
    private static final String BUNDLE_SUPER_STATE = "superState";

    private static final String BUNDLE_TEXT = "text";

    private Drawable backgroundDrawable;

    private TextView button;

    /**
     * The four drawables in left, top, right, bottom order, as the text view reports them. This
     * stays null until this class's setCompoundDrawablesWithIntrinsicBounds is called.
     */
    private Drawable[] compoundDrawables;

    private ProgressBar spinner;

    /**
     * The last label given through setText or restored from saved state; it is shown again when
     * loading ends.
     */
    private CharSequence text;

    private ColorStateList textColor;

    private float textSize;

    public LoadingButton(final Context context) {
        // No attributes are given, so init uses the default values.
        super(context);
        init(null);
    }

    public LoadingButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public LoadingButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(final AttributeSet attrs) {
        // Inflating into this attaches the children directly to the layout, and the findViewById
        // calls below depend on that having happened first.
        LayoutInflater.from(getContext()).inflate(R.layout.view_loading_button, this);
        button = (TextView) findViewById(R.id.loading_button_button);
        spinner = (ProgressBar) findViewById(R.id.loading_button_spinner);
        setClickable(true);

        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LoadingButton);
        try {
            backgroundDrawable = a.getDrawable(R.styleable.LoadingButton_loadingBtnBackground);
            // A value of -1 marks a missing text or size attribute and is checked before anything
            // is applied, so absent attributes leave the inflated text view's own defaults.
            final int textId = a.getResourceId(R.styleable.LoadingButton_loadingBtnText, -1);
            textColor = a.getColorStateList(R.styleable.LoadingButton_loadingBtnTextColor);
            textSize = a.getDimension(R.styleable.LoadingButton_loadingBtnTextSize, -1);
            final boolean textAllCaps = a.getBoolean(R.styleable.LoadingButton_loadingBtnTextAllCaps, false);
            setAutoAlphaEnabled(a.getBoolean(R.styleable.LoadingButton_loadingBtnAutoAlphaEnabled, false));

            if (backgroundDrawable != null) {
                // The background moves to the whole container and the inner text view loses its
                // own, so the text and the spinner share one background.
                setBackgroundDrawable(backgroundDrawable);
                button.setBackgroundDrawable(null);
            }

            if (textId != -1) {
                // Goes through setText so the label is also stored in text and survives a loading
                // cycle.
                setText(textId);
            }

            if (textColor != null) {
                button.setTextColor(textColor);
            }

            if (textSize != -1) {
                // getDimension already returns pixels
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }

            if (textAllCaps) {
                button.setTransformationMethod(new AllCapsTransformationMethod(getContext()));
            }

        } finally {
            // Recycling in finally releases the TypedArray even if reading an attribute throws.
            a.recycle();
        }
    }

    @Override
    protected void dispatchRestoreInstanceState(final SparseArray<Parcelable> container) {
        // Freezing and thawing only this view skips the children, whose ids repeat in every
        // instance, so one button's child state can't land in another. The label is kept through
        // the Bundle instead.
        super.dispatchThawSelfOnly(container);
    }

    @Override
    protected void dispatchSaveInstanceState(final SparseArray<Parcelable> container) {
        super.dispatchFreezeSelfOnly(container);
    }

    public ProgressBar getSpinner() {
        return spinner;
    }

    public TextView getTextView() {
        return button;
    }

    @Override
    protected void onRestoreInstanceState(final Parcelable state) {
        // The cast relies on state having come from onSaveInstanceState below. A label saved as
        // null stays null, and the text view keeps whatever it shows.
        final Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable(BUNDLE_SUPER_STATE));

        // The text is restored into the field and shown in the text view.
        text = bundle.getCharSequence(BUNDLE_TEXT);
        if (text != null) {
            button.setText(text);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_SUPER_STATE, super.onSaveInstanceState());

        bundle.putCharSequence(BUNDLE_TEXT, text);

        return bundle;
    }

    public void setCompoundDrawablePadding(final int px) {
        button.setCompoundDrawablePadding(px);
    }

    public void setCompoundDrawablesWithIntrinsicBounds(Drawable start, Drawable top, Drawable end, Drawable bottom) {
        button.setCompoundDrawablesWithIntrinsicBounds(start, top, end, bottom);
        compoundDrawables = button.getCompoundDrawables();
    }

    public void setLoading(final boolean enabled) {
        if (enabled) {
            // Clearing the label and drawables leaves only the spinner visible, and the container
            // stays disabled until loading ends.
            button.setText("");
            button.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            setEnabled(false);
            spinner.setVisibility(VISIBLE);
        } else {
            // Drawables set directly on getTextView() are never recorded, so only those passed
            // through this class come back.
            if(compoundDrawables != null) {
                button.setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
            }
            button.setText(text);
            setEnabled(true);
            spinner.setVisibility(GONE);
        }
    }

    public void setText(final int resId) {
        setText(getContext().getString(resId));
    }

    public void setText(final CharSequence text) {
        this.text = text;

        button.setText(text);
    }

    public void setTextColor(final ColorStateList color) {
        textColor = color;

        button.setTextColor(color);
    }

    public void setTextSize(int unit, final float size) {
        textSize = size;

        button.setTextSize(unit, size);
    }

    public void setTypeface(final Typeface typeface) {
        button.setTypeface(typeface);
    }

    /**
     * Always transforms the text to uppercase, using the locale of the given context.
     */
    private static class AllCapsTransformationMethod implements TransformationMethod {
        private Locale mLocale;

        public AllCapsTransformationMethod(Context ctx) {
            // The locale is read once here, so a later configuration change does not alter how
            // this instance uppercases.
            mLocale = ctx.getResources().getConfiguration().locale;
        }

        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            // A null source maps to null rather than to an empty string.
            return source != null ? source.toString().toUpperCase(mLocale) : null;
        }

        @Override
        public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        }
    }
}
