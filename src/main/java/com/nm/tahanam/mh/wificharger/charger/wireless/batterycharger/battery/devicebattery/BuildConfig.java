package com.nm.tahanam.mh.wificharger.charger.wireless.batterycharger.battery.devicebattery;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
