/*
 * Injects a SafeboxAttachementsActivity by delegating to the container's binding for
 * BaseFilePickerActivity, so it receives the same injections that binding applies.
 */
package com.mibenor.sendsecure.ui.safebox.attachments;

import com.dralanor.inject.InstanceBinding;
import com.dralanor.inject.Container;
import com.mibenor.sendsecure.ui.base.BaseFilePickerActivity;

public final class SafeboxAttachmentsInjector extends InstanceBinding<SafeboxAttachementsActivity> {

    public SafeboxAttachmentsInjector(Container injector) {
        super(injector);
    }

    @Override
    public void apply(SafeboxAttachementsActivity activity) {
        boundContainer.getBinding(BaseFilePickerActivity.class).apply(activity);
    }
}
