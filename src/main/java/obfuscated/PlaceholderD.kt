/*
 * Declares an empty class that carries only the Marker and Keep annotations.
 */
package obfuscated

@Marker
@Keep
class PlaceholderD
