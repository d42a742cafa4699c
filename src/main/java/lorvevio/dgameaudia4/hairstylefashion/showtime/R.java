package lorvevio.dgameaudia4.hairstylefashion.showtime;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int dailyap=0x7f020000;
        public static final int hotap=0x7f020001;
        public static final int icon=0x7f020002;
        public static final int rateap=0x7f020003;
        public static final int topap=0x7f020004;
    }
    public static final class id {
        public static final int admob_ap_layout=0x7f070006;
        public static final int ap_webview=0x7f070001;
        public static final int dailyap=0x7f070005;
        public static final int hotap=0x7f070004;
        public static final int mainlayout=0x7f070000;
        public static final int rateap=0x7f070003;
        public static final int topap=0x7f070002;
    }
    public static final class layout {
        public static final int dmain_ap_act=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int exitCancel=0x7f050004;
        public static final int exitExit=0x7f050005;
        public static final int exitMore=0x7f050003;
        public static final int exitRank=0x7f050002;
        public static final int exitTitle=0x7f050001;
        public static final int push_click=0x7f050006;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
