/*
 * Member-less class whose sole content is the GeneratedMarker annotation on it.
 */
package obfuscated

@GeneratedMarker
class EmptyMarkerFive3
