/*
 * Declares a class with no body, members or behavior at all.
 */
package obfuscated

class PlaceholderMarkerTwo4
