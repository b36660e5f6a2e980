/*
 * Declares an empty annotated class whose only trait is implementing MarkerContract.
 */
package obfuscated

@DataClassAnnotation
class PlaceholderMarkerF7 : MarkerContract
