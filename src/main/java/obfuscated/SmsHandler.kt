package obfuscated

import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import de.talvovio.meincongstar.R
import javax.inject.Inject

/**
 * Reads a confirmation code that the user copied from the code SMS: the clipboard's text must name
 * the code SMS (one of its keywords) and hold six digits.
 */
class SmsHandler @Inject constructor(resources: Resources) {

    private val smsKeywords = listOf("Bestätigungscode", resources.getString(R.string.reset_password_sms_keyword))

    /** Hands the copied code to [onCode], if the clipboard holds one. */
    fun readCodeFromClipboard(context: Context, onCode: (String) -> Unit) {
        val clipboard = context.getSystemService(ClipboardManager::class.java) ?: return
        val text = clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.toString() ?: return
        if (smsKeywords.none { text.contains(it) }) return
        Regex("[0-9]{6}").find(text)?.value?.let(onCode)
    }
}
