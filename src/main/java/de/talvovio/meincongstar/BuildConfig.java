package de.talvovio.meincongstar;

public final class BuildConfig {
}
