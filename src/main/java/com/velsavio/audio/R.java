package com.velsavio.audio;

public final class R
{
    private R() {}
    
    public static final class layout
    {
        private layout() {}

        public static final int input_bar       = 0x7f0a0024;
        public static final int progress_view    = 0x7f0a0038;
    }

    public static final class id
    {
        private id() {}

        public static final int close_webpage_clickable  = 0x7f070059;
        public static final int edit_text                = 0x7f070071;
        public static final int progressBar1             = 0x7f0700b4;
        public static final int text_ok_button           = 0x7f0700e7;
        public static final int webview_with_webpage    = 0x7f0700f3;
    }

    public static final class drawable
    {
        private drawable() {}

        public static final int close_webpage_big    = 0x7f06005e;
        public static final int close_webpage_small  = 0x7f06005f;
        public static final int input_bar_rounded_corner  = 0x7f060092;
    }
}
