/*
 * Declares an empty class whose public no-argument constructor carries ElementMarker.
 */
package obfuscated

@DataClassAnnotation
@GeneratedMarker
class ElementHolder @ElementMarker constructor()
