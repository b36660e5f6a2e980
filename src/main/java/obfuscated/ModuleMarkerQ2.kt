/*
 * An empty class annotated with TypeMarker; it carries no state or behaviour.
 */
package obfuscated

@TypeMarker
class ModuleMarkerQ2
