package com.dralanor.coffeeshop.extensions;

import a.f.a.a_2;
import a.f.b.j;
import a.f.b.k;
import a.g_2;
import a.h_2;
import a.m;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

@m(a = {1, 1, 9}, b = "\0(\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\u001a\u001a\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001*\u00020\u00032\b\b\u0001\u0010\u0004\u001a\u00020\u0005\u001a\u001a\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00050\u0001*\u00020\u00032\b\b\u0001\u0010\u0004\u001a\u00020\u0005\u001a\u001a\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\u00050\u0001*\u00020\u00032\b\b\u0001\u0010\u0004\u001a\u00020\u0005\u001a\u001c\u0010\b\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\t0\u0001*\u00020\u00032\b\b\u0001\u0010\u0004\u001a\u00020\u0005\u001a\u001a\u0010\n\u001a\b\u0012\u0004\u0012\u00020\u00050\u0001*\u00020\u00032\b\b\u0001\u0010\u0004\u001a\u00020\u0005\u001a\"\u0010\u000b\u001a\u0010\u0012\f\u0012\n \r*\u0004\u0018\u00010\f0\f0\u0001*\u00020\u00032\b\b\u0001\u0010\u0004\u001a\u00020\u0005\u00a8\u0006\u000e", c = {"bindBool", "Lkotlin/Lazy;", "", "Landroid/support/v4/app/Fragment;", "id", "", "bindColor", "bindDimen", "bindDrawable", "Landroid/graphics/drawable/Drawable;", "bindInt", "bindString", "", "kotlin.jvm.PlatformType", "coffeeshop-extensions_release"})
public final class FragmentExtensionsKt {

    public static final g_2<String> bindString(Fragment $receiver, int id) {
        j.b($receiver, "$receiver");
        @m(a = {1, 1, 9}, b = "\0\n\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\u0010\0\u001a\n \u0002*\u0004\u0018\u00010\u00010\u0001H\n\u00a2\u0006\u0002\b\u0003", c = {"<anonymous>", "", "kotlin.jvm.PlatformType", "invoke"})
        final class StringLoader extends k<String> implements a_2<String> {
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
        return h_2.a(new StringLoader($receiver, id));
    }

    public static final g_2<Integer> bindInt(Fragment $receiver, int id) {
        j.b($receiver, "$receiver");
        @m(a = {1, 1, 9}, b = "\0\b\n\0\n\u0002\u0010\b\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", c = {"<anonymous>", "", "invoke"})
        final class IntLoader extends k<Integer> implements a_2<Integer> {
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
        return h_2.a(new IntLoader($receiver, id));
    }

    public static final g_2<Boolean> bindBool(Fragment $receiver, int id) {
        j.b($receiver, "$receiver");
        @m(a = {1, 1, 9}, b = "\0\b\n\0\n\u0002\u0010\u000b\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", c = {"<anonymous>", "", "invoke"})
        final class BoolLoader extends k<Boolean> implements a_2<Boolean> {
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
        return h_2.a(new BoolLoader($receiver, id));
    }

    public static final g_2<Integer> bindDimen(Fragment $receiver, int id) {
        j.b($receiver, "$receiver");
        @m(a = {1, 1, 9}, b = "\0\b\n\0\n\u0002\u0010\b\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", c = {"<anonymous>", "", "invoke"})
        final class DimenLoader extends k<Integer> implements a_2<Integer> {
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
        return h_2.a(new DimenLoader($receiver, id));
    }

    public static final g_2<Integer> bindColor(Fragment $receiver, int id) {
        j.b($receiver, "$receiver");
        @m(a = {1, 1, 9}, b = "\0\b\n\0\n\u0002\u0010\b\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", c = {"<anonymous>", "", "invoke"})
        final class ColorLoader extends k<Integer> implements a_2<Integer> {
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
                    j.a();
                }
                return ContextCompat.getColor(context, id);
            }
        }
        return h_2.a(new ColorLoader($receiver, id));
    }

    public static final g_2<Drawable> bindDrawable(Fragment $receiver, int id) {
        j.b($receiver, "$receiver");
        @m(a = {1, 1, 9}, b = "\0\b\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u0004\u0018\u00010\u0001H\n\u00a2\u0006\u0002\b\u0002", c = {"<anonymous>", "Landroid/graphics/drawable/Drawable;", "invoke"})
        final class DrawableLoader extends k<Drawable> implements a_2<Drawable> {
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
                    j.a();
                }
                return ContextCompat.getDrawable(context, id);
            }
        }
        return h_2.a(new DrawableLoader($receiver, id));
    }
}
