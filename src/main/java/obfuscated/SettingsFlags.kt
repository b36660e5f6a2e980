/*
 * Holds communication-setting toggles, all enabled by default with visibility mode Inherit.
 */
package obfuscated

@ValueMarker
data class SettingsFlags(
    val emailEnabled: Boolean = true,
    val productNewsEnabled: Boolean = true,
    val channelVisibilityMode: VisibilityMode = VisibilityMode.Inherit,
    val callCompletedEnabled: Boolean = true,
    val offerEnabled: Boolean = true
) {
    val summary: String = ""

    /**
     * Bit 1 forces emailEnabled and bit 2 forces productNewsEnabled, otherwise the two Booleans
     * apply; bit 4 alone sets callCompletedEnabled. Example: flags = 4 gives emailEnabled =
     * invoiceService.
     */
    constructor(
        flags: Int,
        invoiceService: Boolean,
        eMailInvoice: Boolean
    ) : this(
        emailEnabled = if (flags and 1 != 0) true else invoiceService,
        productNewsEnabled = if (flags and 2 != 0) true else eMailInvoice,
        channelVisibilityMode = VisibilityMode.Inherit,
        callCompletedEnabled = flags and 4 != 0,
        offerEnabled = true
    )
}
