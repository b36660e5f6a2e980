package de.talvovio.meincongstar.shared.util;

import android.content.Intent;

/**
 * Utility class for work related with intents.
 */
public final class Intents {

    private Intents() {
        // Blocks even reflective instantiation.
        throw new AssertionError("No instances.");
    }

    /**
     * Constructs a new intent like the given one but with no flags. Components from the original
     * intent are kept.
     */
    public static Intent copyWithoutFlags(Intent original) {
        Intent copy = new Intent(original);
        // The flags are cleared; the action, data, extras and component are kept.
        copy.setFlags(0);
        return copy;
    }
}
