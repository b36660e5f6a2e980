/*
 * Declares an empty class that carries only the TypeMarker annotation.
 */
package obfuscated

@TypeMarker
class Placeholder60
