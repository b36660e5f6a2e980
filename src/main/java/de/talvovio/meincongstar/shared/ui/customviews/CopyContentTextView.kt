/*
 * Shows a read-only text field with a copy icon at its end. The inner TextInputEditText is
 * disabled and added as the layout's child. Tapping the end icon puts its current text on the
 * clipboard, labelled with clipDataLabel, and shows toastText as a short toast. The label and
 * toast text start empty, so the setters need to run before the user taps.
 */
package de.talvovio.meincongstar.shared.ui.customviews

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.util.AttributeSet
import android.widget.Toast
import androidx.core.content.ContextCompat
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.util.TalvovioToast
import javax.inject.Inject

class CopyContentTextView(context: Context, attrs: AttributeSet?) :
    com.google.android.material.textfield.TextInputLayout(context, attrs) {

    private val editText = com.google.android.material.textfield.TextInputEditText(context)
    private var toastText = ""

    private var clipDataLabel = ""

    @Inject
    private lateinit var toast: TalvovioToast

    init {
        Injector.get().inject(this)

        editText.apply {
            setTextColor(resources.getColor(R.color.on_background, null))
            setHintTextColor(resources.getColor(R.color.text_color_hint, null))
            inputType = android.text.InputType.TYPE_CLASS_TEXT
            // The field is disabled so its text cannot be edited, and copying happens only through
            // the end icon.
            isEnabled = false
            // The autofill hint API exists only from Android O (API 26) onward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setAutofillHints("username")
                importantForAutofill = IMPORTANT_FOR_AUTOFILL_YES
            }
        }
        endIconMode = END_ICON_CUSTOM
        setEndIconDrawable(ContextCompat.getDrawable(context, R.drawable.ic_copy_content))
        setEndIconTintList(ColorStateList.valueOf(
            ContextCompat.getColor(context, R.color.secondary)
        ))
        setEndIconOnClickListener {
            copyContent(context)
        }
        addView(editText)
    }

    private fun copyContent(context: Context) {
        // If no ClipboardManager is available, nothing is copied and no toast is shown.
        ContextCompat.getSystemService(context, ClipboardManager::class.java)
            ?.also {
                it.setPrimaryClip(
                    ClipData.newPlainText(
                        clipDataLabel,
                        editText.text.toString()
                    )
                )
                toast.show(context, toastText, Toast.LENGTH_SHORT)
            }
    }

    fun setClipDataLabel(label: String) {
        clipDataLabel = label
    }

    fun setCopyContentText(text: String?) {
        // A null text leaves the field empty.
        editText.setText(text)
    }

    fun setToastText(text: String) {
        toastText = text
    }
}
