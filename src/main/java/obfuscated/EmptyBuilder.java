/*
 * Options.Builder implementation with no state and no members of its own.
 */
package obfuscated;

final class EmptyBuilder implements Options.Builder {

    public EmptyBuilder() {
    }
}
