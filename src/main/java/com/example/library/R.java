package com.example.library;

public final class R {
    private R() {}
    /**
     * Contains string references and resource keys.
     */
    public static final class string {
        private string() {}

        public static final int app_name = 2131821000;
    }
    /**
     * Contains color references and resource keys.
     */
    public static final class color {
        private color() {}
        public static final int paint_text_color;
        public static final int paint_matte_color;

        // Assigned in a static block so the values are not inlined as compile-time constants
        static {
            paint_matte_color = 2131100205;
            paint_text_color = 2131100206;
        }
    }
    /**
     * Contains dimension references and resource keys.
     */
    public static final class dimen {
        private dimen() {}
        public static final int shape_text_size;

        static {
            shape_text_size = 2131165911;
        }
    }
}
