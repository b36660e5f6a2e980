/*
 * Declares an empty interface carrying the TypeMarker and DeclarationMarker annotations.
 */
package obfuscated

@TypeMarker
@DeclarationMarker
interface MarkerInterface9
