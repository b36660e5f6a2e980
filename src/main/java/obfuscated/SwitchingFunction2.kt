/*
 * Packs many unrelated two-argument functions into one class, and every call dispatches on kind.
 * Some kinds cast first to a Composer, call one screen's Content-style function and return the
 * unit value. Others are predicates that combine a state with optional settings or links into a
 * Boolean. A few kinds build lists, pairs or a link state. Arguments are cast without checks, so a
 * value of the wrong type throws ClassCastException.
 */
package obfuscated

import androidx.compose.runtime.Composer
import de.talvovio.meincongstar.core.domain.Link
import de.talvovio.meincongstar.core.models.consumption.data.DataConsumption
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.features.helpandservice.LicencesScreen

/** Two-argument function whose behaviour is selected by [kind]. */
class SwitchingFunction2(val kind: Int) : NoOpFunction2 {
    /**
     * The first argument is discarded, so only kind selects the behaviour.
     */
    constructor(ignored: Int, kind: Int) : this(kind)

    /**
     * The owner is not used, and the kind is always fixed at 19, the link-state builder.
     */
    constructor(owner: LinkStateOwner) : this(19)

    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> { PlaceholderScreen.Content(ChangedFlags.update(1), first as Composer); UnitValue.INSTANCE }
        // When second is true the consumption is returned unchanged. When it is false, a copy is
        // returned with updateState set to DEVICE_IS_OFFLINE.
        1 -> { val consumption = first as DataConsumption; val loaded = second as Boolean; if (loaded) consumption else consumption.copy(updateState = UpdateState.DEVICE_IS_OFFLINE) }
        2 -> { ConsumptionSection.Content(ChangedFlags.update(1), first as Composer); UnitValue.INSTANCE }
        // The first argument is ignored, and the config is read from the holder inside second.
        3 -> (((second as ConfigHolder).holder.valueState as StateHolder7).getValue() as TypeConfig)
        // Null info counts as not supported, so the result is true only for a ready-for-activation
        // state whose info reports eSimSupported.
        4 -> { val state = first as ESimActivationViewModel.ESimState; val info = second as ESimInfo?; state is ESimActivationViewModel.ESimState.ReadyForActivationState && info?.eSimSupported ?: false }
        5 -> { val state = first as ESimActivationViewModel.ESimState; val info = second as ESimInfo?; state is ESimActivationViewModel.ESimState.ReadyForActivationState && info?.links?.link != null }
        // A null flag fails the == false test, so only an explicit false together with an
        // allocated state gives true.
        6 -> { val downloadNotEnabled = first as Boolean?; val state = second as ESimActivationViewModel.ESimState; state is ESimActivationViewModel.ESimState.AllocatedState && downloadNotEnabled == false }
        7 -> { LoadingIndicator.Content(ChangedFlags.update(1), first as Composer); UnitValue.INSTANCE }
        // A null settings object or null status passes the first test, so only an ordered or
        // dispatched status, or a Hidden ui state, gives false.
        8 -> { val uiState = first as LoadState; (second as SettingsState?)?.status?.isOrderedOrDispatched() != true && uiState != LoadState.Hidden.instance }
        9 -> { WindowInputModeSetter.setSoftInputMode(ChangedFlags.update(1), first as Composer); UnitValue.INSTANCE }
        // Both arguments are ignored, and each call builds a new TimeValue from the same packed
        // value.
        10 -> TimeValue(TimeUtils.pack(1))
        // Kinds 11 to 13 ignore first and return a two-element list of the scroll position, either
        // index and offset or the staggered indices and offsets.
        11 -> { val state = second as ListScrollState; CollectionUtils.listOf(arrayOf(state.index(), state.offset())) }
        12 -> { val state = second as GridScrollState; CollectionUtils.listOf(arrayOf(state.index(), state.offset())) }
        13 -> { val position = (second as StaggeredGridState).scrollPosition; CollectionUtils.listOf(arrayOf(position.indices, position.offsets)) }
        14 -> { DeviceHeader.Content(ChangedFlags.update(1), first as Composer); UnitValue.INSTANCE }
        15 -> { OrderSummary.Content(ChangedFlags.update(1), first as Composer); UnitValue.INSTANCE }
        // The refresh side effect runs only when the result is true. That needs a
        // start-legitimation teaser and non-null state details.
        16 -> { val teaser = first as ContractTeaser; val state = second as TeaserState?; val shouldShow = teaser is ContractTeaser.StartLegitimationTeaser && (if (state != null) state.details else null) != null; if (shouldShow) DeviceCapabilities.refresh(); shouldShow }
        17 -> { LicencesScreen.Content(ChangedFlags.update(1), first as Composer); UnitValue.INSTANCE }
        18 -> { val uiState = first as LinkState; (second as SettingsState?)?.status?.isOrderedOrDispatched() != true && uiState != LinkState.Empty }
        // Example: a crypto link whose target has a url yields one LinkItem. The result is then
        // Visible if isLoaded, or Links with that item if not. A missing link, target or url
        // leaves the list empty, which gives Empty.
        19 -> { val isLoaded = first as Boolean; val cryptoLink: CryptoLink? = (second as SettingsState?)?.cryptoLink; val links = ArrayList<LinkItem>().apply { val target = cryptoLink?.link; if (target != null) { val url = target.url; if (url != null) { add(LinkItem(Link(url, target.requiresWebtoken))) } } }; if (links.isNotEmpty()) { if (isLoaded) LinkState.Visible else LinkState.Links(links) } else LinkState.Empty }
        20 -> { SimCardLinksScreen.SimCardLinksRoute(ChangedFlags.update(1), first as Composer); UnitValue.INSTANCE }
        // The result is a pair only when both values are non-null; otherwise it is null.
        21 -> { val stop = first as ColorStop?; val activity = second as MainActivity?; if (stop != null && activity != null) ValuePair(stop, activity) else null }
        // Both inputs are logged before they are combined, and a null tracking flag counts as
        // false.
        22 -> { val enabled = first as Boolean?; val featureEnabled = second as Boolean; AppLogger.instance.log("Checking if Medallia can be used: trackingEnabled: $enabled, isFeatureEnabledByRemoteConfig: $featureEnabled"); enabled == true && featureEnabled }
        23 -> { val initialized = first as Boolean; val featureAllowed = second as Boolean; AppLogger.instance.log("Checking if Medallia can be used: isInitialized: $initialized, isFeatureAllowed: $featureAllowed"); initialized && featureAllowed }
        24 -> { ComposeButtonsLayout.Content(ChangedFlags.update(1), first as Composer); UnitValue.INSTANCE }
        25 -> { ItemsSection.Content(ChangedFlags.update(1), first as Composer); UnitValue.INSTANCE }
        26 -> { ItemsSection.Footer(ChangedFlags.update(1), first as Composer); UnitValue.INSTANCE }
        // This is true only for a non-null link when the status is not ordered or dispatched;
        // missing settings count as not ordered.
        27 -> { val link = first as Link?; val settings = second as SettingsState?; link != null && settings?.status?.isOrderedOrDispatched() != true }
        28 -> { OptionOrderCheckoutScreens.OrderCheckoutScreen(ChangedFlags.update(1), first as Composer); UnitValue.INSTANCE }
        else -> (first as IndexedLookup).lookup(second as Int?)
    }
}
