/*
 * Empty class whose only content is the HolderMarker annotation.
 */
package obfuscated

@HolderMarker
class MarkerHolder24
