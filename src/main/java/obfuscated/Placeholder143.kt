/*
 * Declares a memberless class marked only with the TypeMarker annotation.
 */
package obfuscated

@TypeMarker
class Placeholder143
