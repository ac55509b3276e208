package com.dralanor.coffeeshop.extensions;

import a.f.b.j;
import a.g_2;
import a.m;

import android.graphics.drawable.Drawable;
import android.view.View;

@m(a = {1, 1, 9}, b = "\0(\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\u001a\u001a\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001*\u00020\u00032\b\b\u0001\u0010\u0004\u001a\u00020\u0005\u001a\u001a\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00050\u0001*\u00020\u00032\b\b\u0001\u0010\u0004\u001a\u00020\u0005\u001a\u001a\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\u00050\u0001*\u00020\u00032\b\b\u0001\u0010\u0004\u001a\u00020\u0005\u001a\u001c\u0010\b\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\t0\u0001*\u00020\u00032\b\b\u0001\u0010\u0004\u001a\u00020\u0005\u001a\u001a\u0010\n\u001a\b\u0012\u0004\u0012\u00020\u00050\u0001*\u00020\u00032\b\b\u0001\u0010\u0004\u001a\u00020\u0005\u001a\"\u0010\u000b\u001a\u0010\u0012\f\u0012\n \r*\u0004\u0018\u00010\f0\f0\u0001*\u00020\u00032\b\b\u0001\u0010\u0004\u001a\u00020\u0005\u00a8\u0006\u000e", c = {"bindBool", "Lkotlin/Lazy;", "", "Landroid/view/View;", "id", "", "bindColor", "bindDimen", "bindDrawable", "Landroid/graphics/drawable/Drawable;", "bindInt", "bindString", "", "kotlin.jvm.PlatformType", "coffeeshop-extensions_release"})
public final class ViewExtensionsKt {

    public static final g_2<String> bindString(View $receiver, int id) {
        j.b($receiver, "$receiver");
        return ContextEntensionsKt.bindString($receiver.getContext(), id);
    }

    public static final g_2<Integer> bindInt(View $receiver, int id) {
        j.b($receiver, "$receiver");
        return ContextEntensionsKt.bindInt($receiver.getContext(), id);
    }

    public static final g_2<Boolean> bindBool(View $receiver, int id) {
        j.b($receiver, "$receiver");
        return ContextEntensionsKt.bindBool($receiver.getContext(), id);
    }

    public static final g_2<Integer> bindDimen(View $receiver, int id) {
        j.b($receiver, "$receiver");
        return ContextEntensionsKt.bindDimen($receiver.getContext(), id);
    }

    public static final g_2<Integer> bindColor(View $receiver, int id) {
        j.b($receiver, "$receiver");
        return ContextEntensionsKt.bindColor($receiver.getContext(), id);
    }

    public static final g_2<Drawable> bindDrawable(View $receiver, int id) {
        j.b($receiver, "$receiver");
        return ContextEntensionsKt.bindDrawable($receiver.getContext(), id);
    }
}
