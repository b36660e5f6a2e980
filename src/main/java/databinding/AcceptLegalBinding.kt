/*
 * Wraps an inflated accept_legal view. When a view model is assigned, it copies each consent's
 * current value into its check box. It then installs listeners that write box changes back to the
 * view model's LiveData and send taps on the withdrawal text to the view model.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.ui.customviews.AcceptLegalViewModel

/**
 * The binding of layout accept_legal (an order's two consents): each box shows and sets its field
 * of the view model; the withdrawal text opens the withdrawal terms. lifecycleOwner as the data
 * bindings have it.
 */
class AcceptLegalBinding private constructor(val root: View) {

    /**
     * The !! turns a missing id into a NullPointerException while the binding is being
     * constructed, instead of a null surfacing later.
     */
    val acceptTermsCheckbox: CheckBox = root.findViewById<CheckBox>(R.id.accept_legal_terms_checkbox)!!
    val acceptWithdrawalCheckbox: CheckBox = root.findViewById<CheckBox>(R.id.accept_legal_withdrawal_checkbox)!!
    val withdrawalHint: TextView = root.findViewById<TextView>(R.id.accept_legal_withdrawal_hint)!!

    var lifecycleOwner: LifecycleOwner? = null

    var viewmodel: AcceptLegalViewModel? = null
        set(value) {
            field = value
            // A null view model only clears the field; any listeners installed for an earlier view
            // model stay attached to the boxes and the text.
            value ?: return
            // Comparing with == true maps a null LiveData value to unchecked.
            acceptTermsCheckbox.isChecked = value.acceptTermsAndPrivacy.value == true
            // From here the link runs one way only: the LiveData is read once above and not
            // observed, so later changes to it do not move the box.
            acceptTermsCheckbox.setOnCheckedChangeListener { _, checked -> value.acceptTermsAndPrivacy.value = checked }
            acceptWithdrawalCheckbox.isChecked = value.acceptWithdrawal.value == true
            acceptWithdrawalCheckbox.setOnCheckedChangeListener { _, checked -> value.acceptWithdrawal.value = checked }
            withdrawalHint.text = value.getWithdrawalFlavorHint()
            withdrawalHint.setOnClickListener { value.selectWithdrawal() }
        }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): AcceptLegalBinding =
            AcceptLegalBinding(inflater.inflate(R.layout.accept_legal, parent, attachToParent))
    }
}
