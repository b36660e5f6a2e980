/*
 * Passes null to StateHolderBase and adds no state of its own.
 */
package obfuscated

@StateMarker
class DefaultStateHolder protected constructor() : StateHolderBase(null)
