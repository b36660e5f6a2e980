/*
 * Records which top-up method was picked as two Boolean flags, and each select call sets only its
 * own flag to true.
 */
package de.talvovio.meincongstar.features.topup.variantb

import androidx.lifecycle.ViewModel
import de.talvovio.meincongstar.shared.util.BindableField
import javax.inject.Inject

class TopUpVariantBViewModel @Inject constructor() : ViewModel() {

    val directDebit = BindableField<Boolean>()
    val cashCode = BindableField<Boolean>()

    fun selectDirectDebit() {
        directDebit.value = true
    }

    fun selectCashCode() {
        cashCode.value = true
    }
}
