/*
 * Subclass of FX4 that adds no members of its own.
 */
package obfuscated;

public final class EmptyAdapter extends FX4 {
}
