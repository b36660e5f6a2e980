package de.talvovio.meincongstar.features.contract

import android.content.Context

/**
 * What the contract tab's view sends to [ContractViewModel.onEvent]. Entries that open an
 * external link carry the Context to launch it from ([LinkOpenEvent]), so a failed launch can be
 * retried with the same event.
 */
sealed class ContractEvent {

    sealed class LinkOpenEvent(private val context: Context) : ContractEvent() {
        fun context(): Context = context
    }

    data object ClearError : ContractEvent()
    data class NestedEvent(val inner: ContractEvent) : ContractEvent()
    data object OpenWebScreen : ContractEvent()
    data object OpenDataPasses : ContractEvent()
    data object OpenMyContract : ContractEvent()
    data object OpenOptions : ContractEvent()
    class OpenProlongContract(context: Context) : LinkOpenEvent(context)
    class OpenDevicePurchase(context: Context) : LinkOpenEvent(context)
    class OpenInstallmentPlans(context: Context) : LinkOpenEvent(context)
    class OpenPartnerCard(context: Context) : LinkOpenEvent(context)
    data object OpenSimCard : ContractEvent()
    data object OpenSimCardList : ContractEvent()
    data object OpenProductChange : ContractEvent()
    class BlockThirdParty(context: Context) : LinkOpenEvent(context)
    data object OpenBills : ContractEvent()
    data object OpenConnectionData : ContractEvent()
    data object OpenTopup : ContractEvent()
    data object Reload : ContractEvent()
    data object NavigateUp : ContractEvent()
    class OpenDeviceManagement(context: Context) : LinkOpenEvent(context)
    class CancelContract(context: Context) : LinkOpenEvent(context)
    data object KeepContract : ContractEvent()
}
