/*
 * Declares the views and variable of a safebox attachment row and inflates its layout. A concrete
 * subclass implements setAttachment and updates the views from a BaseAttachmentViewModel. Callers
 * can also reach the progress view, text views and icons directly through the public fields.
 */
package com.mibenor.sendsecure.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibenor.sendsecure.android.R;
import com.mibenor.sendsecure.attachment.viewmodel.BaseAttachmentViewModel;
import com.mibenor.sendsecure.ui.safebox.DownloadProgressView;

public abstract class SafeboxAttachmentBinding extends ViewDataBinding {

    /**
     * Five views are exposed as public final fields: progress, size text, icon, name text and
     * status icon.
     */
    public final DownloadProgressView progressView;
    public final TextView sizeView;
    public final ImageView iconView;
    public final TextView nameView;
    public final ImageView statusIcon;
    /**
     * Current attachment, assigned by the subclass's setAttachment.
     */
    protected BaseAttachmentViewModel mAttachment;

    protected SafeboxAttachmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            DownloadProgressView progressView, TextView sizeView, ImageView iconView, TextView nameView,
            ImageView statusIcon) {
        super(bindingComponent, root, localFieldCount);
        this.progressView = progressView;
        this.sizeView = sizeView;
        this.iconView = iconView;
        this.nameView = nameView;
        this.statusIcon = statusIcon;
    }
    public abstract void setAttachment(BaseAttachmentViewModel attachment);

    public static SafeboxAttachmentBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Uses DataBindingUtil's default component for binding adapters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SafeboxAttachmentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_safebox_attachment and returns the binding made for it;
        // the cast relies on that layout producing this type.
        return (SafeboxAttachmentBinding)DataBindingUtil.inflate(inflater, R.layout.item_safebox_attachment, root,
                attachToRoot, bindingComponent);
    }
}
