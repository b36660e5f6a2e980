package obfuscated

/** Log message for an attempted SMS validation. */
private class SmsValidationLogMessage(private val request: ChannelRequest): Function0<kotlin.String> {
  /**
   * Built lazily, so the request is formatted only when the message is logged.
   */
  override fun invoke() = "Attempting SMS validation: $request"
}
