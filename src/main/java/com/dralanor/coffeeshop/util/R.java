package com.dralanor.coffeeshop.util;

public final class R {

    private R() {
    }

    public static final class dimen {

        public static final int navigation_bar_height_fallback = 0x7f0600d0;
        public static final int status_bar_height_fallback = 0x7f0600f5;

        private dimen() {
        }
    }
}
