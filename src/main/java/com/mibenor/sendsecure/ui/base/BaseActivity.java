package com.mibenor.sendsecure.ui.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dralanor.gokillswitch.KillswitchManager;
import com.dralanor.scratch.core.network.ConnectionTypeProvider;
import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.TaskQueue;
import com.f2prateek.dart.Dart;
import com.mibenor.sendsecure.AppScope;
import com.mibenor.sendsecure.R;
import com.mibenor.sendsecure.common.Session;

import java.util.HashMap;

/**
 * Base of the app's screens: injected and given its intent extras on create, it keeps the
 * subscriptions made while started and drops them on stop.
 */
public class BaseActivity extends AppCompatActivity {

    public Session session;
    public ConnectionTypeProvider connectionTypeProvider;
    private TaskQueue subscriptions = new TaskQueue();
    private HashMap<Integer, View> findViewCache;

    /**
     * Injection looks the binding up by the screen's own class; the extras are set by the Dart
     * injector generated for it, when there is one.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before anything else, since subscribe passes the injected session as the
        // scheduler.
        AppScope.init().inject(this);
        Dart.inject(this);
        if (engageKillswitch()) {
            KillswitchManager.getInstance().checkKillSwitch(this, getString(R.string.killswitch_api_key), 0);
        }
    }

    /**
     * Screens that answer true ask the kill-switch service on create whether this version may run.
     */
    public boolean engageKillswitch() {
        return false;
    }

    /**
     * The callback runs on the main thread until the screen stops.
     */
    public final <T> void subscribe(Observable<T> observable, Observable.Consumer<T> callback) {
        // The task is kept so that onStop can cancel it.
        subscriptions.enqueue(observable.subscribeWithScheduler(callback, session));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling ends every callback made since the screen started.
        subscriptions.cancel();
        // A fresh queue takes the subscriptions made after the next start, so they are not added
        // to the cancelled one.
        subscriptions = new TaskQueue();
    }

    /**
     * Each view is found once and then kept. An id with no view caches null, so it is looked up
     * again on the next call.
     */
    public View findCachedViewById(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }
}
