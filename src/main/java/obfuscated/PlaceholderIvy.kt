/*
 * An empty class with no members, marked only with the TrackingOverlay annotation.
 */
package obfuscated

@TrackingOverlay
class PlaceholderIvy
