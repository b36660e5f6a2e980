/*
 * Sets up the contract feature when the app starts. It names CoreInitializer and
 * DeeplinkInitializer as dependencies and adds the contract model module to the injector. It then
 * registers navigation targets for the contract and SIM card screens and maps deeplink names onto
 * paths under /contract. Both registries are taken from the injector inside initialize. Shutdown
 * does nothing.
 */
package de.talvovio.meincongstar.features.contract

import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.CoreInitializer
import de.talvovio.meincongstar.core.deeplink.DeeplinkInitializer
import obfuscated.AppInitializer
import de.talvovio.injection.Injector
import obfuscated.DataClassAnnotation
import obfuscated.DeeplinkAction
import obfuscated.DeeplinkRegistry
import obfuscated.DeeplinkTarget
import obfuscated.GeneratedMarker
import obfuscated.NavTarget
import obfuscated.NavigationRegistry
import de.talvovio.meincongstar.features.simcard.overview_list.SimCardListScreen
import de.talvovio.meincongstar.features.simcard.book.overview.BookSimCardOverviewScreen
import de.talvovio.meincongstar.features.simcard.book.overview.detail.MultiSimDetailScreen
import de.talvovio.meincongstar.features.simcard.manage.ConfirmMultiSimTerminationScreen
import de.talvovio.meincongstar.features.simcard.book.checkout.BookSimCardCheckoutScreen
import de.talvovio.meincongstar.features.simcard.book.confirmationcode.RequestConfirmationCodeScreen
import de.talvovio.meincongstar.features.simcard.book.success.BookSimCardSuccessScreen
import de.talvovio.meincongstar.features.simcard.manage.ManageSimCardScreen
import de.talvovio.meincongstar.features.mycontract.MyContractScreen

@GeneratedMarker
@DataClassAnnotation
class ContractInitializer : AppInitializer {

    override fun dependencies(): List<Class<out AppInitializer>> =
        listOf<Class<out AppInitializer>>(
CoreInitializer::class.java,
      DeeplinkInitializer::class.java
    )


    override fun initialize(app: TalvovioApp) {
    // The module class is written with its full package name, features.contracts, rather than
    // imported.
    Injector.get().registerModule(de.talvovio.meincongstar.features.contracts.ContractModelModule())
    val navigation = Injector.get().get<NavigationRegistry>()
          // Each target pairs a route name, display options and a lambda that builds the screen
          // from its argument. Only contract (false) and contract_link (true) pass an explicit
          // flag; every other target uses the default options.
          navigation.register(NavTarget("contract", NavTarget.DisplayOptions(false), { ContractScreen(it) }))
          navigation.register(NavTarget("my_contract", NavTarget.DisplayOptions(), { MyContractScreen(it) }))
          navigation.register(NavTarget("contract_link", NavTarget.DisplayOptions(true), { ContractLinkScreen(it) }))
          // The SIM card list the contract screen opens (and the "/contract/sim_card_overview_list" links).
          navigation.register(NavTarget("sim_card_overview_list", NavTarget.DisplayOptions(), { SimCardListScreen(it) }))
          // The list's and the options' book action ("book_sim_card", opening BookSimCardOverviewScreen).
          navigation.register(NavTarget("book_sim_card", NavTarget.DisplayOptions(), { BookSimCardOverviewScreen(it) }))
          // The overview's multi-SIM details page (BookSimCardOverviewScreen's MultiSimDetails event).
          navigation.register(NavTarget("multi_sim_details", NavTarget.DisplayOptions(), { MultiSimDetailScreen(it) }))
          // The booking's next steps: the code request, (the shared "validate_confirmation_code",) the checkout, the success.
          navigation.register(NavTarget("sim_card_request_confirmation_code", NavTarget.DisplayOptions(), { RequestConfirmationCodeScreen(it) }))
          navigation.register(NavTarget("book_sim_card_checkout", NavTarget.DisplayOptions(), { BookSimCardCheckoutScreen(it) }))
          navigation.register(NavTarget("book_sim_card_success", NavTarget.DisplayOptions(), { BookSimCardSuccessScreen(it) }))
          // Entry to SIM card management, whose termination confirmation is the next target.
          navigation.register(NavTarget("manage_sim_card", NavTarget.DisplayOptions(), { ManageSimCardScreen(it) }))
          // The manage screen's multi-SIM termination confirmation (its NavigateToConfirmMultiSim action).
          navigation.register(NavTarget("confirm_multi_sim_termination", NavTarget.DisplayOptions(), { ConfirmMultiSimTerminationScreen(it) }))
    val deeplinks = Injector.get().get<DeeplinkRegistry>()
                      // Each OpenView maps a deeplink name to a path and the key "contract".
                      // CONTRACT and MYCONTRACT both open the plain /contract path.
                      deeplinks.register(DeeplinkAction.OpenView("CONTRACT", "/contract", "contract"))
          deeplinks.register(DeeplinkAction.OpenView("MYCONTRACT", "/contract", "contract"))
          // CONTRACT_DETAILS and REVOKE_TERMINATION open /contract/my_contract with no extra
          // value.
          deeplinks.register(DeeplinkAction.OpenView("CONTRACT_DETAILS", "/contract/my_contract", "contract"))
          // The DeeplinkTarget form adds a third value, TERMINATE_CONTRACT. That value is all that
          // separates this link from CONTRACT_DETAILS.
          deeplinks.register(DeeplinkAction.OpenView("TERMINATION", DeeplinkTarget("/contract/my_contract", "contract", "TERMINATE_CONTRACT")))
          // DEVICE_PURCHASE and PROLONG_CONTRACT lead to the same contract_link screen.
          deeplinks.register(DeeplinkAction.OpenView("DEVICE_PURCHASE", "/contract/contract_link", "contract"))
          deeplinks.register(DeeplinkAction.OpenView("PROLONG_CONTRACT", "/contract/contract_link", "contract"))
          // This also targets the plain /contract path, but it carries MANAGE_DEVICES as its third
          // value.
          deeplinks.register(DeeplinkAction.OpenView("MANAGE_DEVICES", DeeplinkTarget("/contract", "contract", "MANAGE_DEVICES")))
          deeplinks.register(DeeplinkAction.OpenView("REVOKE_TERMINATION", "/contract/my_contract", "contract"))
    }
    /**
     * Nothing registered in initialize is removed here.
     */
    override fun shutdown(app: TalvovioApp) {
    }
}
