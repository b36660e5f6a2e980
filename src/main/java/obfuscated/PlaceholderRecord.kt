/*
 * Annotated class with no fields or methods, carrying only its type.
 */
package obfuscated

@ClassMarker
class PlaceholderRecord
