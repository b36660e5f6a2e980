/*
 * Empty class with no members, carrying only its two annotations.
 */
package obfuscated

@GeneratedMarker
@TrackingOverlay
class PlaceholderCedar {
}
