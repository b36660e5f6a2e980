/*
 * Maps each tracked screen to the name reported for it and, where one exists, to the fully
 * qualified name of the activity class that shows it. forActivityClass walks the constants in
 * declaration order and compares each stored name with the name of the given class. A screen is
 * therefore found automatically only when its constant carries a class name; constants holding
 * null have to be passed explicitly, for example to trackScreenAs of ViewAndEventTracking. Because
 * the first match wins, an earlier constant would shadow a later one that lists the same class.
 */
package de.talvovio.meincongstar.shared.tracking;

import androidx.annotation.Nullable;

import de.talvovio.meincongstar.features.main.BaseActivity;

public enum TrackedViews {
	/**
	 * With no class name, LOGIN can never be returned by forActivityClass; it is reachable only by
	 * naming the constant directly.
	 */
	LOGIN("Login", null),
	/**
	 * The strings are compared with Class.getName(), so they must be exact fully qualified names;
	 * moving or renaming an activity leaves its string stale without any compile error, and the
	 * lookup then returns null for it.
	 */
	CONTRACT_SELECTION("ContractSelection", "de.talvovio.meincongstar.features.contracts.ContractsActivity"),
	OVERVIEW("Overview", "de.talvovio.meincongstar.features.main.DashboardActivity"),
	INVOICE_TABLE_VIEW("InvoiceTable", "de.talvovio.meincongstar.features.invoices.InvoicesActivity"),
	INVOICE_VIEW("Invoice", "de.talvovio.meincongstar.features.invoices.InvoicePdfActivity"),
	USER_DATA_VIEW("UserData", "de.talvovio.meincongstar.features.mydata.MyDataActivity"),
	USER_DATA_DETAILS_VIEW("UserDataDetails", "de.talvovio.meincongstar.features.customerdata.CustomerDataActivity"),
	EDIT_USER_DATA_DETAILS("EditUserDataDetails", "de.talvovio.meincongstar.features.changecontactdata.ChangeContactDataActivity"),
	CHECK_ADDRESS("CheckAddress", "de.talvovio.meincongstar.features.addresscheck.SelectAddressActivity"),
	CONFIRM_ADDRESS("ConfirmAddress", null),
	PIN_AND_PUK_VIEW("PinAndPuk", "de.talvovio.meincongstar.features.simaccesscredentials.SimAccessCredentialsActivity"),
	LEGAL_VIEW("Legal", "de.talvovio.meincongstar.features.helpandservice.LegalActivity"),
	DATA_PRIVACY_VIEW("DataPrivacy", "de.talvovio.meincongstar.features.helpandservice.PrivacyActivity"),
	LICENSES_VIEW("Licenses", "de.talvovio.meincongstar.features.helpandservice.LicencesActivity"),
	CHARGE_OVERVIEW("ChargeOverview", "de.talvovio.meincongstar.features.topup.TopUpActivity"),
	/**
	 * Like CHARGE_ORDER through CHARGE_CASH_CODE below, this charge step has no class name, so
	 * forActivityClass cannot select it and the code showing it must pass the constant itself.
	 */
	CHARGE_VIEW("Charge", null),
	CHARGE_BANK_ACCOUNT_PENDING("ChargeBankAccountPending", null),
	ALPHACOMM_DETAILS_VIEW("AlphacommDetails", "de.talvovio.meincongstar.features.topup.ComfortTopUpActivity"),
	BANK_ACCOUNT_DATA_INPUT_VIEW("BankAccountDataInput", "de.talvovio.meincongstar.features.topup.addbankaccount.TopUpAddBankAccountActivity"),
	BANK_ACCOUNT_DATA_VIEW("BankAccountData", null),
	CHARGE_ORDER("ChargeOrder", null),
	CHARGE_FAILED("ChargeFailed", null),
	CHARGE_IN_PROGRESS("ChargeInProgress", null),
	CHARGE_CASH_CODE("ChargeCashCode", null),
	/**
	 * An activity declared as a nested class would have to be listed in the Outer$Inner form that
	 * Class.getName() returns, or it would never match.
	 */
	CHARGE_SUCCESS("ChargeSuccess", "de.talvovio.meincongstar.features.topup.success.TopUpSuccessActivity"),
	HELP_AND_SERVICE_VIEW("HelpAndService", "de.talvovio.meincongstar.features.helpandservice.service.ServiceActivity"),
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
	BOOKED_OPTION_DETAILS("BookedOptionDetails", "de.talvovio.meincongstar.features.options.classic.BookedOptionDetailActivity"),
	AVAILABLE_OPTION_DETAILS("AvailableOptionDetails", null),
	CHANGE_PASSWORD("ChangePassword", "de.talvovio.meincongstar.features.changepassword.ChangePasswordActivity"),
	WINBACK("WinBack", "de.talvovio.meincongstar.features.winback.WinBackActivity"),
	MY_CONTRACT("ContractDetails", "de.talvovio.meincongstar.features.mycontract.MyContractActivity"),
	BANK_ACCOUNT("BankAccountDetails", null),
	BANK_ACCOUNT_DETAILS_PENDING("BankAccountDetailsPending", null),
	EDIT_BANK_ACCOUNT_DETAILS("EditBankAccountDetails", "de.talvovio.meincongstar.features.changebankaccount.ChangeBankAccountActivity"),
	NO_BANK_ACCOUNT_DETAILS("NoBankAccountDetails", null),
	LEGI_PIN_VIEW("LegiPIN", "de.talvovio.meincongstar.features.legipin.LegiPinActivity"),
	PRODUCT_CHANGE_IN_PROGRESS_VIEW("ProductChangeInProgress", "de.talvovio.meincongstar.features.changetariff.ChangeTariffInProgressActivity"),
	PRODUCT_CHANGE_SELECTION_VIEW("ProductSelection", "de.talvovio.meincongstar.features.changetariff.ChangeTariffActivity"),
	PRODUCT_CHANGE_CONFIGURATION_VIEW("ProductChangeConfiguration", "de.talvovio.meincongstar.features.changetariff.ChangeTariffConfiguratorActivity"),
	PRODUCT_CHANGE_FOOTNOTE_VIEW("ProductChangeFootnote", null),
	PRODUCT_CHANGE_MORE_DETAILS_VIEW("ProductChangeMoreDetails", null),
	PRODUCT_CHANGE_CHECKOUT_VIEW("ProductChangeCheckout", "de.talvovio.meincongstar.features.changetariff.ChangeTariffShoppingCartActivity"),
	PRODUCT_CHANGE_CONFIRMATION_VIEW("ProductChangeConfirmation", "de.talvovio.meincongstar.features.changetariff.ChangeTariffOrderConfirmationActivity"),
	MESSAGE_BOARD_DETAIL_VIEW("MessageBoardDetailView", "de.talvovio.meincongstar.features.messageboard.MessageBoardDetailActivity"),
	RESET_PASSWORD_ENTER_MSISDN("ResetPasswordEnterMSISDN", "de.talvovio.meincongstar.features.resetpassword.ResetPasswordFirstStepActivity"),
	RESET_PASSWORD_ENTER_CONFIRMATION_CODE("ResetPasswordEnterConfirmationCode", "de.talvovio.meincongstar.features.resetpassword.ResetPasswordSecondStepActivity"),
	RESET_PASSWORD_SET_PASSWORD("ResetPasswordSetPassword", "de.talvovio.meincongstar.features.resetpassword.ResetPasswordThirdStepActivity"),
	PROPOSE_STORE_RATING_POPUP("StoreRatingPopup", null),
	PREFERENCES("Preferences", "de.talvovio.meincongstar.features.settings.SettingsActivity"),
	SIM_CARD_VALIDATION("SimCardValidation", "de.talvovio.meincongstar.features.activatesim.AddSimCardActivity"),
	SIM_CARD_MNP_VALIDATION("SimCardMnpValidation", "de.talvovio.meincongstar.features.activatesim.AddPosSimCardActivity"),
	SIM_CARD_ACTIVATION_CUSTOMER_INPUT("SimCardActivationCustomerInput", "de.talvovio.meincongstar.features.activatesim.createcustomer.CreateCustomerActivity"),
	SIM_CARD_ACTIVATION_CREATE_LOGIN("SimCardActivationCreateLogin", "de.talvovio.meincongstar.features.activatesim.createlogin.CreateLoginActivity"),
	SIM_CARD_ACTIVATION_CHECKOUT("SimCardActivationCheckout", "de.talvovio.meincongstar.features.activatesim.confirm.AddSimCardConfirmActivity"),
	SIM_CARD_ACTIVATION_CHECKOUT_FOOTNOTE_VIEW("SimCardActivationCheckoutFootnote", null),
	SIM_CARD_ACTIVATION_START_LEGITIMATION("SimCardActivationStartLegitimation", "de.talvovio.meincongstar.features.activatesim.startlegitimation.StartLegitimationActivity"),
	SIM_CARD_ACTIVATION_TUTORIAL("SimCardActivationTutorial", "de.talvovio.meincongstar.features.activatesim.AddSimCardTutorialActivity"),
	/**
	 * The semicolon ends the 71 constants; declaration order matters only when a new constant
	 * lists a class name that an earlier one already uses.
	 */
	CONTRACT_DETAILS_NON_ADMINISTRABLE("ContractDetailsNonAdministrable", "de.talvovio.meincongstar.features.contracts.ContractDetailsActivity");

	/**
	 * Label returned by getCommonName, independent of the constant's identifier: MY_CONTRACT
	 * carries "ContractDetails", so name() and this value must not be used interchangeably.
	 */
	private final String commonName;
	/**
	 * This is null for screens that have no activity of their own. Comparisons must therefore be
	 * made on the argument, never on this field. It holds the activity's class name, so that this
	 * enum (which ViewAndEventTracking uses) does not need the activities themselves.
	 */
	private final String activityClass;

	/**
	 * Enum constructors are implicitly private, so the listed constants are the only instances;
	 * every listed common name is non-null, while the class name may be null.
	 */
	TrackedViews(String commonName, String activityClass) {
		this.commonName = commonName;
		this.activityClass = activityClass;
	}

	public String getCommonName() {
		return commonName;
	}

	/**
	 * Does a linear search in declaration order and returns the first match, or null if no
	 * constant maps the class. The argument must be non-null, because equals is called on it. Null
	 * entries never match, since String.equals(null) is false. Only exact classes match; a subclass
	 * of a mapped activity returns null.
	 */
	@Nullable
	public static TrackedViews forActivityClass(Class<? extends BaseActivity> activityClass) {
		// values() returns a fresh copy of the constant array on every call, so each lookup
		// allocates and scans up to all 71 constants.
		for (TrackedViews view : TrackedViews.values()) {
			// Example: for DashboardActivity the name
			// "de.talvovio.meincongstar.features.main.DashboardActivity" fails against LOGIN
			// (null) and CONTRACT_SELECTION, then equals OVERVIEW's string, so OVERVIEW is
			// returned on the third iteration.
			if (activityClass.getName().equals(view.activityClass)) {
				return view;
			}
		}
		// Callers receive null here, so each one must check the result before using it, as
		// @Nullable signals.
		return null;
	}
}
