/*
 * Inflates the attachment button layout into itself and refreshes the badge and the spinner from a
 * draft view model each time updateAttachmentsState is called. The two indicators are set
 * independently: the count decides the badge and the upload flag decides the spinner. Child views
 * are found through a cache keyed by id that is built on first use.
 */
package com.mibenor.sendsecure.ui.safebox.attachments;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.mibenor.sendsecure.R;
import com.mibenor.sendsecure.attachment.viewmodel.AbstractMessageDraftViewModel;

import java.util.HashMap;

/**
 * Attachment button showing a count badge and an upload spinner, driven by a
 * AbstractMessageDraftViewModel.
 */
public final class AttachmentImageView extends ConstraintLayout {

    public AttachmentImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Passing true attaches the inflated children to this layout, so the ids used below can be
        // found from it.
        LayoutInflater.from(context).inflate(R.layout.view_attachment_button, this, true);
    }

    private HashMap findViewCache;

    // Looks up views by id once and keeps them for later calls.
    public View findCachedViewById(int i) {
        if (findViewCache == null) {
            findViewCache = new HashMap();
        }
        // The int id is autoboxed as the key; an id with no view caches null and is looked up
        // again on the next call.
        View view = (View) findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            findViewCache.put(i, view);
        }
        return view;
    }

    public final void updateAttachmentsState(AbstractMessageDraftViewModel messageDraft) {
        // Unboxing with intValue throws a NullPointerException if the view model returns a null
        // count.
        Integer attachmentCount = messageDraft.getAttachmentsCount();
        int count = attachmentCount.intValue();
        // For a count of 3 the badge is shown with the text "3"; for 0 or less it is set to GONE,
        // so it takes no layout space.
        if (count > 0) {
            FrameLayout attachmentCountContainer = (FrameLayout) findCachedViewById(com.mibenor.sendsecure.android.R.id.attachmentCountContainer);
            attachmentCountContainer.setVisibility(View.VISIBLE);

            AppCompatTextView attachmentCountView = (AppCompatTextView) findCachedViewById(com.mibenor.sendsecure.android.R.id.attachmentCount);
            attachmentCountView.setText((CharSequence) String.valueOf(count));
        } else {
            FrameLayout attachmentCountContainer = (FrameLayout) findCachedViewById(com.mibenor.sendsecure.android.R.id.attachmentCountContainer);
            attachmentCountContainer.setVisibility(View.GONE);
        }

        // The spinner is shown only while the view model reports uploads in progress, whatever the
        // count is.
        if (messageDraft.hasAttachmentsUploading()) {
            ProgressBar attachmentUploadingIndicator = (ProgressBar) findCachedViewById(com.mibenor.sendsecure.android.R.id.attachmentUploadingIndicator);
            attachmentUploadingIndicator.setVisibility(View.VISIBLE);
        } else {
            ProgressBar attachmentUploadingIndicator = (ProgressBar) findCachedViewById(com.mibenor.sendsecure.android.R.id.attachmentUploadingIndicator);
            attachmentUploadingIndicator.setVisibility(View.GONE);
        }
    }
}
