/*
 * Package-private interface with no members, usable only as a type.
 */
package obfuscated;

interface MarkerInterface13 {
}
