// Stand-in for SimpleTooltip of com.github.douglasjunior:android-simple-tooltip, which no Maven
// repository here serves: a popup with a text beside an anchor view. Only the members the app calls.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SimpleTooltip {
    private final PopupWindow popup;
    private final View anchorView;
    private final int gravity;

    private SimpleTooltip(Builder builder) {
        TextView text = new TextView(builder.context);
        text.setText(builder.text);
        popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popup.setOutsideTouchable(true);
        anchorView = builder.anchorView;
        gravity = builder.gravity;
    }

    public void show() {
        // END puts the popup at the anchor's right edge and any other gravity at its left edge,
        // with its top level with the anchor's top; the library places the tooltip on the side the
        // gravity names.
        int xOffset = gravity == Gravity.END ? anchorView.getWidth() : 0;
        popup.showAsDropDown(anchorView, xOffset, -anchorView.getHeight());
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void dismiss() {
        popup.dismiss();
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private CharSequence text;
        private int gravity = Gravity.BOTTOM;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
