package com.dralanor.coffeeshop.extensions;

import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;

public final class TextViewExtensionsKt {

    public static final void setTextPixelSize(TextView $receiver, int size) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        setTextPixelSize($receiver, (float) size);
    }

    public static final void setTextPixelSize(TextView $receiver, float size) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        $receiver.setTextSize(0, size);
    }
}
