/*
 * Derives display items for the current contract's active phone, SMS and data contingents. The
 * contract stream is subscribed on the io scheduler, shared, switched to the main thread and
 * reduced to a prepaid flag plus the booked options whose status group is ACTIVE. An error is
 * logged and becomes null. Each contingent LiveData maps that data through findMixItem and
 * buildMixItem, which pick the first option of the group type, fill in a placeholder amount and a
 * default unit, and choose prepaid or postpaid icon and color.
 */
package de.talvovio.meincongstar.features.currentmix

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import de.talvovio.injection.ViewModelInject
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.contracts.ContractModel
import de.talvovio.meincongstar.features.main.mars.OptionGroupType
import de.talvovio.meincongstar.features.main.mars.OptionStatusGroup
import de.talvovio.meincongstar.features.main.mars.ServicePresentation
import de.talvovio.meincongstar.shared.domain.BookedOption
import de.talvovio.meincongstar.shared.util.RXLiveData
import androidx.lifecycle.map
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class CurrentMixViewModel @ViewModelInject constructor(
        private val resources: Resources,
        model: ContractModel
) : ViewModel() {

    private val currentMixData = RXLiveData<CurrentMixData?>(
            model
                .getCurrentContractObservable()
                .subscribeOn(Schedulers.io())
                .share()
                .observeOn(AndroidSchedulers.mainThread())
                .map { contract ->
                    val isPrepaid = contract.product.presentation == ServicePresentation.PRE_PAID_MIXER
                    val options = contract.bookedOptions
                        .filter { it.status.group == OptionStatusGroup.ACTIVE }

                    CurrentMixData(
                            isPrepaid = isPrepaid,
                            options = options
                    )
                }
                .doOnError { e -> Timber.e(e, "Couldn't get data for current mix values") }
                .onErrorReturn { null },
            true
    )

    init {
        currentMixData.map { mixData -> mixData?.isPrepaid ?: false }
    }

    val phoneContingent: LiveData<MixItem?> = currentMixData.map { mixData -> findMixItem(mixData, OptionGroupType.TELEPHONY) }

    val smsContingent: LiveData<MixItem?> = currentMixData.map { mixData -> findMixItem(mixData, OptionGroupType.SMS) }

    val dataContingent: LiveData<MixItem?> = currentMixData.map { mixData -> findMixItem(mixData, OptionGroupType.DATA) }

    /**
     * For a type outside the three supported ones, getDefaultUnit throws whenever the option gives
     * no unit. The else branch therefore returns null only when a unit is present.
     */
    private fun buildMixItem(isPrepaid: Boolean, type: OptionGroupType, option: BookedOption?): MixItem? {
        val amount = option?.contingentAmount ?: resources.getString(R.string.null_string)
        val unit: String = option?.contingentUnit ?: getDefaultUnit(type)
        // The label is current_mix_label formatted with the amount first and the unit second.
        val label = resources.getString(R.string.current_mix_label, amount, unit)

        return when (type) {
            OptionGroupType.TELEPHONY -> MixItem(
                    icon = if (isPrepaid) R.drawable.ic_phone_prepaid else R.drawable.ic_phone_postpaid,
                    text = label,
                    color = if (isPrepaid) R.color.mixer_prepaid_phone_calls else R.color.mixer_postpaid_phone_calls
            )
            OptionGroupType.SMS -> MixItem(
                    icon = if (isPrepaid) R.drawable.ic_sms_prepaid else R.drawable.ic_sms_postpaid,
                    text = label,
                    color = if (isPrepaid) R.color.mixer_prepaid_sms else R.color.mixer_postpaid_sms
            )
            OptionGroupType.DATA -> MixItem(
                    icon = if (isPrepaid) R.drawable.ic_surf_prepaid else R.drawable.ic_surf_postpaid,
                    text = label,
                    color = if (isPrepaid) R.color.mixer_prepaid_data else R.color.mixer_postpaid_data
            )
            else -> null
        }
    }

    private fun getDefaultUnit(type: OptionGroupType): String {
        return when (type) {
            OptionGroupType.TELEPHONY -> resources.getString(R.string.mixer_phone_default_unit)
            OptionGroupType.SMS -> resources.getString(R.string.mixer_sms_default_unit)
            OptionGroupType.DATA -> resources.getString(R.string.mixer_data_default_unit)
            else -> throw IllegalArgumentException("Option type $type is not supported in current mix!")
        }
    }

    private fun findMixItem(mixData: CurrentMixData?, type: OptionGroupType): MixItem? {
        val isPrepaid = mixData?.isPrepaid ?: false
        // If several active options share the group type, only the first in list order is shown.
        val option = mixData?.options
            ?.firstOrNull {
                it?.groupType == type
            }

        return buildMixItem(isPrepaid, type, option)
    }

    /**
     * icon is a drawable resource id and color a color resource id, both picked by the prepaid
     * flag.
     */
    data class MixItem(
            val icon: Int,
            val text: String,
            val color: Int
    )

    /**
     * options holds only the options whose status group is ACTIVE, already filtered when the data
     * was built.
     */
    private data class CurrentMixData(
            val isPrepaid: Boolean,
            val options: List<BookedOption>
    )
}
