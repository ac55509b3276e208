/*
 * Shows a download's progress as a circular indicator with a stop icon, inflated from
 * view_download_progress into this FrameLayout. Callers drive it through setProgress and
 * setHidden. Both methods find their child views through a lazily built id-to-view cache.
 */
package com.mibenor.sendsecure.ui.safebox;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.github.guilhe.circularprogressview.CircularProgressView;
import com.mibenor.sendsecure.R;

import java.util.HashMap;

public final class DownloadProgressView extends FrameLayout {
    private HashMap findViewCache;

    public DownloadProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        FrameLayout.inflate(getContext(), R.layout.view_download_progress, (ViewGroup) this);
    }

    /**
     * Returns the child with id i and caches it by id so later calls skip findViewById; a null
     * result is stored too but reads back as a miss, so a missing id is searched again on each
     * call.
     */
    public View findCachedViewById(int i) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }
        View view = (View) this.findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this.findViewCache.put(Integer.valueOf(i), view);
        return view;
    }

    /**
     * true gives 4 (View.INVISIBLE) and false gives 0 (View.VISIBLE), applied to both the stop
     * icon and the progress ring, so hidden children keep their layout space; a child missing from
     * the layout throws.
     */
    public final void setHidden(boolean z) {
        int i = z ? 4 : 0;
        ImageView imageView = (ImageView) findCachedViewById(com.mibenor.sendsecure.android.R.id.downloadStopIcon);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "downloadStopIcon");
        imageView.setVisibility(i);
        CircularProgressView circularProgressView = (CircularProgressView) findCachedViewById(com.mibenor.sendsecure.android.R.id.downloadProgress);
        Intrinsics.checkExpressionValueIsNotNull(circularProgressView, "downloadProgress");
        circularProgressView.setVisibility(i);
    }

    /**
     * Passes f straight to the progress ring with no clamping or scaling, so its range is whatever
     * CircularProgressView accepts.
     */
    public final void setProgress(float f) {
        CircularProgressView circularProgressView = (CircularProgressView) findCachedViewById(com.mibenor.sendsecure.android.R.id.downloadProgress);
        Intrinsics.checkExpressionValueIsNotNull(circularProgressView, "downloadProgress");
        circularProgressView.setProgress(f);
    }
}
