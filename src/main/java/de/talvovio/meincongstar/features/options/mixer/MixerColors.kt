/*
 * Chooses a color resource for a mixer bar from its option group and contract type. Telephony, SMS
 * and data groups use prepaid colors for PRE_PAID contracts and postpaid colors for any other
 * contract type. Any other group gets the prepaid data color.
 */
package de.talvovio.meincongstar.features.options.mixer

import androidx.annotation.ColorRes
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.contracts.mars.ContractType
import de.talvovio.meincongstar.features.options.mars.OptionGroupType

object MixerColors {
    @ColorRes
    fun colorFor(optionGroupType: OptionGroupType, contractType: ContractType): Int {
        // This is also the result for any group not matched below, even for postpaid contracts.
        var res = R.color.mixer_prepaid_data
        when (optionGroupType) {
            OptionGroupType.TELEPHONY -> {
                // Every contract type other than PRE_PAID, including any further enum values, gets
                // the postpaid color.
                res = if (contractType == ContractType.PRE_PAID) {
                    R.color.mixer_prepaid_phone_calls
                } else {
                    R.color.mixer_postpaid_phone_calls
                }
            }

            OptionGroupType.SMS -> {
                res = if (contractType == ContractType.PRE_PAID) {
                    R.color.mixer_prepaid_sms
                } else {
                    R.color.mixer_postpaid_sms
                }
            }

            OptionGroupType.DATA -> {
                res = if (contractType == ContractType.PRE_PAID) {
                    R.color.mixer_prepaid_data
                } else {
                    R.color.mixer_postpaid_data
                }
            }

            else -> {}
        }
        return res
    }
}
