package com.mibenor.sendsecure.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.mibenor.sendsecure.InjectActivity;
import com.mibenor.sendsecure.core.core.SCRATCHMainQueue;

import java.util.HashMap;

/**
 * Base view that keeps its subscriptions and delivers callbacks
 * on the UI thread dispatch queue.
 */
public class BaseView extends FrameLayout {

    public SCRATCHMainQueue uiThreadDispatchQueue;
    private HashMap viewCache;

    /**
     * The injector runs inside the constructor, so uiThreadDispatchQueue is set before any
     * subscribe call made later.
     */
    public BaseView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        InjectActivity.init().a(this);
    }

    /**
     * Caches lookups by id; a missing view is stored as null and looked up again on each call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(i);
        if (view == null) {
            view = this.findViewById(i);
            ((HashMap)this.viewCache).put(i, view);
        }
        return view;
    }

    private SCRATCHSubscriptionManager subsManager = new SCRATCHSubscriptionManager();

    /**
     * Unsubscribes everything, then starts a fresh manager so the view can subscribe again.
     */
    public void resetSubscriptions() {
        unsubscribeAll();
        subsManager = new SCRATCHSubscriptionManager();
    }

    /**
     * Callbacks are delivered on uiThreadDispatchQueue; if it is still null, the observable gets
     * null as its queue.
     */
    public final <T> void subscribe(SCRATCHObservable<T> observable, SCRATCHObservable.Callback<T> callback) {
        subsManager.a(observable.b(callback, uiThreadDispatchQueue));
    }

    public void unsubscribeAll() {
        subsManager.a();
    }


    public final SCRATCHMainQueue getUiThreadDispatchQueue() {
        return uiThreadDispatchQueue;
    }

    public final void setUiThreadDispatchQueue(SCRATCHMainQueue uiThreadDispatchQueue) {
        this.uiThreadDispatchQueue = uiThreadDispatchQueue;
    }
}
