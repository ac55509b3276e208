package com.mibenor.sendsecure.b.k.viewmodel;

import android.databinding.Observable;
import com.dralanor.scratch.store.c_2;
import com.dralanor.scratch.store.d_2;

/**
 * Read side of a progress indicator; progress may be null.
 */
public interface ProgressState extends Observable, c_2, d_2<ProgressState> {
    Integer getProgress();
    boolean isHidden();
}
