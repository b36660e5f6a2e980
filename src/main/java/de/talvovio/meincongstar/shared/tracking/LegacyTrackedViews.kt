/*
 * Lists the app's legacy tracked screens. Each constant pairs a fixed common-name string with an
 * optional activity class and a trackAsEvent flag that defaults to true. The companion lookup
 * turns an activity's class back into its constant by scanning values() in declaration order and
 * comparing classes with ==. Only constants that carry a class can ever be returned, and if a
 * class were listed twice, the earlier constant would win. Constants whose class is null can only
 * be obtained by naming them directly.
 */
package de.talvovio.meincongstar.shared.tracking

import de.talvovio.meincongstar.features.activatesim.AddPosSimCardActivity
import de.talvovio.meincongstar.features.activatesim.AddSimCardActivity
import de.talvovio.meincongstar.features.activatesim.AddSimCardTutorialActivity
import de.talvovio.meincongstar.features.activatesim.confirm.AddSimCardConfirmActivity
import de.talvovio.meincongstar.features.activatesim.createcustomer.CreateCustomerActivity
import de.talvovio.meincongstar.features.activatesim.createlogin.CreateLoginActivity
import de.talvovio.meincongstar.features.activatesim.startlegitimation.StartLegitimationActivity
import de.talvovio.meincongstar.features.addresscheck.SelectAddressActivity
import de.talvovio.meincongstar.features.bookdatapasses.ChooseFromAvailableDataPassesActivity
import de.talvovio.meincongstar.features.bookdatapasses.DataPassBookSuccessActivity
import de.talvovio.meincongstar.features.bookdatapasses.DataPassCheckoutActivity
import de.talvovio.meincongstar.features.changebankaccount.ChangeBankAccountActivity
import de.talvovio.meincongstar.features.changecontactdata.ChangeContactDataActivity
import de.talvovio.meincongstar.features.changepassword.ChangePasswordActivity
import de.talvovio.meincongstar.features.changetariff.ChangeTariffActivity
import de.talvovio.meincongstar.features.changetariff.ChangeTariffConfiguratorActivity
import de.talvovio.meincongstar.features.changetariff.ChangeTariffInProgressActivity
import de.talvovio.meincongstar.features.changetariff.ChangeTariffOrderConfirmationActivity
import de.talvovio.meincongstar.features.changetariff.ChangeTariffShoppingCartActivity
import de.talvovio.meincongstar.features.contracts.ContractDetailsActivity
import de.talvovio.meincongstar.features.contracts.ContractsActivity
import de.talvovio.meincongstar.features.customerdata.CustomerDataActivity
import de.talvovio.meincongstar.features.helpandservice.LegalActivity
import de.talvovio.meincongstar.features.helpandservice.LicencesActivity
import de.talvovio.meincongstar.features.helpandservice.privacy.PrivacyActivity
import de.talvovio.meincongstar.features.helpandservice.service.ServiceActivity
import de.talvovio.meincongstar.features.legipin.LegiPinActivity
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.features.main.MainActivity
import de.talvovio.meincongstar.features.messageboard.MessageBoardDetailActivity
import de.talvovio.meincongstar.features.mycontract.MyContractActivity
import de.talvovio.meincongstar.features.mydata.MyDataActivity
import de.talvovio.meincongstar.features.options.classic.BookedOptionDetailActivity
import de.talvovio.meincongstar.features.pinpuks.PinPuksActivity
import de.talvovio.meincongstar.features.resetpassword.ResetPasswordFirstStepActivity
import de.talvovio.meincongstar.features.resetpassword.ResetPasswordSecondStepActivity
import de.talvovio.meincongstar.features.resetpassword.ResetPasswordThirdStepActivity
import de.talvovio.meincongstar.features.settings.SettingsActivity
import de.talvovio.meincongstar.features.topup.ComfortTopUpActivity
import de.talvovio.meincongstar.features.topup.TopUpActivity
import de.talvovio.meincongstar.features.topup.addbankaccount.TopUpAddBankAccountActivity
import de.talvovio.meincongstar.features.topup.success.TopUpSuccessActivity
import de.talvovio.meincongstar.features.winback.WinBackActivity

/**
 * commonName is the string each constant carries and is independent of the constant's Kotlin name,
 * so renaming a constant leaves it unchanged. activityClass is private and is read only by
 * findByActivityClass. trackAsEvent stays at its default true except in the last five constants.
 */
enum class LegacyTrackedViews(
    val commonName: String,
    private val activityClass: Class<out BaseActivity>?,
    val trackAsEvent: Boolean = true
) {

    // Views
    LOGIN("Login", null),
    CONTRACT_SELECTION("ContractSelection", ContractsActivity::class.java),
    /**
     * The lookup compares exact classes, so a subclass of MainActivity, or of any other listed
     * activity, gets null rather than its parent's constant.
     */
    OVERVIEW("Overview", MainActivity::class.java),
    /**
     * InvoiceTable and the invoice and EVN views after it have no activity class, so
     * findByActivityClass never returns them.
     */
    INVOICE_TABLE_VIEW("InvoiceTable", null),
    INVOICE_VIEW("Invoice", null),
    EVN_TABLE_VIEW("EVNTable", null),
    EVN_VIEW("EVN", null),
    USER_DATA_VIEW("UserData", MyDataActivity::class.java),
    USER_DATA_DETAILS_VIEW("UserDataDetails", CustomerDataActivity::class.java),
    EDIT_USER_DATA_DETAILS("EditUserDataDetails", ChangeContactDataActivity::class.java),
    CHECK_ADDRESS("CheckAddress", SelectAddressActivity::class.java),
    PIN_AND_PUK_VIEW("PinAndPuk", PinPuksActivity::class.java),
    LEGAL_VIEW("Legal", LegalActivity::class.java),
    DATA_PRIVACY_VIEW("DataPrivacy", PrivacyActivity::class.java),
    LICENSES_VIEW("Licenses", LicencesActivity::class.java),
    CHARGE_OVERVIEW("ChargeOverview", TopUpActivity::class.java),
    /**
     * Of the charge-related constants, only CHARGE_OVERVIEW, ALPHACOMM_DETAILS_VIEW,
     * BANK_ACCOUNT_DATA_INPUT_VIEW and CHARGE_SUCCESS name an activity; the rest pass null and are
     * never returned by the class lookup.
     */
    CHARGE_VIEW("Charge", null),
    CHARGE_BANK_ACCOUNT_PENDING("ChargeBankAccountPending", null),
    ALPHACOMM_DETAILS_VIEW("AlphacommDetails", ComfortTopUpActivity::class.java),
    BANK_ACCOUNT_DATA_INPUT_VIEW(
        "BankAccountDataInput",
        TopUpAddBankAccountActivity::class.java
    ),
    BANK_ACCOUNT_DATA_VIEW("BankAccountData", null),
    CHARGE_ORDER("ChargeOrder", null),
    CHARGE_FAILED("ChargeFailed", null),
    CHARGE_IN_PROGRESS("ChargeInProgress", null),
    CHARGE_CASH_CODE("ChargeCashCode", null),
    CHARGE_SUCCESS("ChargeSuccess", TopUpSuccessActivity::class.java),
    /**
     * Only this constant maps to ServiceActivity; every constant after it, up to
     * OPTION_MIXER_ORDER_VIEW, passes null.
     */
    HELP_AND_SERVICE_VIEW("HelpAndService", ServiceActivity::class.java),
    TALVOVIO_HELP_VIEW("TalvovioHelp", null),
    ASK_SOPHIE_VIEW("AskSophie", null),
    SERVICE_CHAT_VIEW("ServiceChat", null),
    SUPPORT_FORUM_VIEW("SupportForum", null),
    IMPRINT_VIEW("Imprint", null),
    CUSTOMER_INFORMATION_VIEW("CustomerInformation", null),
    TERMS_AND_CONDITIONS_VIEW("TermsAndConditions", null),
    RECOMMENDATION_VIEW("Recommendation", null),
    REPORT_IDEA_VIEW("ReportIdea", null),
    REPORT_ISSUE_VIEW("ReportIssue", null),
    OPTIONS_MIXER_VIEW("OptionsMixer", null),
    OPTIONS_VIEW("Options", null),
    OPTION_MIXER_ORDER_VIEW("OptionMixerOrder", null),
    BOOKED_OPTION_DETAILS("BookedOptionDetails", BookedOptionDetailActivity::class.java),
    AVAILABLE_OPTION_DETAILS("AvailableOptionDetails", null),
    CHANGE_PASSWORD("ChangePassword", ChangePasswordActivity::class.java),
    WINBACK("WinBack", WinBackActivity::class.java),
    /**
     * The constant name and the common name differ here: MY_CONTRACT carries "ContractDetails",
     * while CONTRACT_DETAILS_NON_ADMINISTRABLE below is the one tied to ContractDetailsActivity.
     */
    MY_CONTRACT("ContractDetails", MyContractActivity::class.java),
    BANK_ACCOUNT("BankAccountDetails", null),
    BANK_ACCOUNT_DETAILS_PENDING("BankAccountDetailsPending", null),
    EDIT_BANK_ACCOUNT_DETAILS("EditBankAccountDetails", ChangeBankAccountActivity::class.java),
    NO_BANK_ACCOUNT_DETAILS("NoBankAccountDetails", null),
    LEGI_PIN_VIEW("LegiPIN", LegiPinActivity::class.java),
    PRODUCT_CHANGE_IN_PROGRESS_VIEW(
        "ProductChangeInProgress",
        ChangeTariffInProgressActivity::class.java
    ),
    /**
     * Carries "ProductSelection", without the ProductChange prefix that the neighbouring
     * product-change constants use.
     */
    PRODUCT_CHANGE_SELECTION_VIEW("ProductSelection", ChangeTariffActivity::class.java),
    PRODUCT_CHANGE_CONFIGURATION_VIEW(
        "ProductChangeConfiguration",
        ChangeTariffConfiguratorActivity::class.java
    ),
    PRODUCT_CHANGE_FOOTNOTE_VIEW("ProductChangeFootnote", null),
    PRODUCT_CHANGE_MORE_DETAILS_VIEW("ProductChangeMoreDetails", null),
    PRODUCT_CHANGE_CHECKOUT_VIEW(
        "ProductChangeCheckout",
        ChangeTariffShoppingCartActivity::class.java
    ),
    PRODUCT_CHANGE_CONFIRMATION_VIEW(
        "ProductChangeConfirmation",
        ChangeTariffOrderConfirmationActivity::class.java
    ),
    /**
     * Unlike most common names here, this one keeps a "View" suffix; the enum stores every string
     * exactly as written and adds or strips nothing.
     */
    MESSAGE_BOARD_DETAIL_VIEW("MessageBoardDetailView", MessageBoardDetailActivity::class.java),
    /**
     * The three reset-password constants map one-to-one onto the first, second and third step
     * activities, in that order.
     */
    RESET_PASSWORD_ENTER_MSISDN(
        "ResetPasswordEnterMSISDN",
        ResetPasswordFirstStepActivity::class.java
    ),
    RESET_PASSWORD_ENTER_CONFIRMATION_CODE(
        "ResetPasswordEnterConfirmationCode",
        ResetPasswordSecondStepActivity::class.java
    ),
    RESET_PASSWORD_SET_PASSWORD(
        "ResetPasswordSetPassword",
        ResetPasswordThirdStepActivity::class.java
    ),
    PROPOSE_STORE_RATING_POPUP("StoreRatingPopup", null),
    PREFERENCES("Preferences", SettingsActivity::class.java),
    SIM_CARD_VALIDATION("SimCardValidation", AddSimCardActivity::class.java),
    SIM_CARD_MNP_VALIDATION("SimCardMnpValidation", AddPosSimCardActivity::class.java),
    SIM_CARD_ACTIVATION_CUSTOMER_INPUT(
        "SimCardActivationCustomerInput",
        CreateCustomerActivity::class.java
    ),
    SIM_CARD_ACTIVATION_CREATE_LOGIN(
        "SimCardActivationCreateLogin",
        CreateLoginActivity::class.java
    ),
    SIM_CARD_ACTIVATION_CHECKOUT(
        "SimCardActivationCheckout",
        AddSimCardConfirmActivity::class.java
    ),
    /**
     * The checkout footnote has no activity of its own, so a lookup for AddSimCardConfirmActivity
     * yields SIM_CARD_ACTIVATION_CHECKOUT, never this constant.
     */
    SIM_CARD_ACTIVATION_CHECKOUT_FOOTNOTE_VIEW("SimCardActivationCheckoutFootnote", null),
    SIM_CARD_ACTIVATION_START_LEGITIMATION(
        "SimCardActivationStartLegitimation",
        StartLegitimationActivity::class.java
    ),
    SIM_CARD_ACTIVATION_TUTORIAL(
        "SimCardActivationTutorial",
        AddSimCardTutorialActivity::class.java
    ),
    CONTRACT_DETAILS_NON_ADMINISTRABLE(
        "ContractDetailsNonAdministrable",
        ContractDetailsActivity::class.java
    ),

    /**
     * From here to the end, each constant passes false for trackAsEvent and uses a lower
     * snake_case common name instead of the camel case above; these are the only constants with a
     * false flag.
     */
    DATA_OPTION_OVERVIEW(
        "data_option_overview",
        ChooseFromAvailableDataPassesActivity::class.java,
        false
    ),
    DATA_OPTION_ORDER_SUCCESSFUL(
        "data_option_order_successful",
        DataPassBookSuccessActivity::class.java,
        false
    ),
    /**
     * The detail view is tied to DataPassCheckoutActivity, so the class lookup for that activity
     * returns this constant.
     */
    DATA_OPTION_DETAILVIEW("data_option_detailview", DataPassCheckoutActivity::class.java, false),

    /**
     * Both connection-data-report constants have no activity class, so they can only be obtained
     * by direct reference, not through findByActivityClass.
     */
    CONNECTION_DATA_REPORT_SETTINGS("connection_data_report_settings", null, false),
    CONNECTION_DATA_REPORT("connection_data_report", null, false);

    companion object {
        /**
         * Returns the first constant, in declaration order, whose activityClass equals the
         * argument, or null if none does. For example, ContractsActivity::class.java yields
         * CONTRACT_SELECTION, while an activity absent from the table yields null.
         */
        fun findByActivityClass(activityClass: Class<out BaseActivity>): LegacyTrackedViews? {
            // values() builds a fresh array on every call, and the loop is linear over all
            // constants, so a miss always costs one full pass.
            for (views in values()) {
                // == on Class objects matches only the exact same class; a constant with a null
                // activityClass never equals the non-null argument.
                if (activityClass == views.activityClass) {
                    return views
                }
            }
            // Reached when no constant names this class, so callers must handle a null result.
            return null
        }
    }
}
