/*
 * Builds the app's table of navigable screens by registering, with a NavigationRegistry it is
 * given, one ScreenDefinition for each screen: a route string paired with a lambda that constructs
 * that screen. The single function does nothing but register, one call after another, and it
 * returns nothing. Each lambda takes the single argument the registry later supplies and hands it
 * on unchanged to the screen's constructor. Five definitions also set isFullScreen to true; the
 * rest leave that flag at whatever ScreenDefinition defaults to. Every route string here is
 * distinct, so no two definitions share a route.
 */
package de.talvovio.meincongstar.shared.screens

import de.talvovio.libs.navigation.NavigationRegistry
import de.talvovio.libs.navigation.ScreenDefinition
import de.talvovio.meincongstar.features.bankaccount.BankAccountScreen
import de.talvovio.meincongstar.features.bankaccount.ChangeBankAccountScreen
import de.talvovio.meincongstar.features.bills.BillsScreen
import de.talvovio.meincongstar.features.connectiondata.ConnectionDataScreen
import de.talvovio.meincongstar.features.contractlink.ContractLinkScreen
import de.talvovio.meincongstar.features.contracts.ContractDetailsScreen
import de.talvovio.meincongstar.features.contracts.ContractsScreen
import de.talvovio.meincongstar.features.customerdata.CustomerDataScreen
import de.talvovio.meincongstar.features.customerdata.address.SelectAddressScreen
import de.talvovio.meincongstar.features.customerdata.contact.ChangeContactDataScreen
import de.talvovio.meincongstar.features.dashboard.DashboardScreen
import de.talvovio.meincongstar.features.dashboard.messageboard.MessageBoardDetailScreen
import de.talvovio.meincongstar.features.datapasses.DataPassesScreen
import de.talvovio.meincongstar.features.datapasses.checkout.DataPassCheckoutScreen
import de.talvovio.meincongstar.features.datapasses.success.DataPassBookSuccessScreen
import de.talvovio.meincongstar.features.feedback.FeedbackScreen
import de.talvovio.meincongstar.features.helpandservice.ServiceScreen
import de.talvovio.meincongstar.features.helpandservice.optin.OptInScreen
import de.talvovio.meincongstar.features.legal.LegalScreen
import de.talvovio.meincongstar.features.legal.LicensesScreen
import de.talvovio.meincongstar.features.legipin.LegiPinScreen
import de.talvovio.meincongstar.features.login.LoginScreen
import de.talvovio.meincongstar.features.login.ReauthenticationScreen
import de.talvovio.meincongstar.features.login.SimplifiedLoginScreen
import de.talvovio.meincongstar.features.mycontract.MyContractScreen
import de.talvovio.meincongstar.features.mydata.MyDataScreen
import de.talvovio.meincongstar.features.options.OptionsScreen
import de.talvovio.meincongstar.features.options.checkout.OptionOrderCheckoutScreen
import de.talvovio.meincongstar.features.options.details.BookedOptionDetailsScreen
import de.talvovio.meincongstar.features.password.ChangePasswordScreen
import de.talvovio.meincongstar.features.password.reset.ResetPasswordStep1Screen
import de.talvovio.meincongstar.features.password.reset.ResetPasswordStep3Screen
import de.talvovio.meincongstar.features.postbox.PostboxDetailScreen
import de.talvovio.meincongstar.features.postbox.PostboxListScreen
import de.talvovio.meincongstar.features.postbox.PostboxNotContractsInfoScreen
import de.talvovio.meincongstar.features.privacy.PrivacyScreen
import de.talvovio.meincongstar.features.productchange.ProductChangeScreen
import de.talvovio.meincongstar.features.productchange.StartProductChangeScreen
import de.talvovio.meincongstar.features.productchange.bankaccount.ProductChangeBankAccountScreen
import de.talvovio.meincongstar.features.productchange.cart.ProductChangeShoppingCartScreen
import de.talvovio.meincongstar.features.productchange.configurator.ProductChangeConfiguratorScreen
import de.talvovio.meincongstar.features.productchange.confirmation.ProductChangeOrderConfirmationScreen
import de.talvovio.meincongstar.features.productchange.inprogress.ProductChangeInProgressScreen
import de.talvovio.meincongstar.features.recommendation.RecommendationScreen
import de.talvovio.meincongstar.features.recommendation.StartRecommendationScreen
import de.talvovio.meincongstar.features.settings.SettingsScreen
import de.talvovio.meincongstar.features.simcard.activate.ActivatePosSimCardScreen
import de.talvovio.meincongstar.features.simcard.activate.ActivateSimCardScreen
import de.talvovio.meincongstar.features.simcard.activate.ScanSimCardScreen
import de.talvovio.meincongstar.features.simcard.book.overview.BookSimCardOverviewScreen
import de.talvovio.meincongstar.features.simcard.book.overview.detail.MultiSimDetailScreen
import de.talvovio.meincongstar.features.simcard.manage.ConfirmMultiSimTerminationScreen
import de.talvovio.meincongstar.features.simcard.book.checkout.BookSimCardCheckoutScreen
import de.talvovio.meincongstar.features.simcard.book.success.BookSimCardSuccessScreen
import de.talvovio.meincongstar.features.simcard.book.confirmationcode.RequestConfirmationCodeScreen
import de.talvovio.meincongstar.features.simcard.esim.EsimActivationSuccessScreen
import de.talvovio.meincongstar.features.simcard.overview.SimCardOverviewListScreen
import de.talvovio.meincongstar.shared.confirmationcode.ValidateConfirmationCodeScreen
import de.talvovio.meincongstar.features.simcard.manage.ManageSimCardScreen
import de.talvovio.meincongstar.features.topup.TopUpDeepLinkScreen
import de.talvovio.meincongstar.features.topup.TopUpScreen
import de.talvovio.meincongstar.features.topup.bankaccount.TopUpAddBankAccountScreen
import de.talvovio.meincongstar.features.topup.cashcode.TopUpCashCodeScreen
import de.talvovio.meincongstar.features.topup.comfort.TopUpComfortScreen
import de.talvovio.meincongstar.features.topup.confirm.TopUpConfirmScreen
import de.talvovio.meincongstar.features.topup.directdebit.TopUpDirectDebitScreen
import de.talvovio.meincongstar.features.topup.success.TopUpSuccessScreen
import de.talvovio.meincongstar.features.widget.ConfigureDataConsumptionWidgetScreen
import de.talvovio.meincongstar.features.winback.WinbackDeepLinkScreen
import de.talvovio.meincongstar.features.winback.WinbackScreen
import de.talvovio.meincongstar.shared.deeplink.DeepLinkBrowserScreen
import de.talvovio.meincongstar.shared.dialog.FullScreenDialogScreen
import de.talvovio.meincongstar.shared.pending.PendingScreen

/**
 * Registers all screen definitions with the navigation registry.
 */
fun registerAllScreens(navigationRegistry: NavigationRegistry) {
    // The screen lambda is only stored by this call; OptInScreen is not constructed here. Kotlin
    // runs the lambda body only when the registry invokes it, so registering costs no screen
    // construction up front. Its implicit parameter it is whatever argument the registry passes at
    // that moment, forwarded unchanged.
    navigationRegistry.register(
        ScreenDefinition(
            route = "opt_in",
            screen = { OptInScreen(it) }
        )
    )
    // Each registration follows the same pattern: a route string as the key text plus a factory
    // lambda. This registry knows a screen only by that string, so changing it here without
    // changing every place that navigates by "login" would leave those places pointing at no
    // registered screen.
    navigationRegistry.register(
        ScreenDefinition(
            route = "login",
            screen = { LoginScreen(it) }
        )
    )
    // ReauthenticationScreen and SimplifiedLoginScreen come from the same login package as
    // LoginScreen but are registered under their own routes, so each can be reached on its own.
    navigationRegistry.register(
        ScreenDefinition(
            route = "reauthentication",
            screen = { ReauthenticationScreen(it) }
        )
    )
    navigationRegistry.register(
        ScreenDefinition(
            route = "simplified_login",
            screen = { SimplifiedLoginScreen(it) }
        )
    )
    // No isFullScreen argument is passed, so this definition takes the default from
    // ScreenDefinition, as do most entries in this function.
    navigationRegistry.register(
        ScreenDefinition(
            route = "dashboard",
            screen = { DashboardScreen(it) }
        )
    )
    // The route text uses snake_case, while the class is named MessageBoardDetailScreen. Routes
    // are not derived from class names anywhere in this function, so each one must be kept in step
    // by hand.
    navigationRegistry.register(
        ScreenDefinition(
            route = "message_board_detail",
            screen = { MessageBoardDetailScreen(it) }
        )
    )
    // "contract_details" and "contracts" are separate keys backed by different classes from the
    // contracts package; registration order has no bearing on which one is built, because each
    // lambda names its own class.
    navigationRegistry.register(
        ScreenDefinition(
            route = "contract_details",
            screen = { ContractDetailsScreen(it) }
        )
    )
    navigationRegistry.register(
        ScreenDefinition(
            route = "contracts",
            screen = { ContractsScreen(it) }
        )
    )
    // "my_data" and "customer_data" map to classes from two different feature packages, mydata and
    // customerdata.
    navigationRegistry.register(
        ScreenDefinition(
            route = "my_data",
            screen = { MyDataScreen(it) }
        )
    )
    navigationRegistry.register(
        ScreenDefinition(
            route = "customer_data",
            screen = { CustomerDataScreen(it) }
        )
    )
    navigationRegistry.register(
        ScreenDefinition(
            route = "my_contract",
            screen = { MyContractScreen(it) }
        )
    )
    // This "bank_account" entry is separate from "change_bank_account", "topup_add_bank_account"
    // and "product_change_bank_account" further down; each of those routes builds its own class.
    navigationRegistry.register(
        ScreenDefinition(
            route = "bank_account",
            screen = { BankAccountScreen(it) }
        )
    )
    navigationRegistry.register(
        ScreenDefinition(
            route = "legi_pin",
            screen = { LegiPinScreen(it) }
        )
    )
    // The route "book_sim_card" builds BookSimCardOverviewScreen, so this route and the class name
    // differ by the Overview suffix.
    navigationRegistry.register(
        ScreenDefinition(
            route = "book_sim_card",
            screen = { BookSimCardOverviewScreen(it) }
        )
    )
    // The route uses the plural "details" while the class is MultiSimDetailScreen. Anyone
    // navigating here must use the route text as written, not a form derived from the class name.
    navigationRegistry.register(
        ScreenDefinition(
            route = "multi_sim_details",
            screen = { MultiSimDetailScreen(it) }
        )
    )
    // ConfirmMultiSimTerminationScreen is imported from the simcard.manage package even though it
    // is registered among the simcard.book entries.
    navigationRegistry.register(
        ScreenDefinition(
            route = "confirm_multi_sim_termination",
            screen = { ConfirmMultiSimTerminationScreen(it) }
        )
    )
    // book_sim_card_checkout
    navigationRegistry.register(
        ScreenDefinition(
            route = "book_sim_card_checkout",
            screen = { BookSimCardCheckoutScreen(it) }
        )
    )
    // book_sim_card_success
    navigationRegistry.register(
        ScreenDefinition(
            route = "book_sim_card_success",
            screen = { BookSimCardSuccessScreen(it) }
        )
    )
    // sim_card_request_confirmation_code
    navigationRegistry.register(
        ScreenDefinition(
            route = "sim_card_request_confirmation_code",
            screen = { RequestConfirmationCodeScreen(it) }
        )
    )
    // validate_confirmation_code
    navigationRegistry.register(
        ScreenDefinition(
            route = "validate_confirmation_code",
            screen = { ValidateConfirmationCodeScreen(it) }
        )
    )
    // manage_sim_card
    navigationRegistry.register(
        ScreenDefinition(
            route = "manage_sim_card",
            screen = { ManageSimCardScreen(it) }
        )
    )
    // From this registration onward no per-entry marker comments are present, unlike the
    // book_sim_card_checkout through manage_sim_card block above, but every call keeps the same
    // shape.
    navigationRegistry.register(
        ScreenDefinition(
            route = "sim_card_overview_list",
            screen = { SimCardOverviewListScreen(it) }
        )
    )
    navigationRegistry.register(
        ScreenDefinition(
            route = "privacy",
            screen = { PrivacyScreen(it) }
        )
    )
    // The top-up group starts here. Each step, such as cash code, success, add bank account,
    // confirm, direct debit and comfort, has its own route, and the routes all share the "topup"
    // prefix.
    navigationRegistry.register(
        ScreenDefinition(
            route = "topup",
            screen = { TopUpScreen(it) }
        )
    )
    navigationRegistry.register(
        ScreenDefinition(
            route = "topup_cash_code",
            screen = { TopUpCashCodeScreen(it) }
        )
    )
    navigationRegistry.register(
        ScreenDefinition(
            route = "topup_success",
            screen = { TopUpSuccessScreen(it) }
        )
    )
    navigationRegistry.register(
        ScreenDefinition(
            route = "topup_add_bank_account",
            screen = { TopUpAddBankAccountScreen(it) }
        )
    )
    navigationRegistry.register(
        ScreenDefinition(
            route = "topup_confirm",
            screen = { TopUpConfirmScreen(it) }
        )
    )
    // The first of the five definitions that pass isFullScreen = true. What the flag changes is
    // decided by code that reads ScreenDefinition, not here; this function only records the value.
    navigationRegistry.register(
        ScreenDefinition(
            route = "topup_deeplink",
            isFullScreen = true,
            screen = { TopUpDeepLinkScreen(it) }
        )
    )
    // "topup_direct_debit" and "topup_comfort" are registered after "topup_deeplink", which splits
    // the top-up group, but each call stands alone, so the order within this block carries no
    // meaning of its own.
    navigationRegistry.register(
        ScreenDefinition(
            route = "topup_direct_debit",
            screen = { TopUpDirectDebitScreen(it) }
        )
    )
    navigationRegistry.register(
        ScreenDefinition(
            route = "topup_comfort",
            screen = { TopUpComfortScreen(it) }
        )
    )
    // "options" is registered here, while its follow-up routes "option_order_checkout" and
    // "booked_option_details" come later, after "data_passes".
    navigationRegistry.register(
        ScreenDefinition(
            route = "options",
            screen = { OptionsScreen(it) }
        )
    )
    navigationRegistry.register(
        ScreenDefinition(
            route = "settings",
            screen = { SettingsScreen(it) }
        )
    )
    navigationRegistry.register(
        ScreenDefinition(
            route = "service",
            screen = { ServiceScreen(it) }
        )
    )
    navigationRegistry.register(
        ScreenDefinition(
            route = "bills",
            screen = { BillsScreen(it) }
        )
    )
    // "legal" and "licenses" are backed by two classes from the same legal package and registered
    // as separate routes.
    navigationRegistry.register(
        ScreenDefinition(
            route = "legal",
            screen = { LegalScreen(it) }
        )
    )
    navigationRegistry.register(
        ScreenDefinition(
            route = "licenses",
            screen = { LicensesScreen(it) }
        )
    )
    navigationRegistry.register(
        ScreenDefinition(
            route = "feedback",
            screen = { FeedbackScreen(it) }
        )
    )
    navigationRegistry.register(
        ScreenDefinition(
            route = "connection_data",
            screen = { ConnectionDataScreen(it) }
        )
    )
    // "winback" is registered without isFullScreen, while its deep-link counterpart just below
    // sets it to true, so the two entry points to the winback feature differ in that flag.
    navigationRegistry.register(
        ScreenDefinition(
            route = "winback",
            screen = { WinbackScreen(it) }
        )
    )
    // The second of the five definitions with isFullScreen = true; like "topup_deeplink", it is a
    // deep-link variant of a feature whose main route leaves the flag at its default.
    navigationRegistry.register(
        ScreenDefinition(
            route = "winback_deeplink",
            isFullScreen = true,
            screen = { WinbackDeepLinkScreen(it) }
        )
    )
    // "contract_link" is the third definition with isFullScreen = true and has no companion route
    // without the flag in this function.
    navigationRegistry.register(
        ScreenDefinition(
            route = "contract_link",
            isFullScreen = true,
            screen = { ContractLinkScreen(it) }
        )
    )
    // DeepLinkBrowserScreen lives in the shared.deeplink package rather than a feature package. It
    // is the fourth definition marked isFullScreen = true.
    navigationRegistry.register(
        ScreenDefinition(
            route = "deep_link_browser",
            isFullScreen = true,
            screen = { DeepLinkBrowserScreen(it) }
        )
    )
    // "data_passes" is registered here, but its checkout and success routes are registered much
    // later, near the end of the function.
    navigationRegistry.register(
        ScreenDefinition(
            route = "data_passes",
            screen = { DataPassesScreen(it) }
        )
    )
    navigationRegistry.register(
        ScreenDefinition(
            route = "option_order_checkout",
            screen = { OptionOrderCheckoutScreen(it) }
        )
    )
    navigationRegistry.register(
        ScreenDefinition(
            route = "booked_option_details",
            screen = { BookedOptionDetailsScreen(it) }
        )
    )
    // "start_recommendation" and "recommendation" build two different classes from the
    // recommendation package.
    navigationRegistry.register(
        ScreenDefinition(
            route = "start_recommendation",
            screen = { StartRecommendationScreen(it) }
        )
    )
    navigationRegistry.register(
        ScreenDefinition(
            route = "recommendation",
            screen = { RecommendationScreen(it) }
        )
    )
    // The SIM activation routes "activate_sim_card", "scan_sim_card" and "activate_pos_sim_card"
    // all build classes from the simcard.activate package.
    navigationRegistry.register(
        ScreenDefinition(
            route = "activate_sim_card",
            screen = { ActivateSimCardScreen(it) }
        )
    )
    navigationRegistry.register(
        ScreenDefinition(
            route = "scan_sim_card",
            screen = { ScanSimCardScreen(it) }
        )
    )
    navigationRegistry.register(
        ScreenDefinition(
            route = "activate_pos_sim_card",
            screen = { ActivatePosSimCardScreen(it) }
        )
    )
    // Despite its name, "full_screen_dialog" does not set isFullScreen, so it takes
    // ScreenDefinition's default for that flag.
    navigationRegistry.register(
        ScreenDefinition(
            route = "full_screen_dialog",
            screen = { FullScreenDialogScreen(it) }
        )
    )
    // "change_contact_data" and "select_address" both build classes from subpackages of
    // customerdata but are keyed independently of the "customer_data" route.
    navigationRegistry.register(
        ScreenDefinition(
            route = "change_contact_data",
            screen = { ChangeContactDataScreen(it) }
        )
    )
    navigationRegistry.register(
        ScreenDefinition(
            route = "select_address",
            screen = { SelectAddressScreen(it) }
        )
    )
    // The product-change group starts here. Each step, from configurator through cart, bank
    // account, order confirmation and in-progress, is its own route with the "product_change"
    // prefix.
    navigationRegistry.register(
        ScreenDefinition(
            route = "product_change",
            screen = { ProductChangeScreen(it) }
        )
    )
    navigationRegistry.register(
        ScreenDefinition(
            route = "product_change_configurator",
            screen = { ProductChangeConfiguratorScreen(it) }
        )
    )
    navigationRegistry.register(
        ScreenDefinition(
            route = "product_change_shopping_cart",
            screen = { ProductChangeShoppingCartScreen(it) }
        )
    )
    navigationRegistry.register(
        ScreenDefinition(
            route = "product_change_bank_account",
            screen = { ProductChangeBankAccountScreen(it) }
        )
    )
    navigationRegistry.register(
        ScreenDefinition(
            route = "product_change_order_confirmation",
            screen = { ProductChangeOrderConfirmationScreen(it) }
        )
    )
    navigationRegistry.register(
        ScreenDefinition(
            route = "product_change_in_progress",
            screen = { ProductChangeInProgressScreen(it) }
        )
    )
    // "start_product_change" is the fifth and last definition with isFullScreen = true; the other
    // product-change routes above it leave the flag unset.
    navigationRegistry.register(
        ScreenDefinition(
            route = "start_product_change",
            isFullScreen = true,
            screen = { StartProductChangeScreen(it) }
        )
    )
    // ChangeBankAccountScreen comes from the bankaccount package, the same package as the
    // "bank_account" entry registered near the top.
    navigationRegistry.register(
        ScreenDefinition(
            route = "change_bank_account",
            screen = { ChangeBankAccountScreen(it) }
        )
    )
    // This route carries the "_screen" suffix, as does "postbox_not_contracts_info_screen" at the
    // end; most other routes do not, so the suffix cannot be added or dropped by rule.
    navigationRegistry.register(
        ScreenDefinition(
            route = "pending_screen",
            screen = { PendingScreen(it) }
        )
    )
    navigationRegistry.register(
        ScreenDefinition(
            route = "change_password",
            screen = { ChangePasswordScreen(it) }
        )
    )
    // The password-reset routes are numbered "reset_password_step_1" and "reset_password_step_3",
    // and each is registered under exactly that text.
    navigationRegistry.register(
        ScreenDefinition(
            route = "reset_password_step_1",
            screen = { ResetPasswordStep1Screen(it) }
        )
    )
    navigationRegistry.register(
        ScreenDefinition(
            route = "reset_password_step_3",
            screen = { ResetPasswordStep3Screen(it) }
        )
    )
    // "data_pass_checkout" and "data_pass_book_success" use the singular "data_pass", while the
    // list route above is "data_passes".
    navigationRegistry.register(
        ScreenDefinition(
            route = "data_pass_checkout",
            screen = { DataPassCheckoutScreen(it) }
        )
    )
    navigationRegistry.register(
        ScreenDefinition(
            route = "data_pass_book_success",
            screen = { DataPassBookSuccessScreen(it) }
        )
    )
    // EsimActivationSuccessScreen comes from the simcard.esim package and is registered away from
    // the other SIM card routes.
    navigationRegistry.register(
        ScreenDefinition(
            route = "esim_activation_success",
            screen = { EsimActivationSuccessScreen(it) }
        )
    )
    // ConfigureDataConsumptionWidgetScreen is built from the widget feature package and, like the
    // others, only when the registry calls its lambda.
    navigationRegistry.register(
        ScreenDefinition(
            route = "configure_data_consumption_widget",
            screen = { ConfigureDataConsumptionWidgetScreen(it) }
        )
    )
    // The postbox group closes the function with three routes: list, detail and an info screen,
    // each backed by its own class from the postbox package.
    navigationRegistry.register(
        ScreenDefinition(
            route = "postbox_list",
            screen = { PostboxListScreen(it) }
        )
    )
    navigationRegistry.register(
        ScreenDefinition(
            route = "postbox_detail",
            screen = { PostboxDetailScreen(it) }
        )
    )
    // This is the last registration. After it the function returns, and the registry holds
    // whatever it keeps from the calls above.
    navigationRegistry.register(
        ScreenDefinition(
            route = "postbox_not_contracts_info_screen",
            screen = { PostboxNotContractsInfoScreen(it) }
        )
    )
}
