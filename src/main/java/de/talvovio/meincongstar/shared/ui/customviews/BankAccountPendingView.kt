/*
 * Builds the pending-bank-account notice: a vertical LinearLayout with doubled horizontal padding
 * and a fixed id, filled from bank_account_pending_view. Its title is styled once inflation
 * finishes.
 */
package de.talvovio.meincongstar.shared.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.util.ContextUtils
import de.talvovio.meincongstar.shared.util.TextViewStyler

class BankAccountPendingView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    init {
        ContextUtils.inject(this)
        orientation = VERTICAL
        val horizontalMargin = context.resources.getDimension(
            R.dimen.default_horizontal_double_margin
        ).toInt()
        setPadding(horizontalMargin, 0, horizontalMargin, 0)
        // The id is set in code after the superclass constructor has run, so it replaces any
        // android:id given where the view is used.
        id = R.id.bank_account_pending_container
        LayoutInflater.from(context)
            .inflate(R.layout.bank_account_pending_view, this, true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The title comes from the layout inflated in init, and the !! throws if that layout has
        // no such view.
        val titleTextView: TextView = findViewById(R.id.bank_account_pending_title)!!
        TextViewStyler.applyStyle(titleTextView)
    }
}
