package obfuscated

/**
 * Message for a failed launch of the settings details activity.
 */
internal object SettingsLaunchErrorMessage : () -> String {

    /**
     * Returns the same fixed text on every call.
     */
    override fun invoke(): String {
        return "Unable to launch settings details activity."
    }

}
