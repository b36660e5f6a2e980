/*
 * Declares an empty class with no fields, methods or behavior.
 */
package obfuscated

@Nobfuscated
class PlaceholderMarkerSeven2
