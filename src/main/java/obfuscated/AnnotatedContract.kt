package obfuscated

/**
 * Callers must opt in to use this annotated interface.
 */
@ExperimentalMarker3
@OptInMarker
interface AnnotatedContract {
}
