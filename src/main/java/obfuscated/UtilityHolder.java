/*
 * Memberless class marked KeepMarker; its private constructor blocks creation from other classes.
 */
package obfuscated;

@KeepMarker
public final class UtilityHolder {
    private UtilityHolder() {
    }
}
