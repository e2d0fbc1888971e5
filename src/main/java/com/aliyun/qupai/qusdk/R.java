package com.aliyun.qupai.qusdk;

public final class R {

    public static final class attr {
        public static final int minTextSize = 2130969452;
        public static final int precision = 2130969620;
        public static final int sizeToFit = 2130969791;

        private attr() {
        }
    }

    public static final class string {
        public static final int app_name = 2131821000;

        private string() {
        }
    }

    public static final class styleable {
        public static final int AutofitTextView_minTextSize = 0;
        public static final int AutofitTextView_precision = 1;
        public static final int AutofitTextView_sizeToFit = 2;
        public static final int[] AutofitTextView = {R.attr.minTextSize, R.attr.precision, R.attr.sizeToFit};

        private styleable() {
        }
    }

    private R() {
    }
}
