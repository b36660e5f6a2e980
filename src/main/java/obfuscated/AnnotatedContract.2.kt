package obfuscated

/**
 * An interface with no members; implementing it adds only the annotation.
 */
@ContractMarker
public interface AnnotatedContract {
}
