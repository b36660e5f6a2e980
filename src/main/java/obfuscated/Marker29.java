/*
 * Package-private interface without members, marked with the Keep2 annotation.
 */
package obfuscated;

@Keep2
interface Marker29 {
}
