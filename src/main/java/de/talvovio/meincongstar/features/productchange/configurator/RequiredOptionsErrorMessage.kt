/*
 * Builds the error text for a required option group that is not satisfied, from the
 * product-and-options pair and the resources. The view model's findInvalidOptionGroup picks the
 * group, and its type is mapped to a localized label. That label is then inserted into the
 * configurator error template.
 */
package de.talvovio.meincongstar.features.productchange.configurator

import android.content.res.Resources
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.OptionGroupType
import de.talvovio.meincongstar.features.productchange.model.ProductChangeDetailDataOld
import kotlin.Pair

internal class RequiredOptionsErrorMessage: (Pair<ProductChangeDetailDataOld, List<*>>, Resources) -> CharSequence {

    override fun invoke(selection: Pair<ProductChangeDetailDataOld, List<*>>, resources: Resources): CharSequence {
        val invalidOptionGroup = ProductChangeConfiguratorViewModelOld.findInvalidOptionGroup(selection)

        // No invalid group means no error, so an empty text is returned.
        return if (invalidOptionGroup == null) {
            ""
        } else {
            // The when is an expression over the enum, so it must cover every OptionGroupType; a
            // new enum value needs a branch here. DATA_MERGED, HGB and INTERNET_SHARING share the
            // data label.
            val name = when (invalidOptionGroup.groupType) {
                OptionGroupType.TELEPHONY -> R.string.option_group_label_telephony
                OptionGroupType.DATA_MERGED -> R.string.option_group_label_data
                OptionGroupType.SMS -> R.string.option_group_label_sms
                OptionGroupType.TALVOVIO -> R.string.option_group_label_talvovio
                OptionGroupType.MUSIC -> R.string.option_group_label_music
                OptionGroupType.FAIR_CONDITIONS -> R.string.option_group_label_fair_conditions
                OptionGroupType.PLUS -> R.string.option_group_label_plus
                OptionGroupType.ROAMING -> R.string.option_group_label_roaming
                OptionGroupType.VIDEO -> R.string.option_group_label_video
                OptionGroupType.TELEPHONY_AND_SMS -> R.string.option_group_label_telephony_and_sms
                OptionGroupType.POSTPAID_LIMIT_OPTIONS -> R.string.option_group_label_postpaid_limit_options
                OptionGroupType.HGB -> R.string.option_group_label_data
                OptionGroupType.INTERNET_SHARING -> R.string.option_group_label_data
                // -1 marks a type with no label, and the group's own name is used instead; the !!
                // throws if that name is null.
                OptionGroupType.UNKNOWN -> -1
            }.let { stringId ->
                if (stringId == -1) {
                    invalidOptionGroup.name
                } else {
                    resources.getString(stringId)
                }
            }!!

            // For an SMS group, the SMS label string becomes the template's argument.
            resources.getString(
                R.string.product_change_option_configurator_error_old,
                name
            )
        }
    }

}
