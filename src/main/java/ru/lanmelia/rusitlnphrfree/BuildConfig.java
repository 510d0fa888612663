package ru.lanmelia.rusitlnphrfree;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
