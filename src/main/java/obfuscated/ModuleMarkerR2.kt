/*
 * An empty class annotated with TypeMarker, declaring no fields or methods.
 */
package obfuscated

@TypeMarker
class ModuleMarkerR2
