/*
 * An empty class annotated with TypeMarker; it has no state or behaviour.
 */
package obfuscated

@TypeMarker
class ModuleMarkerR3
