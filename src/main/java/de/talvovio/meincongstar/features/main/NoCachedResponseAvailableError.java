package de.talvovio.meincongstar.features.main;

/**
 * An exception used to represent the fact that there is no cached fetch response on the device
 */
public class NoCachedResponseAvailableError extends Exception {
}
