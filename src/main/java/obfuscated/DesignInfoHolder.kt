/*
 * Defines a semantics key and an extension that stores a DesignInfoSource under it.
 */
package obfuscated

public object DesignInfoHolder
{
    public val designInfoKey: SemanticsKey<DesignInfoSource> =
        SemanticsKey("DesignInfoProvider")

    public fun SemanticsReceiver.applyDesignInfo(value: DesignInfoSource)
    {
        set(designInfoKey, value)
    }
}
