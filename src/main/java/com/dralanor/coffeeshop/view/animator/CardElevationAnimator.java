/*
 * ValueAnimator that drives a CardView's elevation. Each constructor sets the float values and
 * attaches one update listener, which writes every animated value into setCardElevation. Callers
 * set the duration and call start() themselves.
 */
package com.dralanor.coffeeshop.view.animator;

import android.animation.ValueAnimator;
import android.support.v7.widget.CardView;

public class CardElevationAnimator extends ValueAnimator {

    public CardElevationAnimator(final CardView cardView, float toElevation) {
        setFloatValues(toElevation);
        addListener(cardView);
    }

    public CardElevationAnimator(final CardView cardView, float fromElevation, float toElevation) {
        setFloatValues(fromElevation, toElevation);
        addListener(cardView);
    }

    protected void addListener(final CardView cardView) {
        addUpdateListener(new AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float elevation = (Float) animation.getAnimatedValue();

                cardView.setCardElevation(elevation);
            }
        });
    }
}
