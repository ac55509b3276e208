package com.dralanor.coffeeshop.extensions;

public final class R {

    private R() {
    }
}
