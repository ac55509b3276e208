/*
 * A FrameLayout base that memoises child lookups by id and gathers every subscription into one
 * task queue so they can be cancelled together. Its dispatch queue arrives through injection in
 * the constructor. start and resetSubscriptions cancel the current queue and swap in an empty one
 * before subclasses subscribe again.
 */
package com.mibenor.sendsecure.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.TaskQueue;
import com.mibenor.sendsecure.AppScope;
import com.mibenor.sendsecure.common.Session;

import java.util.HashMap;

/**
 * Base view that keeps its subscriptions and delivers callbacks
 * on the UI thread dispatch queue.
 */
public class BaseView extends FrameLayout {

    public Session uiThreadDispatchQueue;
    private HashMap viewCache;

    public BaseView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        AppScope.init().inject(this);
    }

    /**
     * The map is created on first use. A null result from findViewById is stored but reads back as
     * a miss, so an absent id is looked up again on every call.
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

    private TaskQueue subsManager = new TaskQueue();

    public void resetSubscriptions() {
        unsubscribeAll();
        // Replacing the cancelled queue keeps later subscriptions apart from the ones just
        // cancelled.
        subsManager = new TaskQueue();
    }

    public final <T> void subscribe(Observable<T> observable, Observable.Consumer<T> callback) {
        // The dispatch queue is read at each call, so setting a new one affects only later
        // subscriptions.
        subsManager.enqueue(observable.subscribeWithScheduler(callback, uiThreadDispatchQueue));
    }

    /**
     * Starts the view's subscriptions afresh; subclasses subscribe again after calling it.
     */
    public void start() {
        resetSubscriptions();
    }

    public View findCachedViewById(int i) {
        return findCachedView(i);
    }

    public void unsubscribeAll() {
        subsManager.cancel();
    }


    public final Session getUiThreadDispatchQueue() {
        return uiThreadDispatchQueue;
    }

    public final void setUiThreadDispatchQueue(Session uiThreadDispatchQueue) {
        this.uiThreadDispatchQueue = uiThreadDispatchQueue;
    }
}
