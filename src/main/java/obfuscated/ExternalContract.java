/*
 * Interface with no members, marked with the ContractMarker annotation.
 */
package obfuscated;

@ContractMarker
public interface ExternalContract {
}
