/*
 * Stability-annotated interface that is a ComposeState of nullable AG4 and adds no members.
 */
package obfuscated

@StabilityMarker
interface ContractListener : ComposeState<AG4?>
