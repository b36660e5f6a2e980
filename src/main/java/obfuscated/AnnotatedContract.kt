package obfuscated

/**
 * Callers must opt in to use this annotated interface.
 * An interface with no members; implementing it adds only the annotations.
 * Empty interface that declares no members.
 */
@ExperimentalMarker3
@OptInMarker
@ContractMarker
@InterfaceMarker
interface AnnotatedContract {
}
