package com.tortania.tracking;

/** The build's values that the Android build would generate; VERSION_CODE is the installed version that the update check compares. */
public final class BuildConfig {
    public static final int VERSION_CODE = 4;

    private BuildConfig() {
    }
}
