package obfuscated

/**
 * Data class, so two states with equal fields compare equal and hash alike.
 */
@ServiceMarker
data class ConnectionDataUiState(
    val progressState: PasswordState,
    val records: SubListView,
    val showIsEmptyMessage: Boolean
)
