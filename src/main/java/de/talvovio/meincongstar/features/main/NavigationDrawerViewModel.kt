/*
 * Fills the navigation drawer's header and menu entries from the selected contract. refresh()
 * starts loading contract summaries, option groups and the active contract in parallel. It then
 * applies the cached contract through updateContract and picks the recommend text from the active
 * contract. After the other two loads finish, it keeps collecting contract emissions.
 * updateContract maps each contract onto observable fields and launches an avatar lookup that
 * replaces headerAvatar. Texts, colors and avatars are built from resources at construction, and
 * the header background follows the xmas flag.
 */
package de.talvovio.meincongstar.features.main

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.injection.ViewModelInject
import androidx.lifecycle.MutableLiveData
import de.talvovio.livedata.map
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.ContractSummariesRepository
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.features.contracts.avatar.AvatarModel
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.features.options.OptionGroupsModel
import de.talvovio.meincongstar.features.snow.XmasTimeModel
import de.talvovio.meincongstar.shared.domain.MSISDN
import de.talvovio.meincongstar.shared.util.BindableField
import obfuscated.ContractDetails
import de.talvovio.meincongstar.shared.util.BuildFlavor
import de.talvovio.meincongstar.shared.util.asLiveData
import de.talvovio.meincongstar.shared.util.awaitFirst
import de.talvovio.meincongstar.shared.util.buildText
import de.talvovio.meincongstar.shared.util.loadDrawable
import de.talvovio.meincongstar.shared.util.toLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

open class NavigationDrawerViewModel @ViewModelInject internal constructor(
    private val resources: Resources,
    private val optionGroupsModel: OptionGroupsModel,
    private val contractModel: SelectedContractRepository,
    private val contractSummariesRepository: ContractSummariesRepository,
    private val avatarModel: AvatarModel,
    xmasTimeModel: XmasTimeModel,
) : ViewModel() {

    open val loading = BindableField(false)

    /** The header's progress flag ([loading]). */
    val progressVisible get() = loading

    open val postPaid = MutableLiveData(false)

    open val prePaid = MutableLiveData(false)

    /**
     * Whether option management entries are enabled, converted from the option model's flow.
     */
    open val optionGroupsEnabled = optionGroupsModel.hasActionableOptionsFlow.toLiveData()


    /**
     * Set only by updateContract and null when there is no contract or no links; read together
     * with prolongable.
     */
    open var prolongationUrl: String? = null

    /**
     * True only while prolongationUrl is non-null and non-empty.
     */
    open val prolongable = MutableLiveData(false)

    open var devicePurchaseUrl: String? = null

    open val devicePurchasable = MutableLiveData(false)

    open fun dismissHint() {
        contractModel.markContractLoading()
    }

    open val productName = BindableField<String>()

    /** The header's title: the contract's tariff. */
    val title get() = productName

    open val contractTypeLabel = MutableLiveData<String?>(null)

    open val phoneNumber = BindableField<String>()

    /** The header's subtitle: the contract's phone number. */
    val subtitle get() = phoneNumber

    /************************ Formatting and Styling *****************************/

    private val externalIcon = loadDrawable(resources, R.drawable.ic_external_tintable)

    @ColorRes
    private val textColorRes = R.color.on_surface

    private val textSizePx = resources.getDimensionPixelSize(R.dimen.navigation_drawer_text_size)

    /**
     * Legacy recommend label with the tintable external icon; if buildText yields null, an empty
     * text is used instead.
     */
    private val legacyRecommendText = buildText(
        resources,
        null,
        resources.getText(R.string.legacy_recommend),
        textSizePx,
        externalIcon,
        textColorRes,
    ) ?: ""

    /**
     * Plain recommend label without the icon, shown when the active contract reports mgm as
     * available.
     */
    private val recommendText = resources.getText(R.string.recommend)

    /**
     * Starts with the legacy text until refresh() has loaded the active contract.
     */
    open val recommendTextLiveData = MutableLiveData<CharSequence>(legacyRecommendText)

    /**
     * Resolved once per build flavor: background on talvovio builds, secondary otherwise.
     */
    open val backgroundColor = ResourcesCompat.getColor(
        resources,
            if (BuildFlavor.isTalvovio()) R.color.background
                else R.color.secondary,
        null
    )

    val xmasTime = xmasTimeModel.observeXmasTime().asLiveData(true)

    /**
     * A false or null xmas value both select the normal header drawable.
     */
    @DrawableRes
    private val headerBackgroundResId: LiveData<Int> = xmasTime.map {
        when (it) {
            true -> R.drawable.drawer_header_background_xmas
            else -> R.drawable.drawer_header_background
        }
    }

    /**
     * Re-resolves the drawable each time the chosen resource id changes.
     */
    open val headerBackground: LiveData<Drawable?> = headerBackgroundResId.map {
        ResourcesCompat.getDrawable(resources, it, null)
    }


    /**
     * Chooses the fallback avatar per build flavor; builds that are neither talvovio nor japan use
     * the launcher icon.
     */
    @DrawableRes
    private val logoResId = when {
        BuildFlavor.isTalvovio() -> R.drawable.ic_talvovio_logo_plain
        BuildFlavor.isJapan() -> R.drawable.ic_nav_drawer_logo_ja
        else -> R.mipmap.ic_launcher_penny
    }

    /**
     * isBackup = true marks the flavor logo as a placeholder rather than the user's avatar.
     */
    private val defaultAvatar = HeaderAvatar(
        ResourcesCompat.getDrawable(
            resources,
            logoResId,
            null
        ),
        isBackup = true
    )

    open val headerAvatar = MutableLiveData(defaultAvatar)

    val prolongContractTitle = resources.getString(R.string.prolong_contract_title)

    val devicePurchaseTitle = resources.getString(R.string.device_purchase_title)

    /**
     * Both texts are nullable because buildText may return null.
     */
    open val prolongContractText = buildText(resources, null, prolongContractTitle, textSizePx, externalIcon, textColorRes )

    open val devicePurchaseText = buildText(resources, null, devicePurchaseTitle, textSizePx, externalIcon, textColorRes )

    /*****************************************************************************/

    private var contractUpdateJob: Job? = null

    /**
     * Holds the collector started by refresh() so a later refresh can cancel it.
     */
    private var refreshJob: Job? = null

    /**
     * A null contract clears product, type label, tariff flags and links and returns early. It
     * leaves phoneNumber, headerAvatar and any running avatar job untouched.
     */
    open fun updateContract(contract: ContractDetails?) {
        if (contract == null) {
            productName.value = null
            contractTypeLabel.value = null
            postPaid.value = false
            prePaid.value = false
            prolongationUrl = null
            devicePurchaseUrl = null
            prolongable.value = false
            devicePurchasable.value = false
            return
        } else {
            productName.value = contract.product.name
            // Homespot is checked first, so a post-paid homespot product is still labelled
            // Homespot; any type other than POST_PAID counts as Prepaid.
            contractTypeLabel.value = when {
                contract.product.homespot -> "Homespot"

                contract.product.type == ProductType.POST_PAID -> "Postpaid"
                else -> "Prepaid"
            }
            // Without an msisdn the phone number becomes null.
            phoneNumber.value = contract.msisdn?.let { MSISDN(it.areaCode, it.number).toFormattedPhoneNumberString() }
            postPaid.value = contract.product.type == ProductType.POST_PAID
            // For a type that is neither POST_PAID nor PRE_PAID, both flags end up false.
            prePaid.value = contract.product.type == ProductType.PRE_PAID

            contract.links.let { links ->
                if (links == null) {
                    prolongationUrl = null
                    devicePurchaseUrl = null
                    prolongable.value = false
                    devicePurchasable.value = false
                } else {
                    prolongationUrl = links.contractProlongation?.url
                    devicePurchaseUrl = links.devicePurchase?.url
                    // An empty URL string counts as missing, so links with url = "" give
                    // prolongable = false.
                    prolongable.value = !prolongationUrl.isNullOrEmpty()
                    devicePurchasable.value = !devicePurchaseUrl.isNullOrEmpty()
                }
            }
        }

        // Cancels the previous lookup so an older contract's avatar cannot overwrite a newer one.
        // If the new contract has no msisdn, the old avatar stays.
        contractUpdateJob?.cancel()
        contract.msisdn?.let { msisdn ->
            contractUpdateJob = viewModelScope.launch {
                try {
                    // Only the first emission is taken; loading runs on the IO scheduler and the
                    // result is delivered on the main thread.
                    val avatar = avatarModel.observeAvatar(MSISDN(msisdn.areaCode, msisdn.number))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .awaitFirst()
                    val bitmap = avatar?.bitmap
                    val avatarDrawable = if (avatar != null && bitmap != null) {
                        BitmapDrawable(resources, bitmap)
                    } else null

                    // When there is no avatar or bitmap, the default logo is shown and flagged as
                    // backup.
                    headerAvatar.value = HeaderAvatar(
                        drawable = avatarDrawable ?: defaultAvatar.drawable,
                        isBackup = avatarDrawable == null
                    )

                } catch (e: Exception) {
                    // On failure headerAvatar keeps its previous value.
                    Timber.e(e, "Couldn't get avatar from model")
                }
            }
        }
    }

    /**
     * Refreshes the state of this view
     */
    open fun refresh() {
        // Without a selected contract refresh() does nothing.
        if (contractModel.hasContractSelected()) {
            // The three loads run concurrently with each other and with the job launched below.
            val contractListReload = viewModelScope.async {
                contractSummariesRepository.getContractSummaries(0)
            }
            // Errors are logged and swallowed, so awaitAll further down does not fail because of
            // option groups.
            val requestOptionGroups = viewModelScope.async {
                try {
                    optionGroupsModel.updateOptionGroups()
                } catch (e: Exception) {
                    Timber.w(
                        e,
                        "Could not obtain option groups from server! Option management is enabled by default"
                    )
                }
            }

            val activeContract = viewModelScope.async {
                contractModel.getContractById(0)
            }

            // Ensures only one refresh collector is active at a time.
            refreshJob?.cancel()
            refreshJob = viewModelScope.launch {
                try {
                    // Shows the cached contract immediately, before any network result arrives.
                    updateContract(contractModel.observeContract().value)
                    // If loading the active contract throws, control jumps to the catch below and
                    // collection never starts.
                    val restfulContractDto = activeContract.await()

                    recommendTextLiveData.value =
                        if (restfulContractDto.mgm.available) recommendText
                        else legacyRecommendText

                    // wait for jobs to finish before collecting active contract
                    awaitAll(contractListReload, requestOptionGroups)

                    // Runs until the next call to refresh() or until viewModelScope is cancelled,
                    // calling updateContract for every emitted contract.
                    contractModel.observeContract().collect { updateContract(it) }
                } catch (e: Exception) {
                    // Any failure ends this refresh, and the drawer keeps whatever values were set
                    // before it.
                    Timber.w(e, "Could not update navigation drawer.")
                }
            }
        }
    }
}
