package de.talvovio.meincongstar.shared.tracking;

import androidx.annotation.Nullable;

import de.talvovio.meincongstar.features.activatesim.AddPosSimCardActivity;
import de.talvovio.meincongstar.features.activatesim.AddSimCardActivity;
import de.talvovio.meincongstar.features.activatesim.AddSimCardTutorialActivity;
import de.talvovio.meincongstar.features.activatesim.confirm.AddSimCardConfirmActivity;
import de.talvovio.meincongstar.features.activatesim.createcustomer.CreateCustomerActivity;
import de.talvovio.meincongstar.features.activatesim.createlogin.CreateLoginActivity;
import de.talvovio.meincongstar.features.activatesim.startlegitimation.StartLegitimationActivity;
import de.talvovio.meincongstar.features.addresscheck.SelectAddressActivity;
import de.talvovio.meincongstar.features.changebankaccount.ChangeBankAccountActivity;
import de.talvovio.meincongstar.features.changecontactdata.ChangeContactDataActivity;
import de.talvovio.meincongstar.features.changepassword.ChangePasswordActivity;
import de.talvovio.meincongstar.features.changetariff.ChangeTariffActivity;
import de.talvovio.meincongstar.features.changetariff.ChangeTariffConfiguratorActivity;
import de.talvovio.meincongstar.features.changetariff.ChangeTariffInProgressActivity;
import de.talvovio.meincongstar.features.changetariff.ChangeTariffOrderConfirmationActivity;
import de.talvovio.meincongstar.features.changetariff.ChangeTariffShoppingCartActivity;
import de.talvovio.meincongstar.features.contracts.ContractDetailsActivity;
import de.talvovio.meincongstar.features.contracts.ContractsActivity;
import de.talvovio.meincongstar.features.customerdata.CustomerDataActivity;
import de.talvovio.meincongstar.features.helpandservice.LegalActivity;
import de.talvovio.meincongstar.features.helpandservice.LicencesActivity;
import de.talvovio.meincongstar.features.helpandservice.PrivacyActivity;
import de.talvovio.meincongstar.features.helpandservice.service.ServiceActivity;
import de.talvovio.meincongstar.features.invoices.InvoicePdfActivity;
import de.talvovio.meincongstar.features.invoices.InvoicesActivity;
import de.talvovio.meincongstar.features.legipin.LegiPinActivity;
import de.talvovio.meincongstar.features.main.BaseActivity;
import de.talvovio.meincongstar.features.main.MainActivity;
import de.talvovio.meincongstar.features.messageboard.MessageBoardDetailActivity;
import de.talvovio.meincongstar.features.mycontract.MyContractActivity;
import de.talvovio.meincongstar.features.mydata.MyDataActivity;
import de.talvovio.meincongstar.features.options.classic.BookedOptionDetailActivity;
import de.talvovio.meincongstar.features.resetpassword.ResetPasswordFirstStepActivity;
import de.talvovio.meincongstar.features.resetpassword.ResetPasswordSecondStepActivity;
import de.talvovio.meincongstar.features.resetpassword.ResetPasswordThirdStepActivity;
import de.talvovio.meincongstar.features.settings.SettingsActivity;
import de.talvovio.meincongstar.features.simaccesscredentials.SimAccessCredentialsActivity;
import de.talvovio.meincongstar.features.topup.ComfortTopUpActivity;
import de.talvovio.meincongstar.features.topup.TopUpActivity;
import de.talvovio.meincongstar.features.topup.addbankaccount.TopUpAddBankAccountActivity;
import de.talvovio.meincongstar.features.topup.success.TopUpSuccessActivity;
import de.talvovio.meincongstar.features.winback.WinBackActivity;

/**
 * Maps each tracked screen to the name reported to the tracking provider and, where one exists,
 * the activity that shows it. Entries with a null activity class can never be found through
 * forActivityClass, so they can only be tracked by naming the constant explicitly, for example
 * through trackScreenAs.
 */
public enum TrackedViews {
	LOGIN("Login", null),
	CONTRACT_SELECTION("ContractSelection", ContractsActivity.class),
	OVERVIEW("Overview", MainActivity.class),
	INVOICE_TABLE_VIEW("InvoiceTable", InvoicesActivity.class),
	INVOICE_VIEW("Invoice", InvoicePdfActivity.class),
	USER_DATA_VIEW("UserData", MyDataActivity.class),
	USER_DATA_DETAILS_VIEW("UserDataDetails", CustomerDataActivity.class),
	EDIT_USER_DATA_DETAILS("EditUserDataDetails", ChangeContactDataActivity.class),
	CHECK_ADDRESS("CheckAddress", SelectAddressActivity.class),
	PIN_AND_PUK_VIEW("PinAndPuk", SimAccessCredentialsActivity.class),
	LEGAL_VIEW("Legal", LegalActivity.class),
	DATA_PRIVACY_VIEW("DataPrivacy", PrivacyActivity.class),
	LICENSES_VIEW("Licenses", LicencesActivity.class),
	CHARGE_OVERVIEW("ChargeOverview", TopUpActivity.class),
	CHARGE_VIEW("Charge", null),
	CHARGE_BANK_ACCOUNT_PENDING("ChargeBankAccountPending", null),
	ALPHACOMM_DETAILS_VIEW("AlphacommDetails", ComfortTopUpActivity.class),
	BANK_ACCOUNT_DATA_INPUT_VIEW("BankAccountDataInput", TopUpAddBankAccountActivity.class),
	BANK_ACCOUNT_DATA_VIEW("BankAccountData", null),
	CHARGE_ORDER("ChargeOrder", null),
	CHARGE_FAILED("ChargeFailed", null),
	CHARGE_IN_PROGRESS("ChargeInProgress", null),
	CHARGE_CASH_CODE("ChargeCashCode", null),
	CHARGE_SUCCESS("ChargeSuccess", TopUpSuccessActivity.class),
	HELP_AND_SERVICE_VIEW("HelpAndService", ServiceActivity.class),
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
	BOOKED_OPTION_DETAILS("BookedOptionDetails", BookedOptionDetailActivity.class),
	AVAILABLE_OPTION_DETAILS("AvailableOptionDetails", null),
	CHANGE_PASSWORD("ChangePassword", ChangePasswordActivity.class),
	WINBACK("WinBack", WinBackActivity.class),
	MY_CONTRACT("ContractDetails", MyContractActivity.class),
	BANK_ACCOUNT("BankAccountDetails", null),
	BANK_ACCOUNT_DETAILS_PENDING("BankAccountDetailsPending", null),
	EDIT_BANK_ACCOUNT_DETAILS("EditBankAccountDetails", ChangeBankAccountActivity.class),
	NO_BANK_ACCOUNT_DETAILS("NoBankAccountDetails", null),
	LEGI_PIN_VIEW("LegiPIN", LegiPinActivity.class),
	PRODUCT_CHANGE_IN_PROGRESS_VIEW("ProductChangeInProgress", ChangeTariffInProgressActivity.class),
	PRODUCT_CHANGE_SELECTION_VIEW("ProductSelection", ChangeTariffActivity.class),
	PRODUCT_CHANGE_CONFIGURATION_VIEW("ProductChangeConfiguration", ChangeTariffConfiguratorActivity.class),
	PRODUCT_CHANGE_FOOTNOTE_VIEW("ProductChangeFootnote", null),
	PRODUCT_CHANGE_MORE_DETAILS_VIEW("ProductChangeMoreDetails", null),
	PRODUCT_CHANGE_CHECKOUT_VIEW("ProductChangeCheckout", ChangeTariffShoppingCartActivity.class),
	PRODUCT_CHANGE_CONFIRMATION_VIEW("ProductChangeConfirmation", ChangeTariffOrderConfirmationActivity.class),
	MESSAGE_BOARD_DETAIL_VIEW("MessageBoardDetailView", MessageBoardDetailActivity.class),
	RESET_PASSWORD_ENTER_MSISDN("ResetPasswordEnterMSISDN", ResetPasswordFirstStepActivity.class),
	RESET_PASSWORD_ENTER_CONFIRMATION_CODE("ResetPasswordEnterConfirmationCode", ResetPasswordSecondStepActivity.class),
	RESET_PASSWORD_SET_PASSWORD("ResetPasswordSetPassword", ResetPasswordThirdStepActivity.class),
	PROPOSE_STORE_RATING_POPUP("StoreRatingPopup", null),
	PREFERENCES("Preferences", SettingsActivity.class),
	SIM_CARD_VALIDATION("SimCardValidation", AddSimCardActivity.class),
	SIM_CARD_MNP_VALIDATION("SimCardMnpValidation", AddPosSimCardActivity.class),
	SIM_CARD_ACTIVATION_CUSTOMER_INPUT("SimCardActivationCustomerInput", CreateCustomerActivity.class),
	SIM_CARD_ACTIVATION_CREATE_LOGIN("SimCardActivationCreateLogin", CreateLoginActivity.class),
	SIM_CARD_ACTIVATION_CHECKOUT("SimCardActivationCheckout", AddSimCardConfirmActivity.class),
	SIM_CARD_ACTIVATION_CHECKOUT_FOOTNOTE_VIEW("SimCardActivationCheckoutFootnote", null),
	SIM_CARD_ACTIVATION_START_LEGITIMATION("SimCardActivationStartLegitimation", StartLegitimationActivity.class),
	SIM_CARD_ACTIVATION_TUTORIAL("SimCardActivationTutorial", AddSimCardTutorialActivity.class),
	/**
	 * Each activity class should appear on at most one constant. If two constants share a class,
	 * forActivityClass returns the one declared first, so reordering the constants changes which
	 * name is reported.
	 */
	CONTRACT_DETAILS_NON_ADMINISTRABLE("ContractDetailsNonAdministrable", ContractDetailsActivity.class);

	/**
	 * This is the name sent to the tracking provider. It does not always match the constant name:
	 * MY_CONTRACT reports "ContractDetails" and PRODUCT_CHANGE_SELECTION_VIEW reports
	 * "ProductSelection". Renaming a value here changes the reported data, not just the code.
	 */
	private final String commonName;
	/**
	 * This is null for screens that have no activity of their own. Comparisons must therefore be
	 * made on the argument, never on this field.
	 */
	private final Class<? extends BaseActivity> activityClass;

	TrackedViews(String commonName, Class<? extends BaseActivity> activityClass) {
		this.commonName = commonName;
		this.activityClass = activityClass;
	}

	public String getCommonName() {
		return commonName;
	}

	/**
	 * Does a linear search in declaration order and returns the first match, or null if no
	 * constant maps the class. The argument must be non-null, because equals is called on it. Null
	 * entries never match, since Class.equals(null) is false. Only exact classes match; a subclass
	 * of a mapped activity returns null.
	 */
	@Nullable
	public static TrackedViews forActivityClass(Class<? extends BaseActivity> activityClass) {
		for (TrackedViews view : TrackedViews.values()) {
			// The call is made on the argument rather than on view.activityClass, so that
			// constants with a null class are skipped instead of throwing.
			if (activityClass.equals(view.activityClass)) {
				return view;
			}
		}
		// Callers must handle a null result, which covers both unmapped activities and the many
		// constants that have no activity.
		return null;
	}
}
