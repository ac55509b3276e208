package com.dralanor.coffeeshop.extensions;

import a.f.b.j;
import a.m;

import android.widget.TextView;

@m(a = {1, 1, 9}, b = "\0\u0016\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0007\n\u0002\u0010\b\n\0\u001a\u0012\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0004\u001a\u0012\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0005\u00a8\u0006\u0006", c = {"setTextPixelSize", "", "Landroid/widget/TextView;", "size", "", "", "coffeeshop-extensions_release"})
public final class TextViewExtensionsKt {

    public static final void setTextPixelSize(TextView $receiver, int size) {
        j.b($receiver, "$receiver");
        setTextPixelSize($receiver, (float) size);
    }

    public static final void setTextPixelSize(TextView $receiver, float size) {
        j.b($receiver, "$receiver");
        $receiver.setTextSize(0, size);
    }
}
