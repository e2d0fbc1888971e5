package com.example.xiaomi;

public final class R {
    private R() {
        // Do nothing.
    }

    public static final class string {

        /**
         * 应用名称.
         */
        public static final int app_name = 2131821000;

        private string() {
            // Do nothing.
        }
    }
}
