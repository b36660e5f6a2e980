/*
 * An EditText that records when the Android autofill framework fills it and notifies one optional
 * callback.
 */
package de.talvovio.meincongstar.core.ui.customviews

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.SparseArray
import android.view.autofill.AutofillValue
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatEditText
import de.talvovio.meincongstar.R

class PasswordEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs, R.attr.editTextStyle) {

    private var onAutofill: (() -> Unit)? = null

    var autofilled = false

    @RequiresApi(api = Build.VERSION_CODES.O)
    override fun autofill(value: AutofillValue?) {
        // The flag is set before filling and the callback runs after, so the callback sees the
        // filled text. Nothing here resets the flag.
        this.autofilled = true
        super.autofill(value)
        onAutofill?.invoke()
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    override fun autofill(values: SparseArray<AutofillValue>) {
        this.autofilled = true
        super.autofill(values)
        onAutofill?.invoke()
    }

    fun setOnAutofill(callback: () -> Unit) {
        onAutofill = callback
    }
}
