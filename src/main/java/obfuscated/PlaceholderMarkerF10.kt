/*
 * Declares an empty marker class with no fields or methods.
 */
package obfuscated

class PlaceholderMarkerF10
