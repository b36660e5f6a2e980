package obfuscated

@Keep2
class ChannelUpdateRunner {
    /**
     * Creates the update block and then always fails with a [NullPointerException].
     */
    suspend fun run(): Any? {
        ChannelUpdateBlock(this, null, null)
        throw NullPointerException()
    }

    companion object {
        const val DEFAULT_LABEL = 0
    }
}
