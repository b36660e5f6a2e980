/*
 * Sealed set of events the contract screen can emit: clicks, cancels, retries and a None value.
 * Plain object events carry no data. ContextEvent subclasses carry the Context their handler
 * needs. RetryLaunchLink wraps such an event so it can be replayed.
 */
package obfuscated

import android.content.Context

sealed class ContractScreenEvent {
    data object CancelLaunchLink : ContractScreenEvent()
    data object CancelLoadContract : ContractScreenEvent()
    data object ClickBills : ContractScreenEvent()
    data class ClickBookPartnerCard(override val context: Context) : ContextEvent(context)
    data object ClickConnectionData : ContractScreenEvent()
    data object ClickDatapasses : ContractScreenEvent()
    data class ClickDeviceManagement(override val context: Context) : ContextEvent(context)
    data class ClickDevicePurchase(override val context: Context) : ContextEvent(context)
    data class ClickInstallmentPlans(override val context: Context) :
        ContextEvent(context)

    data object ClickMyContract : ContractScreenEvent()
    data object ClickOptions : ContractScreenEvent()
    data object ClickPinPukOverview : ContractScreenEvent()
    data object ClickProductChange : ContractScreenEvent()
    data class ClickProlongContract(override val context: Context) : ContextEvent(context)
    data object ClickRevokeContractTermination : ContractScreenEvent()
    data class ClickRouterSetup(override val context: Context) : ContextEvent(context)
    data object ClickSimCardOverview : ContractScreenEvent()
    data class ClickThirdPartyLockCard(override val context: Context) : ContextEvent(context)
    data object ClickTopUp : ContractScreenEvent()
    data object None : ContractScreenEvent()

    /**
     * Base class for clicks that need a Context. Each subclass overrides context in its primary
     * constructor, so the context is part of that data class's equals, hashCode and copy.
     */
    abstract class ContextEvent(open val context: Context) : ContractScreenEvent()

    /**
     * Keeps the original ContextEvent, with its Context, so the same link launch can be sent again
     * after a failure.
     */
    data class RetryLaunchLink(val openLinkEvent: ContextEvent) : ContractScreenEvent()

    data object RetryLoadContract : ContractScreenEvent()
}
