/*
 * No-argument lambda that passes the captured dismiss callback, properties and layout direction to
 * the dialog through update.
 */
package obfuscated

internal class DismissDialogLambda(
    private val dialog: DialogDelegate,
    private val onDismissRequest: () -> Unit,
    private val properties: SettingsFlags,
    private val layoutDirection: LayoutDirection,
) : LambdaBase<Unit>(0), () -> Unit {
    override fun invoke() {
        dialog.update(
            onDismissRequest,
            properties,
            layoutDirection
        )
    }
}
