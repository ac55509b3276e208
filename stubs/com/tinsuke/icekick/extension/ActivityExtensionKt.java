package com.tinsuke.icekick.extension;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * A stand-in for the IceKick library (com.tinsuke.icekick), which Maven Central does not serve:
 * only the members the app calls. A property made here keeps its value in the activity's saved
 * instance state: the values are written when the activity saves its state and read back when it
 * is created again. The activity's lifecycle is followed from the first time one of its properties
 * is used.
 */
public final class ActivityExtensionKt {

    private static final String KEY_PREFIX = "icekick:";
    private static final Map<Activity, List<State<?>>> states = new WeakHashMap<>();
    private static final Map<Activity, Bundle> restored = new WeakHashMap<>();
    private static boolean registered;

    private ActivityExtensionKt() {
    }

    public static <T extends Serializable> ReadWriteProperty<Object, T> serialState(Activity activity, T defaultValue) {
        State<T> state = new State<>(activity, defaultValue);
        synchronized (states) {
            List<State<?>> list = states.get(activity);
            if (list == null) {
                list = new ArrayList<>();
                states.put(activity, list);
            }
            list.add(state);
        }
        return state;
    }

    public static <T extends Serializable> ReadWriteProperty<Object, T> serialNullableState(Activity activity) {
        return serialState(activity, null);
    }

    private static void follow(Application application) {
        synchronized (states) {
            if (registered) {
                return;
            }
            registered = true;
        }
        // This stub saves and restores values from these application callbacks without any call
        // from the activity; IceKick itself does so only when the activity calls
        // freezeInstanceState and unfreezeInstanceState.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (savedInstanceState != null) {
                    restored.put(activity, savedInstanceState);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                List<State<?>> list;
                synchronized (states) {
                    list = states.get(activity);
                }
                if (list != null) {
                    for (State<?> state : list) {
                        if (state.name != null) {
                            outState.putSerializable(KEY_PREFIX + state.name, state.value);
                        }
                    }
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (states) {
                    states.remove(activity);
                }
                restored.remove(activity);
            }
        });
    }

    private static final class State<T extends Serializable> implements ReadWriteProperty<Object, T> {
        private final Activity activity;
        private T value;
        private String name;
        private boolean read;

        State(Activity activity, T defaultValue) {
            this.activity = activity;
            this.value = defaultValue;
        }

        /**
         * The first use names the state after its property and takes the saved value, if any.
         */
        @SuppressWarnings("unchecked")
        private void attach(KProperty<?> property) {
            if (read) {
                return;
            }
            read = true;
            name = property.getName();
            if (activity.getApplication() != null) {
                follow(activity.getApplication());
            }
            Bundle saved = restored.get(activity);
            if (saved != null && saved.containsKey(KEY_PREFIX + name)) {
                value = (T) saved.getSerializable(KEY_PREFIX + name);
            }
        }

        @Override
        public T getValue(Object thisRef, KProperty<?> property) {
            attach(property);
            return value;
        }

        @Override
        public void setValue(Object thisRef, KProperty<?> property, T value) {
            attach(property);
            this.value = value;
        }
    }
}
