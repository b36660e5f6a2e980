/*
 * Supplies build-type-specific application modules; this build contributes none.
 */
package de.talvovio.meincongstar;

public class BuildTypeModules {
    private BuildTypeModules() {
        // Prevent instantiation
    }

    static Object[] getModules(TalvovioApp application) {
        return new Object[] {
        };
    }
}
