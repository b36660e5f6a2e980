package obfuscated

/** What the PIN bottom sheet shows: the PIN typed so far and its error, if any. */
data class AccessLockInputs(
    val pin: String = "",
    val pinError: String? = null,
)
