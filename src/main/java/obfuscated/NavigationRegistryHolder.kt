/*
 * Class whose constructor only stores a navigation registry in a public read-only property.
 */
package obfuscated

@RuntimeMarker2
@TypeScopeMarker
@DataClassAnnotation
class NavigationRegistryHolder
@AnnotationF
constructor(
    @NonNullAnnotation val navigationRegistry: NavigationRegistry
)
