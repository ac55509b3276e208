package com.dralanor.coffeeshop.extensions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

public final class FragmentExtensionsKt {

    public static final Lazy<String> bindString(Fragment $receiver, int id) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        final class StringLoader extends Lambda<String> implements Function0<String> {
            final Fragment fragment;
            final int id;

            StringLoader(Fragment fragment, int id) {
                super(0);
                this.fragment = fragment;
                this.id = id;
            }

            @Override
            public final String invoke() {
                return fragment.getResources().getString(id);
            }
        }
        return LazyKt.lazy(new StringLoader($receiver, id));
    }

    public static final Lazy<Integer> bindInt(Fragment $receiver, int id) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        final class IntLoader extends Lambda<Integer> implements Function0<Integer> {
            final Fragment fragment;
            final int id;

            IntLoader(Fragment fragment, int id) {
                super(0);
                this.fragment = fragment;
                this.id = id;
            }

            @Override
            public final Integer invoke() {
                return fragment.getResources().getInteger(id);
            }
        }
        return LazyKt.lazy(new IntLoader($receiver, id));
    }

    public static final Lazy<Boolean> bindBool(Fragment $receiver, int id) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        final class BoolLoader extends Lambda<Boolean> implements Function0<Boolean> {
            final Fragment fragment;
            final int id;

            BoolLoader(Fragment fragment, int id) {
                super(0);
                this.fragment = fragment;
                this.id = id;
            }

            @Override
            public final Boolean invoke() {
                return fragment.getResources().getBoolean(id);
            }
        }
        return LazyKt.lazy(new BoolLoader($receiver, id));
    }

    public static final Lazy<Integer> bindDimen(Fragment $receiver, int id) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        final class DimenLoader extends Lambda<Integer> implements Function0<Integer> {
            final Fragment fragment;
            final int id;

            DimenLoader(Fragment fragment, int id) {
                super(0);
                this.fragment = fragment;
                this.id = id;
            }

            @Override
            public final Integer invoke() {
                return fragment.getResources().getDimensionPixelSize(id);
            }
        }
        return LazyKt.lazy(new DimenLoader($receiver, id));
    }

    public static final Lazy<Integer> bindColor(Fragment $receiver, int id) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        final class ColorLoader extends Lambda<Integer> implements Function0<Integer> {
            final Fragment fragment;
            final int id;

            ColorLoader(Fragment fragment, int id) {
                super(0);
                this.fragment = fragment;
                this.id = id;
            }

            @Override
            public final Integer invoke() {
                Context context = fragment.getContext();
                // The fragment has no context while detached
                if (context == null) {
                    Intrinsics.throwNpe();
                }
                return ContextCompat.getColor(context, id);
            }
        }
        return LazyKt.lazy(new ColorLoader($receiver, id));
    }

    public static final Lazy<Drawable> bindDrawable(Fragment $receiver, int id) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        final class DrawableLoader extends Lambda<Drawable> implements Function0<Drawable> {
            final Fragment fragment;
            final int id;

            DrawableLoader(Fragment fragment, int id) {
                super(0);
                this.fragment = fragment;
                this.id = id;
            }

            @Override
            public final Drawable invoke() {
                Context context = fragment.getContext();
                if (context == null) {
                    Intrinsics.throwNpe();
                }
                return ContextCompat.getDrawable(context, id);
            }
        }
        return LazyKt.lazy(new DrawableLoader($receiver, id));
    }
}
