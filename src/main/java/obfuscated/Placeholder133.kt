/*
 * Declares an empty class carrying nothing but the TypeMarker annotation.
 */
package obfuscated

@TypeMarker
class Placeholder133
