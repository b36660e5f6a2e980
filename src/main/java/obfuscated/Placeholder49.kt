/*
 * An empty class, annotated with TypeMarker, with no fields or methods.
 */
package obfuscated

@TypeMarker
class Placeholder49
