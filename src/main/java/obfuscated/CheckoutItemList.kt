package obfuscated

/**
 * The checkout screens' shared state types.
 */
object CheckoutItemList {
    /**
     * An error dialog: its header, message and buttons; a null negative action shows only the
     * positive button.
     */
    data class DialogState(
        val header: Int,
        val message: String,
        val negativeAction: DialogButton<*>?,
        val positiveAction: DialogButton<*>,
    )
}
