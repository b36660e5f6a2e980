/*
 * Declares an empty class with a no-argument constructor and four annotations.
 */
package obfuscated

@RuntimeMarker2
@TypeMarker
@SourceInfo
class AnnotatedEntry @ElementMarker constructor()
