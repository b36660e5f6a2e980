/*
 * Declares an interface that extends Marker and adds no members.
 */
package obfuscated

interface ExtendedMarker : Marker
