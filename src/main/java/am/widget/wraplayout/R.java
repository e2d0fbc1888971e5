package am.widget.wraplayout;

public final class R {

    public static final class attr {
        public static final int wlyGravity = 2130970138;
        public static final int wlyHorizontalSpacing = 2130970139;
        public static final int wlyLayout_gravity = 2130970140;
        public static final int wlyVerticalSpacing = 2130970141;

        private attr() {
        }
    }

    public static final class id {
        public static final int bottom = 2131297110;
        public static final int center = 2131297181;
        public static final int top = 2131304042;

        private id() {
        }
    }

    public static final class styleable {
        public static final int WrapLayout_Layout_wlyLayout_gravity = 0;
        public static final int WrapLayout_wlyGravity = 0;
        public static final int WrapLayout_wlyHorizontalSpacing = 1;
        public static final int WrapLayout_wlyVerticalSpacing = 2;
        public static final int[] WrapLayout = {R.attr.wlyGravity, R.attr.wlyHorizontalSpacing, R.attr.wlyVerticalSpacing};
        public static final int[] WrapLayout_Layout = {R.attr.wlyLayout_gravity};

        private styleable() {
        }
    }

    private R() {
    }
}
