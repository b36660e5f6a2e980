/*
 * Holds declared permission names; this build declares no permissions.
 */
package de.talvovio.meincongstar;

public final class Manifest {
    public static final class permission {
    }
}
