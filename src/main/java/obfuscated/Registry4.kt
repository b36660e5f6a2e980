package obfuscated

@AnnotationD
@ImmutableMarker
@AnnotationE
interface Registry4 {
    class RegistryHolder
}
