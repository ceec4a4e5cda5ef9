package com.evmetor.zoomerx;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
