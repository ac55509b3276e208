package com.dralanor.coffeeshop.extensions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class ViewExtensionsKt {

    public static final Lazy<String> bindString(View $receiver, int id) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        return ContextEntensionsKt.bindString($receiver.getContext(), id);
    }

    public static final Lazy<Integer> bindInt(View $receiver, int id) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        return ContextEntensionsKt.bindInt($receiver.getContext(), id);
    }

    public static final Lazy<Boolean> bindBool(View $receiver, int id) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        return ContextEntensionsKt.bindBool($receiver.getContext(), id);
    }

    public static final Lazy<Integer> bindDimen(View $receiver, int id) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        return ContextEntensionsKt.bindDimen($receiver.getContext(), id);
    }

    public static final Lazy<Integer> bindColor(View $receiver, int id) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        return ContextEntensionsKt.bindColor($receiver.getContext(), id);
    }

    public static final Lazy<Drawable> bindDrawable(View $receiver, int id) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        return ContextEntensionsKt.bindDrawable($receiver.getContext(), id);
    }
}
