/*
 * Declares an empty class without members, annotated only with ClassMarker.
 */
package obfuscated

@ClassMarker
class EmptyMarkerEight5
