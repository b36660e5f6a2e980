/*
 * Declares an empty class marked with @Marker, with no members.
 */
package obfuscated

@Marker
class PlaceholderB5
