/*
 * Declares an empty marker interface carrying the Keep2 annotation.
 */
package obfuscated;

@Keep2
interface ConfigMarker4 {
}
