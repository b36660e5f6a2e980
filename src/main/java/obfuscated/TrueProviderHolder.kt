package obfuscated

/**
 * Exposes TrueProvider as the static () -> Boolean field alwaysTrue.
 */
public object TrueProviderHolder {
    @JvmField
    public val alwaysTrue: () -> Boolean = TrueProvider
}
