package obfuscated

/**
 * Holds one DialogRegistry passed in through constructor injection.
 */
@ScopeMarker
@BindingMarker
@RetainedMarker
class DialogRegistryHolder @InjectConstructor constructor(
    @param:NonNullParam
    @JvmField
    val dialogRegistry: DialogRegistry
)
