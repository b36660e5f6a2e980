/*
 * Empty class marked only with WR7; it holds no state or behavior.
 */
package obfuscated

@WR7
class PlaceholderMarkerL
