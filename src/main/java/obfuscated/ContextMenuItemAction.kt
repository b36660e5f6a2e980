/*
 * Runs the builder call that matches one item. For Autofill, builder.n is invoked only when it is
 * non-null; otherwise nothing happens.
 */
package obfuscated

private class ContextMenuItemAction(
    private val item: Bq8,
    private val builder: Ru8
) {
    suspend fun run() {
        when (item) {
            Bq8.Cut -> builder.j()
            Bq8.Copy -> builder.i(false)
            Bq8.Paste -> builder.x()
            Bq8.SelectAll -> builder.A()
            Bq8.Autofill -> builder.n?.invoke()
        }
    }
}
