package obfuscated

/** What the lock screen shows: the PIN typed so far and the error of the last attempt, if any. */
data class AccessLockValidateUiState(
    val pin: String = "",
    val errorMessage: String? = null,
)
