package obfuscated

/**
 * Has no members; its only effect comes from its initializer.
 */
@GeneratedMarker
internal object StaticInitHolder3 {
    init {
        // Initializing this object also initializes Dimens' companion.
        Dimens.Companion
    }
}
