package com.example.dianzishu;

public final class R {
    public static final class attr {
        public static final int bookimage=0x7f010000;
        public static final int tvcolor=0x7f010001;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
        public static final int xljytp2=0x7f020001;
        public static final int xlsw=0x7f020002;
        public static final int xlswhy=0x7f020003;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int layout_files=0x7f030001;
        public static final int listview2=0x7f030002;
        public static final int main=0x7f030003;
        public static final int main2=0x7f030004;
        public static final int qidong=0x7f030005;
        public static final int webview=0x7f030006;
        public static final int yejian=0x7f030007;
    }
    public static final class menu {
        public static final int main1=0x7f080000;
        public static final int main2=0x7f080001;
        public static final int mainaction1=0x7f080002;
        public static final int mainaction2=0x7f080003;
    }
    public static final class string {
        public static final int action_settings=0x7f060000;
        public static final int app_name=0x7f060001;
        public static final int hello_world=0x7f060002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int BrowserThemeDefault=0x7f070002;
        public static final int BrowserThemeNight=0x7f070003;
        public static final int WindowTitleBackground=0x7f070004;
        public static final int mystyle=0x7f070005;
    }

    public static final class color {
        public static final int black=0x7f040000;
        public static final int orangered=0x7f040001;
        public static final int violet=0x7f040002;
        public static final int white=0x7f040003;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class id {
        public static final int listView1=0x7f090000;
        public static final int filesList=0x7f090001;
        public static final int list=0x7f090002;
        public static final int button1=0x7f090003;
        public static final int textView1=0x7f090004;
        public static final int imageView1=0x7f090005;
        public static final int webView1=0x7f090006;
        public static final int additem1=0x7f090007;
        public static final int additem2=0x7f090008;
        public static final int additem3=0x7f090009;
        public static final int ac1=0x7f09000a;
        public static final int ac2=0x7f09000b;
        public static final int ac3=0x7f09000c;
        public static final int ac4=0x7f09000d;
    }
}
