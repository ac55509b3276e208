package com.mibenor.sendsecure.b.k.viewmodel;

import android.databinding.Observable;
import com.dralanor.scratch.store.c_2;
import com.dralanor.scratch.store.d_2;

/**
 * Read side of one picker entry; getValue is the key matched by selectByValue.
 */
public interface PickerItem extends Observable, c_2, d_2<PickerItem> {
    String getDisplayText();
    String getDetailDisplayText();
    String getValue();
}
