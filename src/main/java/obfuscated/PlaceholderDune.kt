/*
 * Empty class with an annotated no-argument constructor and no members.
 */
package obfuscated

@GeneratedMarker
@DataClassAnnotation
@TrackingOverlay
class PlaceholderDune @ElementMarker constructor() {
}
