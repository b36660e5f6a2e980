/*
 * Zero-argument action that first shows a short toast naming the copied hex string, then hands
 * that string, wrapped in a Zt, to the clipboard manager.
 */
package obfuscated

import android.content.Context
import android.widget.Toast

internal class CopyHexToClipboardAction(
    private val context: Context,
    private val hexString: String,
    private val clipboardManager: aU0,
) : LambdaBase<Unit>(0), Function0<Unit> {
    override fun invoke() {
        Toast.makeText(context, "Copied " + hexString, Toast.LENGTH_SHORT).show()
        clipboardManager.a(Zt(6, hexString, null))
    }
}
