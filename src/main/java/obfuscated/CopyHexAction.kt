/*
 * Click action that shows a short toast naming the hex text, then puts that same text on the
 * clipboard.
 */
package obfuscated

import android.content.Context
import android.widget.Toast
import kotlin.jvm.functions.Function0

internal class CopyHexAction(
    private val context: Context,
    private val hexText: String,
    private val clipboardManager: ClipboardHelper
) : Function0<Unit> {

    override fun invoke(): Unit {
        val toastText = "Copied $hexText"
        Toast.makeText(this.context, toastText, Toast.LENGTH_SHORT).show()
        this.clipboardManager.setClip(ClipboardText(6, hexText, null))
    }
}
