/*
 * Declares an empty class carrying the WR7 and Marker annotations, nothing else.
 */
package obfuscated

@WR7
@Marker
class PlaceholderC7
