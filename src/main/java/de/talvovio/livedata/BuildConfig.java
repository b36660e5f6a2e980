package de.talvovio.livedata;

public final class BuildConfig {
}
