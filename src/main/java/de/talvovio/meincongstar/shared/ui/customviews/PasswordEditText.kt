/*
 * An edit text that records whether the autofill framework has filled it and reports each fill
 * through an optional callback.
 */
package de.talvovio.meincongstar.shared.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.autofill.AutofillValue
import androidx.appcompat.widget.AppCompatEditText
import de.talvovio.meincongstar.R

class PasswordEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int? = R.attr.editTextStyle
) :
    AppCompatEditText(context, attrs, defStyleAttr ?: R.attr.editTextStyle) {

    private var onAutofill: (() -> Unit)? = null

    var autofilled = false

    override fun autofill(value: AutofillValue?) {
        autofilled = true
        super.autofill(value)
        // The callback runs after super has applied the value, so it sees the filled text.
        // autofilled stays true until other code resets it.
        onAutofill?.invoke()
    }

    override fun autofill(values: SparseArray<AutofillValue>) {
        autofilled = true
        super.autofill(values)
        onAutofill?.invoke()
    }

    fun setOnAutofill(callback: () -> Unit) {
        this.onAutofill = callback
    }
}
