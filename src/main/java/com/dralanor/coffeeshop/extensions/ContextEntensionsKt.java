package com.dralanor.coffeeshop.extensions;

import a.f.a.a_2;
import a.f.b.j;
import a.f.b.k;
import a.g_2;
import a.h_2;
import a.m;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

@m(a = {1, 1, 9}, b = "\0(\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\u001a\u001c\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001*\u0004\u0018\u00010\u00032\b\b\u0001\u0010\u0004\u001a\u00020\u0005\u001a\u001c\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00050\u0001*\u0004\u0018\u00010\u00032\b\b\u0001\u0010\u0004\u001a\u00020\u0005\u001a\u001c\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\u00050\u0001*\u0004\u0018\u00010\u00032\b\b\u0001\u0010\u0004\u001a\u00020\u0005\u001a\u001e\u0010\b\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\t0\u0001*\u0004\u0018\u00010\u00032\b\b\u0001\u0010\u0004\u001a\u00020\u0005\u001a\u001c\u0010\n\u001a\b\u0012\u0004\u0012\u00020\u00050\u0001*\u0004\u0018\u00010\u00032\b\b\u0001\u0010\u0004\u001a\u00020\u0005\u001a$\u0010\u000b\u001a\u0010\u0012\f\u0012\n \r*\u0004\u0018\u00010\f0\f0\u0001*\u0004\u0018\u00010\u00032\b\b\u0001\u0010\u0004\u001a\u00020\u0005\u00a8\u0006\u000e", c = {"bindBool", "Lkotlin/Lazy;", "", "Landroid/content/Context;", "id", "", "bindColor", "bindDimen", "bindDrawable", "Landroid/graphics/drawable/Drawable;", "bindInt", "bindString", "", "kotlin.jvm.PlatformType", "coffeeshop-extensions_release"})
public final class ContextEntensionsKt {

    public static final g_2<Boolean> bindBool(Context context, int id) {
        @m(a = {1, 1, 9}, b = "\0\b\n\0\n\u0002\u0010\u000b\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", c = {"<anonymous>", "", "invoke"})
        final class BoolLoader extends k<Boolean> implements a_2<Boolean> {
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
                    j.a();
                }
                return context.getResources().getBoolean(id);
            }
        }
        return h_2.a(new BoolLoader(context, id));
    }

    public static final g_2<Integer> bindInt(Context context, int id) {
        @m(a = {1, 1, 9}, b = "\0\b\n\0\n\u0002\u0010\b\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", c = {"<anonymous>", "", "invoke"})
        final class IntLoader extends k<Integer> implements a_2<Integer> {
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
                    j.a();
                }
                return context.getResources().getInteger(id);
            }
        }
        return h_2.a(new IntLoader(context, id));
    }

    public static final g_2<String> bindString(Context context, int id) {
        @m(a = {1, 1, 9}, b = "\0\n\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\u0010\0\u001a\n \u0002*\u0004\u0018\u00010\u00010\u0001H\n\u00a2\u0006\u0002\b\u0003", c = {"<anonymous>", "", "kotlin.jvm.PlatformType", "invoke"})
        final class StringLoader extends k<String> implements a_2<String> {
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
                    j.a();
                }
                return context.getResources().getString(id);
            }
        }
        return h_2.a(new StringLoader(context, id));
    }

    public static final g_2<Integer> bindDimen(Context context, int id) {
        @m(a = {1, 1, 9}, b = "\0\b\n\0\n\u0002\u0010\b\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", c = {"<anonymous>", "", "invoke"})
        final class DimenLoader extends k<Integer> implements a_2<Integer> {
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
                    j.a();
                }
                return context.getResources().getDimensionPixelSize(id);
            }
        }
        return h_2.a(new DimenLoader(context, id));
    }

    public static final g_2<Integer> bindColor(Context context, int id) {
        @m(a = {1, 1, 9}, b = "\0\b\n\0\n\u0002\u0010\b\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", c = {"<anonymous>", "", "invoke"})
        final class ColorLoader extends k<Integer> implements a_2<Integer> {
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
                    j.a();
                }
                return ContextCompat.getColor(context, id);
            }
        }
        return h_2.a(new ColorLoader(context, id));
    }

    public static final g_2<Drawable> bindDrawable(Context context, int id) {
        @m(a = {1, 1, 9}, b = "\0\b\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u0004\u0018\u00010\u0001H\n\u00a2\u0006\u0002\b\u0002", c = {"<anonymous>", "Landroid/graphics/drawable/Drawable;", "invoke"})
        final class DrawableLoader extends k<Drawable> implements a_2<Drawable> {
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
                    j.a();
                }
                return ContextCompat.getDrawable(context, id);
            }
        }
        return h_2.a(new DrawableLoader(context, id));
    }
}
