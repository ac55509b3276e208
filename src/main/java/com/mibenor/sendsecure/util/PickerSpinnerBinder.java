/*
 * Binds an Android Spinner to a picker view model. The picker's items become their display texts
 * in an ArrayAdapter, the picker's current item is preselected, and its enabled flag is copied
 * onto the spinner. Each later user choice calls select on the picker. The duration overload binds
 * the spinner to that picker's time unit. No state is kept between calls; each call sets a new
 * adapter and listener on the spinner.
 */
package com.mibenor.sendsecure.util;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.mibenor.sendsecure.b.k.viewmodel.BasePickerViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.DurationPickerState;
import com.mibenor.sendsecure.b.k.viewmodel.PickerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a spinner with a picker's items and selects in the picker the item the user picks.
 */
public final class PickerSpinnerBinder {
    public static final PickerSpinnerBinder INSTANCE = new PickerSpinnerBinder();

    private PickerSpinnerBinder() {
    }

    /**
     * A duration picker's spinner chooses its time unit.
     */
    public final void bindSpinner(Context context, int selectedLayout, int dropDownLayout, DurationPickerState picker, Spinner spinner) {
        bindSpinner(context, selectedLayout, dropDownLayout, picker.getTimeUnit(), spinner);
    }

    public final void bindSpinner(Context context, int selectedLayout, int dropDownLayout, final BasePickerViewModel picker, Spinner spinner) {
        // A null item list is treated as empty, which leaves the spinner blank; the listener keeps
        // this same list so a position maps back to its item.
        final List<PickerItem> items = picker.getItems() != null ? picker.getItems() : new ArrayList<PickerItem>();
        List<String> texts = new ArrayList<>();
        for (PickerItem item : items) {
            texts.add(item.getDisplayText());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, selectedLayout, texts);
        adapter.setDropDownViewResource(dropDownLayout);
        spinner.setAdapter(adapter);
        // indexOf compares with equals: with items [day, week] and week selected it returns 1,
        // while a null or unlisted selection gives -1 and the spinner keeps its default first row.
        int selected = items.indexOf(picker.getSelectedItem());
        if (selected >= 0) {
            // The selection is made before the listener is attached, so this call is not itself
            // handled as a user choice.
            spinner.setSelection(selected);
        }
        spinner.setEnabled(picker.isEnabled());
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // One position indexes both the texts and the items, because the texts were built
                // in item order.
                picker.select(items.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
