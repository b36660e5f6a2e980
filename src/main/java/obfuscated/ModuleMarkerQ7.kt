/*
 * An empty class annotated with TypeMarker, with no members of its own.
 */
package obfuscated

@TypeMarker
class ModuleMarkerQ7
