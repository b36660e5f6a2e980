/*
 * Builds a vertical container, padded left and right by a double horizontal margin, that inflates
 * the bank account pending layout into itself.
 */
package de.talvovio.meincongstar.core.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import de.talvovio.meincongstar.R
import obfuscated.navigateToStart

class BankAccountPendingView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    init {
        navigateToStart()
        orientation = VERTICAL
        val padding =
            context.resources.getDimension(R.dimen.default_horizontal_double_margin).toInt()
        setPadding(padding, 0, padding, 0)
        id = R.id.bank_account_pending_container
        // Passing this with attachToRoot true adds the inflated views as children of this layout.
        LayoutInflater.from(context).inflate(R.layout.bank_account_pending_view, this, true)
    }
}
