/*
 * Annotated empty class that declares no constructor parameters or members.
 */
package obfuscated

@GeneratedMarker
class PlaceholderMarkerF
