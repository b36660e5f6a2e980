/*
 * Declares an empty, private, open class annotated with TypeMarker.
 */
package obfuscated

@TypeMarker
private open class Placeholder68
