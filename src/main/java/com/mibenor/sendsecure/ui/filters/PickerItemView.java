package com.mibenor.sendsecure.ui.filters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.mibenor.sendsecure.b.k.viewmodel.BasePickerViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.PickerItem;

/**
 * One choice of a filter picker, shown as a chip that is checked while its picker has it selected;
 * a tap selects (or, in a multi-selection picker, toggles) it.
 */
public final class PickerItemView extends CheckedTextView {
    private PickerItem pickerItemViewModel;
    private BasePickerViewModel pickerViewModel;

    public PickerItemView(Context context) {
        super(context);
    }

    public void setPickerItemViewModel(PickerItem pickerItemViewModel) {
        this.pickerItemViewModel = pickerItemViewModel;
    }

    public void setPickerViewModel(BasePickerViewModel pickerViewModel) {
        this.pickerViewModel = pickerViewModel;
    }

    /**
     * Both view models must be set before bind. A null selected list leaves the chip unchecked.
     */
    public void bind() {
        setText(pickerItemViewModel.getDisplayText());
        setChecked(pickerViewModel.getSelectedItems() != null && pickerViewModel.getSelectedItems().contains(pickerItemViewModel));
        // setOnClickListener replaces the previous listener, so rebinding never stacks listeners.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                pickerViewModel.select(pickerItemViewModel);
                // A selection can uncheck the other chips of the same picker, which share this row.
                ViewGroup row = (ViewGroup) getParent();
                for (int i = 0; i < row.getChildCount(); i++) {
                    if (row.getChildAt(i) instanceof PickerItemView) {
                        ((PickerItemView) row.getChildAt(i)).bind();
                    }
                }
            }
        });
    }
}
