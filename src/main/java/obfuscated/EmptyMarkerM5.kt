/*
 * Empty class with no members, annotated with DataClassAnnotation and TypeMarker.
 */
package obfuscated

@DataClassAnnotation
@TypeMarker
class EmptyMarkerM5
