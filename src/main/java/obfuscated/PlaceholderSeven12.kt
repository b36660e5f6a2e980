/*
 * Empty class annotated with GeneratedMarker, with no fields or methods.
 */
package obfuscated

@GeneratedMarker
class PlaceholderSeven12
