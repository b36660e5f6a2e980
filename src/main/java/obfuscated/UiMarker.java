/*
 * Package-private interface with no members.
 */
package obfuscated;

interface UiMarker {
}
