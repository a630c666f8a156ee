package am.widget.wraplayout;

public final class R {

    public static final class attr {

        public static final int wlyGravity = 2130903455;
        public static final int wlyHorizontalSpacing = 2130903456;
        public static final int wlyLayout_gravity = 2130903457;
        public static final int wlyVerticalSpacing = 2130903458;
    }

    public static final class id {

        public static final int bottom = 2131230955;
        public static final int center = 2131231012;
        public static final int top = 2131232326;
    }

    public static final class styleable {

        public static final int[] WrapLayout = {
            2130903455, 2130903456, 2130903458
        };
        public static final int WrapLayout_wlyGravity = 0;
        public static final int WrapLayout_wlyHorizontalSpacing = 1;
        public static final int WrapLayout_wlyVerticalSpacing = 2;

        public static final int[] WrapLayout_Layout = {
            2130903457
        };
        public static final int WrapLayout_Layout_wlyLayout_gravity = 0;
    }
}
