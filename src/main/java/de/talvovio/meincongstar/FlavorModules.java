package de.talvovio.meincongstar;

import de.talvovio.meincongstar.injection.TalvovioModule;

public final class FlavorModules {
    private FlavorModules() {
        // Prevent instantiation
    }

    /**
     * Each call builds a new TalvovioModule bound to the given application.
     */
    public static Object[] getModules(TalvovioApp application) {
        return new Object[] {
                new TalvovioModule(application)
        };
    }
}
