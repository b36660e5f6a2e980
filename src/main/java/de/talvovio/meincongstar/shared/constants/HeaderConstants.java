package de.talvovio.meincongstar.shared.constants;

/**
 * Constant class for header values.
 *
 */
public final class HeaderConstants {

    /**
     * Holds only static values, so it is never instantiated.
     */
    private HeaderConstants() {
        // avoid instantiation
    }

}
