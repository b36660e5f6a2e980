/*
 * Supplies a fixed error message about tag edits made while opted out, through one shared
 * instance.
 */
package obfuscated

class ChannelTagErrorMessage : () -> String {

    override fun invoke() = "Unable to apply channel tag edits when opted out of tags and attributes."

    companion object {

        @JvmField
        val instance = ChannelTagErrorMessage()
    }
}
