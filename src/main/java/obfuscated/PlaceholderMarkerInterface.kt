/*
 * Empty interface marked only with YU3; it declares no members at all.
 */
package obfuscated

@YU3
interface PlaceholderMarkerInterface
