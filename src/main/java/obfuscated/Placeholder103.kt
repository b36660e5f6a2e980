/*
 * Declares an empty class whose only content is the TypeMarker annotation.
 */
package obfuscated

@TypeMarker
class Placeholder103
