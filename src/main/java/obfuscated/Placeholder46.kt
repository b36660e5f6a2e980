/*
 * An empty marker-annotated class that declares no members or constructor parameters.
 */
package obfuscated

@TypeMarker
class Placeholder46
