/*
 * Declares an interface whose only content is the empty nested class NestedMarker.
 */
package obfuscated

interface OptionMarker {
    class NestedMarker
}
