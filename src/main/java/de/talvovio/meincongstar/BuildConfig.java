package de.talvovio.meincongstar;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "talvovio";
}
