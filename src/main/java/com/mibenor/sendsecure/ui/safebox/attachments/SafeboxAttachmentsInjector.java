package com.mibenor.sendsecure.ui.safebox.attachments;

import com.dralanor.inject.b_2;
import com.dralanor.inject.f;
import com.mibenor.sendsecure.ui.base.BaseFilePickerActivity;

public final class SafeboxAttachmentsInjector extends b_2<SafeboxAttachementsActivity> {

    public SafeboxAttachmentsInjector(f injector) {
        super(injector);
    }

    /**
     * Adds no injection of its own; it passes the activity on under BaseFilePickerActivity.class.
     */
    @Override
    public void a(SafeboxAttachementsActivity activity) {
        b.c(BaseFilePickerActivity.class).a(activity);
    }
}
