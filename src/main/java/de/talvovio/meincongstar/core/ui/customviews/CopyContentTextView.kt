package de.talvovio.meincongstar.core.ui.customviews

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import de.talvovio.meincongstar.R
import javax.inject.Inject
import obfuscated.AutofillServiceHelper
import obfuscated.Injector
import obfuscated.ToastHelper

/**
 * A TextInputLayout wrapping a disabled text field. The end icon copies the
 * content of the text field to the clipboard.
 */
internal class CopyContentTextView(context: Context, attrs: AttributeSet?) :
    TextInputLayout(context, attrs) {

    @Inject
    private lateinit var toast: ToastHelper

    /**
     * Disabled, so the text cannot be edited and the end icon is the only way to copy it.
     */
    private val editText: TextInputEditText = TextInputEditText(context).apply {
        setTextColor(resources.getColor(R.color.on_background, null))
        setHintTextColor(resources.getColor(R.color.text_color_hint, null))
        inputType = InputType.TYPE_CLASS_TEXT
        isEnabled = false
        // Autofill hints exist only on API 26 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setAutofillHints(View.AUTOFILL_HINT_USERNAME)
            // Additional autofill setup on API 26+
            AutofillServiceHelper.setup(this)
        }
    }
    /**
     * Empty until set, so copying before setToastText shows an empty toast.
     */
    private var toastText: String = ""
    private var clipDataLabel: String = ""

    init {
        // The toast helper is filled here, before any click can reach copyToClipboard.
        Injector.daggerInterface().inject(this)
        endIconMode = END_ICON_CUSTOM
        endIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_copy_content)
        endIconTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, R.color.secondary)
        )
        // Copies the current text at click time, not the text at setup.
        setEndIconOnClickListener { copyToClipboard(this) }
        addView(editText)
    }

    companion object {
        /**
         * Copies the content of the TextView to the clipboard and shows a toast.
         *
         */
        fun copyToClipboard(view: CopyContentTextView) {
            val context = view.context
            // If no clipboard service is returned, nothing is copied and no toast appears.
            val cm = ContextCompat.getSystemService(context, ClipboardManager::class.java)
            if (cm != null) {
                cm.setPrimaryClip(
                    ClipData.newPlainText(
                        view.clipDataLabel, view.editText.text.toString()
                    )
                )
                // The duration 0 is passed to the toast helper as is.
                view.toast.show(context, view.toastText, 0)
            }
        }
    }

    /**
     * Sets the text of the TextView
     */
    fun setCopyContentText(text: String?) {
        editText.setText(text)
    }

    /**
     * Sets the label of the clip data put into the clipboard
     */
    fun setClipDataLabel(text: String) {
        clipDataLabel = text
    }

    /**
     * Sets the text of the toast shown after copying
     */
    fun setToastText(text: String) {
        toastText = text
    }
}
