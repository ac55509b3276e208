package com.mibenor.sendsecure.b.k.viewmodel;

import android.databinding.Observable;
import com.dralanor.scratch.store.c_2;
import com.dralanor.scratch.store.d_2;

/**
 * Read side of a label: text, visibility and whether text is markdown.
 */
public interface LabelState extends Observable, c_2, d_2<LabelState> {
    String getText();
    boolean isHidden();
    boolean isMarkdown();
}
