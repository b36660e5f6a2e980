/*
 * An empty class annotated with TypeMarker, with no state or behaviour.
 */
package obfuscated

@TypeMarker
class ModuleMarkerP
