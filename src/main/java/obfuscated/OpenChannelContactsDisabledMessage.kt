package obfuscated

private object OpenChannelContactsDisabledMessage : () -> String {
    /**
     * The fixed text is built on demand, each time it is invoked.
     */
    override fun invoke(): String {
        return "Ignoring open channel registration while contacts are disabled."
    }
}
