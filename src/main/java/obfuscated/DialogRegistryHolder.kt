/*
 * Holds one injected DialogRegistry, exposed directly as a Java field.
 */
package obfuscated

import javax.inject.Inject

@ScopeMarker
@BindingMarker
@RetainedMarker
class DialogRegistryHolder @Inject constructor(
    @param:NonNullParam
    @JvmField
    val dialogRegistry: DialogRegistry
)
