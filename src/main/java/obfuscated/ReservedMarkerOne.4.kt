package obfuscated

/**
 * Empty class that only carries the AnnotationD marker; it holds no state.
 */
@AnnotationD
class ReservedMarkerOne
