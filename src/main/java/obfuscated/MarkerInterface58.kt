/*
 * Empty interface that extends BaseMarker and declares nothing of its own.
 */
package obfuscated

interface MarkerInterface58 : BaseMarker {
}
