/*
 * Declares a memberless class, private to this file, with an empty constructor.
 */
package obfuscated

private class ReservedMarkerI8(
)
