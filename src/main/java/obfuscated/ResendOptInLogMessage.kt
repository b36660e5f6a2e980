package obfuscated

/** Log message for a resent contact channel opt-in. */
internal class ResendOptInLogMessage(
    private val payload: ContactChannelPayload,
    private val result: OperationResult<Unit>
) : LambdaBase<String>(0), () -> String {
    /**
     * Payload and result appear via their toString.
     */
    override fun invoke(): String =
        "Resending opt-in for contact channel with payload $payload result: $result"
}
