// Stand-in for ToggleButtonLayout of the ToggleButtonLayout library (com.savvyapps:togglebuttonlayout),
// which no Maven repository here serves: a row of single-choice buttons, one per added Toggle, that
// reports each change of choice to its listener. Only the members the app calls.
package com.savvyapps.togglebuttonlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ToggleButtonLayout extends LinearLayout {
    private final List<Toggle> toggles = new ArrayList<>();
    private final List<ToggleButton> buttons = new ArrayList<>();
    private Function2<Toggle, Boolean, Unit> onToggledListener;

    public ToggleButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addToggle(final Toggle toggle) {
        ToggleButton button = new ToggleButton(getContext());
        button.setTextOn(toggle.getTitle());
        button.setTextOff(toggle.getTitle());
        button.setText(toggle.getTitle());
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setToggled(toggle.getId(), true);
                if (onToggledListener != null) {
                    onToggledListener.invoke(toggle, Boolean.TRUE);
                }
            }
        });
        toggles.add(toggle);
        buttons.add(button);
        addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    /** Checks the toggle with this id (and unchecks the others), or unchecks it. */
    public void setToggled(int id, boolean toggled) {
        for (int i = 0; i < toggles.size(); i++) {
            boolean match = toggles.get(i).getId() == id;
            if (match || toggled) {
                buttons.get(i).setChecked(match && toggled);
            }
        }
    }

    public void setOnToggledListener(Function2<Toggle, Boolean, Unit> listener) {
        this.onToggledListener = listener;
    }
}
