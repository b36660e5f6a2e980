/*
 * Member-less class whose sole content is its GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker
class PlaceholderMike
