/*
 * An empty class annotated with TypeMarker, holding no fields or methods.
 */
package obfuscated

@TypeMarker
class ModuleMarkerP8
