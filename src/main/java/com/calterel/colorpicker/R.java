package com.calterel.colorpicker;

public final class R {
    private R() {
    }

    public static final class array {
        public static int colors = 0x7f030002;

        private array() {
        }
    }

    public static final class color {
        public static int amber = 0x7f060026;
        public static int blue = 0x7f060048;
        public static int blueGrey = 0x7f060049;
        public static int brown = 0x7f060050;
        public static int colorAccent = 0x7f06005e;
        public static int colorPrimary = 0x7f06005f;
        public static int colorPrimaryDark = 0x7f060061;
        public static int cyan = 0x7f06006e;
        public static int darkGrey = 0x7f06006f;
        public static int deepOrange = 0x7f060071;
        public static int deepPurple = 0x7f060072;
        public static int green = 0x7f0600ae;
        public static int grey = 0x7f0600af;
        public static int indigo = 0x7f0600b4;
        public static int lightBlue = 0x7f0600b5;
        public static int lightGreen = 0x7f0600b6;
        public static int lime = 0x7f0600b8;
        public static int orange = 0x7f06048b;
        public static int pink = 0x7f06048c;
        public static int purple = 0x7f06049a;
        public static int red = 0x7f06049b;
        public static int seekBlue = 0x7f0604a2;
        public static int seekGreen = 0x7f0604a3;
        public static int seekRed = 0x7f0604a4;
        public static int teal = 0x7f0604ab;
        public static int yellow = 0x7f0604b4;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_margin = 0x7f0702a9;
        public static int circles_margin = 0x7f0702e6;
        public static int common_margin = 0x7f0702e9;
        public static int hex_margin = 0x7f07033a;

        private dimen() {
        }
    }

    public static final class id {
        public static int a = 0x7f0a0023;
        public static int aaa = 0x7f0a0024;
        public static int activity_main = 0x7f0a0061;
        public static int alpha = 0x7f0a00a0;
        public static int alphame = 0x7f0a00a1;
        public static int alphatize = 0x7f0a00a2;
        public static int amber = 0x7f0a00a4;
        public static int b = 0x7f0a00cb;
        public static int bi = 0x7f0a00df;
        public static int blue = 0x7f0a00e1;
        public static int blueGrey = 0x7f0a00e2;
        public static int brown = 0x7f0a00f3;
        public static int cyan = 0x7f0a014a;
        public static int darkGrey = 0x7f0a014c;
        public static int deepOrange = 0x7f0a0151;
        public static int deepPurple = 0x7f0a0152;
        public static int divider = 0x7f0a016b;
        public static int erre = 0x7f0a018b;
        public static int first = 0x7f0a01a2;
        public static int first_row = 0x7f0a01a3;
        public static int g = 0x7f0a01b8;
        public static int gi = 0x7f0a01bc;
        public static int green = 0x7f0a01c1;
        public static int grey = 0x7f0a01c2;
        public static int hashtag = 0x7f0a01c7;
        public static int hashtext = 0x7f0a01c8;
        public static int hex = 0x7f0a01cb;
        public static int indigo = 0x7f0a01e7;
        public static int lightBlue = 0x7f0a020d;
        public static int lightGreen = 0x7f0a020e;
        public static int lime = 0x7f0a020f;
        public static int orange = 0x7f0a02df;
        public static int palette = 0x7f0a02e6;
        public static int paletteText = 0x7f0a02e7;
        public static int pink = 0x7f0a02f9;
        public static int purple = 0x7f0a030a;
        public static int r = 0x7f0a030b;
        public static int red = 0x7f0a0315;
        public static int rgb = 0x7f0a031f;
        public static int second = 0x7f0a0343;
        public static int second_row = 0x7f0a0344;
        public static int seek_view = 0x7f0a0346;
        public static int seekbarView = 0x7f0a0348;
        public static int teal = 0x7f0a039e;
        public static int third = 0x7f0a03b2;
        public static int valuesView = 0x7f0a03dc;
        public static int yellow = 0x7f0a03f9;

        private id() {
        }
    }

    public static final class layout {
        public static int color_dialog = 0x7f0d0039;
        public static int palette_view = 0x7f0d00dd;
        public static int seekbar_view = 0x7f0d00ee;
        public static int values_view = 0x7f0d00f8;

        private layout() {
        }
    }

    public static final class string {
        public static int A = 0x7f130000;
        public static int B = 0x7f130001;
        public static int G = 0x7f130002;
        public static int R = 0x7f130004;
        public static int aahex_error = 0x7f130005;
        public static int amber_name = 0x7f130061;
        public static int app_name = 0x7f130064;
        public static int blueGrey_name = 0x7f13008a;
        public static int blue_name = 0x7f13008b;
        public static int brown_name = 0x7f130092;
        public static int cyan_name = 0x7f1300b6;
        public static int darkGrey_name = 0x7f1300b7;
        public static int deepOrange_name = 0x7f1300b8;
        public static int deepPurple_name = 0x7f1300b9;
        public static int green_name = 0x7f13011f;
        public static int grey_name = 0x7f130120;
        public static int hashtag = 0x7f130121;
        public static int hex = 0x7f130123;
        public static int hex_error = 0x7f130124;
        public static int indigo_name = 0x7f13012f;
        public static int lightBlue_name = 0x7f13017b;
        public static int lightGreen_name = 0x7f13017c;
        public static int lime_name = 0x7f13017d;
        public static int orange_name = 0x7f1301fa;
        public static int palette = 0x7f1301fb;
        public static int pink_name = 0x7f130202;
        public static int purple_name = 0x7f130207;
        public static int red_name = 0x7f130208;
        public static int rgb = 0x7f13020a;
        public static int rgb_error = 0x7f13020b;
        public static int teal_name = 0x7f13021e;
        public static int yellow_name = 0x7f130226;

        private string() {
        }
    }
}
