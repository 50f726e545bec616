package com.nm.tahanam.mh.wificharger.charger.wireless.batterycharger.battery.devicebattery;

public final class R {
    public static final class anim {
        public static final int fad_in_out=0x7f040000;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int b0=0x7f020000;
        public static final int b10=0x7f020001;
        public static final int b100=0x7f020002;
        public static final int b30=0x7f020003;
        public static final int b50=0x7f020004;
        public static final int b80=0x7f020005;
        public static final int bg=0x7f020006;
        public static final int help=0x7f020007;
        public static final int icon=0x7f020008;
        public static final int start=0x7f020009;
        public static final int stop=0x7f02000a;
        public static final int w1=0x7f02000b;
        public static final int w10=0x7f02000c;
        public static final int w11=0x7f02000d;
        public static final int w12=0x7f02000e;
        public static final int w13=0x7f02000f;
        public static final int w2=0x7f020010;
        public static final int w3=0x7f020011;
        public static final int w4=0x7f020012;
        public static final int w5=0x7f020013;
        public static final int w6=0x7f020014;
        public static final int w7=0x7f020015;
        public static final int w8=0x7f020016;
        public static final int w9=0x7f020017;
        public static final int wifi_logo=0x7f020018;
        public static final int wifi_off=0x7f020019;
        public static final int wifi_on=0x7f02001a;
    }
    public static final class id {
        public static final int action_settings=0x7f09000e;
        public static final int buttonHelp=0x7f090007;
        public static final int buttonStartCharging=0x7f090001;
        public static final int buttonStopCharging=0x7f090002;
        public static final int buttonWifi=0x7f090006;
        public static final int imgWifilogo=0x7f090003;
        public static final int imgbettry=0x7f09000b;
        public static final int ivSplashScreen=0x7f09000d;
        public static final int rlBottom=0x7f090004;
        public static final int rlMiddle=0x7f090005;
        public static final int rlSplashScreen=0x7f09000c;
        public static final int rltop=0x7f090000;
        public static final int startAppStandardBanner=0x7f090008;
        public static final int tvBetteryLevel=0x7f09000a;
        public static final int tvWifiAccessDetails=0x7f090009;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activitysplashscreen=0x7f030001;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
