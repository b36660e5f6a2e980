/*
 * Marker-annotated empty class with no state and no behavior.
 */
package obfuscated

@Marker
class PlaceholderHolder13
