package com.dralanor.gokillswitch;

public final class R {
    public static final class string {
        public static final int config_killswitch_base_url = 2131689535;

        private string() {}
    }
}
