package com.mibenor.sendsecure.ui.safebox;

import a.f.b.j;
import a.m;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.github.guilhe.circularprogressview.CircularProgressView;
import com.mibenor.sendsecure.R;

import java.util.HashMap;

@m(a = {1, 1, 13}, b = "\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010\u0007\n\0\u0018\u00002\u00020\u0001B\u0017\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\b\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u00a2\u0006\u0002\u0010\u0006J\u000e\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nJ\u000e\u0010\u000b\u001a\u00020\b2\u0006\u0010\f\u001a\u00020\r\u00a8\u0006\u000e", c = {"Lcom/mibenor/sendsecure/ui/safebox/DownloadProgressView;", "Landroid/widget/FrameLayout;", "context", "Landroid/content/Context;", "attributeSet", "Landroid/util/AttributeSet;", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "setHidden", "", "hidden", "", "setProgress", "progress", "", "app_productionRelease"})
public final class DownloadProgressView extends FrameLayout {
    private HashMap _$_findViewCache;

    public DownloadProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        FrameLayout.inflate(getContext(), R.layout.view_download_progress, (ViewGroup) this);
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), view);
        return view;
    }

    public final void setHidden(boolean z) {
        int i = z ? 4 : 0;
        ImageView imageView = (ImageView) _$_findCachedViewById(com.mibenor.sendsecure.android.R.id.downloadStopIcon);
        j.a(imageView, "downloadStopIcon");
        imageView.setVisibility(i);
        CircularProgressView circularProgressView = (CircularProgressView) _$_findCachedViewById(com.mibenor.sendsecure.android.R.id.downloadProgress);
        j.a(circularProgressView, "downloadProgress");
        circularProgressView.setVisibility(i);
    }

    public final void setProgress(float f) {
        CircularProgressView circularProgressView = (CircularProgressView) _$_findCachedViewById(com.mibenor.sendsecure.android.R.id.downloadProgress);
        j.a(circularProgressView, "downloadProgress");
        circularProgressView.setProgress(f);
    }
}
