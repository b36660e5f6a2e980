/*
 * Builds the what's-new dialog from a layout. It always has a dismiss button and gets a second
 * button only when deep links are given; that button closes the dialog and opens DeepLinkActivity
 * with a URI naming the link. The title and the positive button are styled once the dialog is
 * shown, and the callback then reports the showing.
 */
package de.talvovio.meincongstar.features.whatsnew

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.SpannableString
import android.text.style.StyleSpan
import android.widget.TextView

import androidx.core.content.ContextCompat

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.deeplink.activity.DeepLinkActivity
import de.talvovio.meincongstar.features.deeplink.DeepLinks
import de.talvovio.meincongstar.shared.util.FontUtil

@SuppressLint("InflateParams")
fun createWhatsNewDialog(
    activity: Activity,
    deepLinks: DeepLinks?,
    fontUtil: FontUtil,
    hasBeenShownCallback: () -> Unit
): AlertDialog {
    val dialogBuilder = AlertDialog.Builder(activity)
        .setView(activity.layoutInflater.inflate(R.layout.whats_new_dialog, null))
        .setNegativeButton(R.string.whats_new_neg_button_text) { dialog, _ ->
            dialog.dismiss()
        }

    // Without deep links no positive button is added, so the dialog offers only dismissal.
    deepLinks?.let {
        dialogBuilder.setPositiveButton(R.string.whats_new_pos_button_text) { dialog, _ ->
            dialog.dismiss()
            // The enum name becomes the type query parameter of the URI passed to
            // DeepLinkActivity.
            val url = "https://www.carrier.example/deeplink-app?action=openView&type=${it.name}"
            val deepLinkIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url), activity, DeepLinkActivity::class.java)
            activity.startActivity(deepLinkIntent)
        }
    }

    val dialog = dialogBuilder.create()

    dialog.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(activity, R.color.text_color_white)))

    // Views and buttons are looked up here, after show, when the dialog's content exists.
    dialog.setOnShowListener {
        val title = dialog.findViewById<TextView>(R.id.whats_new_title)
        title.text = fontUtil.buildCustomFontText(activity, title.text.toString())
        val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        val buttonSpan = SpannableString(button.text)
        buttonSpan.setSpan(StyleSpan(Typeface.BOLD), 0, buttonSpan.length, 0)
        button.text = buttonSpan
        button.isAllCaps = true

        // Runs on each show, after styling.
        hasBeenShownCallback()
    }

    return dialog
}
