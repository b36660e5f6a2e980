package obfuscated

/**
 * View state of a data pass
 *
 * @param title the title of the data pass
 * @param price the displayed price
 */
@YX7
data class DataPassViewState(
    val title: String,
    val price: String
)
