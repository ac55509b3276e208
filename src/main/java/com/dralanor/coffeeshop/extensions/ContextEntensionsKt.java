package com.dralanor.coffeeshop.extensions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public final class ContextEntensionsKt {

    public static final Lazy<Boolean> bindBool(Context context, int id) {
        final class BoolLoader extends Lambda<Boolean> implements Function0<Boolean> {
            final Context context;
            final int id;

            BoolLoader(Context context, int id) {
                super(0);
                this.context = context;
                this.id = id;
            }

            @Override
            public final Boolean invoke() {
                // The context is nullable; a missing one fails only when the value is first read
                if (context == null) {
                    Intrinsics.throwNpe();
                }
                return context.getResources().getBoolean(id);
            }
        }
        return LazyKt.lazy(new BoolLoader(context, id));
    }

    public static final Lazy<Integer> bindInt(Context context, int id) {
        final class IntLoader extends Lambda<Integer> implements Function0<Integer> {
            final Context context;
            final int id;

            IntLoader(Context context, int id) {
                super(0);
                this.context = context;
                this.id = id;
            }

            @Override
            public final Integer invoke() {
                if (context == null) {
                    Intrinsics.throwNpe();
                }
                return context.getResources().getInteger(id);
            }
        }
        return LazyKt.lazy(new IntLoader(context, id));
    }

    public static final Lazy<String> bindString(Context context, int id) {
        final class StringLoader extends Lambda<String> implements Function0<String> {
            final Context context;
            final int id;

            StringLoader(Context context, int id) {
                super(0);
                this.context = context;
                this.id = id;
            }

            @Override
            public final String invoke() {
                if (context == null) {
                    Intrinsics.throwNpe();
                }
                return context.getResources().getString(id);
            }
        }
        return LazyKt.lazy(new StringLoader(context, id));
    }

    public static final Lazy<Integer> bindDimen(Context context, int id) {
        final class DimenLoader extends Lambda<Integer> implements Function0<Integer> {
            final Context context;
            final int id;

            DimenLoader(Context context, int id) {
                super(0);
                this.context = context;
                this.id = id;
            }

            @Override
            public final Integer invoke() {
                if (context == null) {
                    Intrinsics.throwNpe();
                }
                return context.getResources().getDimensionPixelSize(id);
            }
        }
        return LazyKt.lazy(new DimenLoader(context, id));
    }

    public static final Lazy<Integer> bindColor(Context context, int id) {
        final class ColorLoader extends Lambda<Integer> implements Function0<Integer> {
            final Context context;
            final int id;

            ColorLoader(Context context, int id) {
                super(0);
                this.context = context;
                this.id = id;
            }

            @Override
            public final Integer invoke() {
                if (context == null) {
                    Intrinsics.throwNpe();
                }
                return ContextCompat.getColor(context, id);
            }
        }
        return LazyKt.lazy(new ColorLoader(context, id));
    }

    public static final Lazy<Drawable> bindDrawable(Context context, int id) {
        final class DrawableLoader extends Lambda<Drawable> implements Function0<Drawable> {
            final Context context;
            final int id;

            DrawableLoader(Context context, int id) {
                super(0);
                this.context = context;
                this.id = id;
            }

            @Override
            public final Drawable invoke() {
                if (context == null) {
                    Intrinsics.throwNpe();
                }
                return ContextCompat.getDrawable(context, id);
            }
        }
        return LazyKt.lazy(new DrawableLoader(context, id));
    }
}
