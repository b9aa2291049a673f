package com.ralriro.guiacopadomundo2014;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("true");
}
