package com.example.huawei;

public final class R {
    private R() {}
    /**
     * Contains string references and resource keys.
     */
    public static final class string {
        private string() {}

        public static final int app_name = 2131821000;
    }
}
