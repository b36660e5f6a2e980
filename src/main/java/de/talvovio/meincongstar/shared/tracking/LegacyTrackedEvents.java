/*
 * Declares a fixed set of LegacyTrackedEvent constants, each built once from two or three strings
 * and shared by every caller that names the field. Interface fields are implicitly public, static
 * and final. None is a compile-time constant, so all are created in textual order when the
 * interface is first initialized. Neighbouring fields share the same first constructor argument,
 * such as login, drawer navigation, options or charge. The second argument varies per field, and
 * some fields add a third string. One field is filled by a static factory method, and the last
 * region passes null as the first argument.
 */
package de.talvovio.meincongstar.shared.tracking;

/**
 * Serves only as a holder of constants: it declares no abstract methods, so nothing has to
 * implement it. A class that does implement it can use the field names without the
 * LegacyTrackedEvents prefix.
 */
public interface LegacyTrackedEvents {

    /**
     * login, loginSuccess and loginFailed share the first argument login and differ in the second
     * and third strings. The Java field name is never passed to the constructor, so renaming a
     * field leaves its strings unchanged, and editing a string leaves the field name unchanged.
     */
    LegacyTrackedEvent login = new LegacyTrackedEvent("login", "login", "success");
    LegacyTrackedEvent loginSuccess = new LegacyTrackedEvent("login", "loginSuccess", "usernameIdentifier");
    LegacyTrackedEvent loginFailed = new LegacyTrackedEvent("login", "loginFailed", "usernameIdentifier");
    LegacyTrackedEvent tapForgetPassword = new LegacyTrackedEvent("login", "tapForgetPassword", "leaveApp");
    /**
     * Uses the two-argument constructor. The overload is chosen at compile time by argument count,
     * so adding or dropping a third string changes which constructor runs.
     */
    LegacyTrackedEvent tapDataPrivacy = new LegacyTrackedEvent("login", "tapDataPrivacy");

    /**
     * Drawer fields carry a drawer prefix because several of their second strings recur under
     * other first arguments. tapOptions and tapCharge recur under overview, and tapChangeTariff,
     * tapProlongContract and tapPurchaseDevice recur under user data. Interface fields share one
     * namespace, so the prefix keeps the Java names distinct. Between such events only the first
     * argument differs.
     */
    LegacyTrackedEvent drawerTapOverview = new LegacyTrackedEvent("drawer navigation", "tapOverview");
    LegacyTrackedEvent drawerTapOptions = new LegacyTrackedEvent("drawer navigation", "tapOptions");
    LegacyTrackedEvent drawerTapChangeTariff = new LegacyTrackedEvent("drawer navigation", "tapChangeTariff");
    LegacyTrackedEvent drawerTapCharge = new LegacyTrackedEvent("drawer navigation", "tapCharge");
    LegacyTrackedEvent drawerTapInvoiceList = new LegacyTrackedEvent("drawer navigation", "tapInvoiceList");
    LegacyTrackedEvent drawerTapUserData = new LegacyTrackedEvent("drawer navigation", "tapUserData");
    LegacyTrackedEvent drawerTapHelpAndService = new LegacyTrackedEvent("drawer navigation", "tapHelpAndService");
    LegacyTrackedEvent drawerTapContractSelection = new LegacyTrackedEvent("drawer navigation", "tapContractSelection");
    LegacyTrackedEvent drawerLogout = new LegacyTrackedEvent("drawer navigation", "logout");
    LegacyTrackedEvent drawerTapPreferences = new LegacyTrackedEvent("drawer navigation", "tapPreferences");
    LegacyTrackedEvent drawerTapProlongContract = new LegacyTrackedEvent("drawer navigation", "tapProlongContract");
    LegacyTrackedEvent drawerTapPurchaseDevice = new LegacyTrackedEvent("drawer navigation", "tapPurchaseDevice");

    /**
     * selectedContract takes a third string. The four avatar and picture fields that follow switch
     * to snake_case second strings such as tap_edit_avatar, so the string style is not uniform
     * even within one first-argument group.
     */
    LegacyTrackedEvent selectedContract = new LegacyTrackedEvent("contract selection", "selectedContract", "productID");
    LegacyTrackedEvent contractSelectionTapEditAvatar = new LegacyTrackedEvent("contract selection", "tap_edit_avatar");
    LegacyTrackedEvent tapChoosePresetPicture = new LegacyTrackedEvent("contract selection", "tap_choose_preset_picture");
    LegacyTrackedEvent tapChooseTakePicture = new LegacyTrackedEvent("contract selection", "tap_choose_take_picture");
    LegacyTrackedEvent tapChooseOwnPicture = new LegacyTrackedEvent("contract selection", "tap_choose_own_picture");

    LegacyTrackedEvent tapPhoneConsumptionDetails = new LegacyTrackedEvent("overview", "tapPhoneConsumptionDetails");
    LegacyTrackedEvent tapMessageConsumptionDetails = new LegacyTrackedEvent("overview", "tapMessageConsumptionDetails");
    LegacyTrackedEvent tapDataConsumptionDetails = new LegacyTrackedEvent("overview", "tapDataConsumptionDetails");
    /**
     * Same second string as drawerTapOptions but a different first argument. The two are
     * separately constructed objects, so comparing them with == yields false.
     */
    LegacyTrackedEvent overviewTapOptions = new LegacyTrackedEvent("overview", "tapOptions");
    LegacyTrackedEvent overviewTapCharge = new LegacyTrackedEvent("overview", "tapCharge");
    /**
     * Belongs to the overview group even though the win back group further down uses similar
     * second strings.
     */
    LegacyTrackedEvent tapWinBackIcon = new LegacyTrackedEvent("overview", "tapWinBackIcon");
    LegacyTrackedEvent tapDatapass = new LegacyTrackedEvent("overview", "tapDatapass");

    /**
     * In the options group, the plain tap fields use two arguments. The cancel and order fields
     * that follow add the third string success.
     */
    LegacyTrackedEvent tapData = new LegacyTrackedEvent("options", "tapData");
    LegacyTrackedEvent tapPhone = new LegacyTrackedEvent("options", "tapPhone");
    LegacyTrackedEvent tapMessage = new LegacyTrackedEvent("options", "tapMessage");
    LegacyTrackedEvent tapC2C = new LegacyTrackedEvent("options", "tapC2C");
    LegacyTrackedEvent tapMusic = new LegacyTrackedEvent("options", "tapMusic");
    LegacyTrackedEvent tapFairFlat = new LegacyTrackedEvent("options", "tapFairFlat");
    LegacyTrackedEvent tapPhoneAndMessage = new LegacyTrackedEvent("options", "tapPhoneAndMessage");
    LegacyTrackedEvent tapVideo = new LegacyTrackedEvent("options", "tapVideo");
    /**
     * Cancel fields follow tapBooked plus kind plus Cancel, and order fields follow tapBookable
     * plus kind plus Order. Both cover the same seven kinds: Data, Phone, Message, C2C, Music,
     * PhoneAndMessage and Video. tapFairFlat and tapPIB have a tap field only.
     */
    LegacyTrackedEvent tapBookedDataCancel = new LegacyTrackedEvent("options", "tapBookedDataCancel", "success");
    LegacyTrackedEvent tapBookedPhoneCancel = new LegacyTrackedEvent("options", "tapBookedPhoneCancel", "success");
    LegacyTrackedEvent tapBookedMessageCancel = new LegacyTrackedEvent("options", "tapBookedMessageCancel", "success");
    LegacyTrackedEvent tapBookedC2CCancel = new LegacyTrackedEvent("options", "tapBookedC2CCancel", "success");
    LegacyTrackedEvent tapBookedMusicCancel = new LegacyTrackedEvent("options", "tapBookedMusicCancel", "success");
    LegacyTrackedEvent tapBookedPhoneAndMessageCancel = new LegacyTrackedEvent("options", "tapBookedPhoneAndMessageCancel", "success");
    LegacyTrackedEvent tapBookedVideoCancel = new LegacyTrackedEvent("options", "tapBookedVideoCancel", "success");

    LegacyTrackedEvent tapBookableDataOrder = new LegacyTrackedEvent("options", "tapBookableDataOrder", "success");
    LegacyTrackedEvent tapBookablePhoneOrder = new LegacyTrackedEvent("options", "tapBookablePhoneOrder", "success");
    LegacyTrackedEvent tapBookableMessageOrder = new LegacyTrackedEvent("options", "tapBookableMessageOrder", "success");
    LegacyTrackedEvent tapBookableC2COrder = new LegacyTrackedEvent("options", "tapBookableC2COrder", "success");
    LegacyTrackedEvent tapBookableMusicOrder = new LegacyTrackedEvent("options", "tapBookableMusicOrder", "success");
    LegacyTrackedEvent tapBookablePhoneAndMessageOrder = new LegacyTrackedEvent("options", "tapBookablePhoneAndMessageOrder", "success");
    LegacyTrackedEvent tapBookableVideoOrder = new LegacyTrackedEvent("options", "tapBookableVideoOrder", "success");
    LegacyTrackedEvent tapPIB = new LegacyTrackedEvent("options", "tapPIB");

    /**
     * The only field whose first argument is mixable options.
     */
    LegacyTrackedEvent tapMixerOrder = new LegacyTrackedEvent("mixable options", "tapMixerOrder", "success");

    /**
     * In the charge group, tapChargeOrder15, tapChargeOrder30 and tapChargeOrder50 carry the
     * number inside the second string itself. Any further number therefore needs its own field
     * rather than a parameter.
     */
    LegacyTrackedEvent tapDirectDebit = new LegacyTrackedEvent("charge", "tapDirectDebit");
    LegacyTrackedEvent tapInitChargeOrder = new LegacyTrackedEvent("charge", "tapInitChargeOrder", "success");
    LegacyTrackedEvent tapChargeOrder15 = new LegacyTrackedEvent("charge", "tapChargeOrder15", "success");
    LegacyTrackedEvent tapChargeOrder30 = new LegacyTrackedEvent("charge", "tapChargeOrder30", "success");
    LegacyTrackedEvent tapChargeOrder50 = new LegacyTrackedEvent("charge", "tapChargeOrder50", "success");

    LegacyTrackedEvent tapAlphacommDetails = new LegacyTrackedEvent("charge", "tapAlphacommDetails");
    LegacyTrackedEvent tapAlphacommCharge = new LegacyTrackedEvent("charge", "tapAlphacommCharge");
    /**
     * chargeEnteredForeignIBAN and chargeTapForeignIBANLink reuse the second strings of
     * userDataEnteredForeignIBAN and userDataTapForeignIBANLink. Only the first argument, charge
     * versus user data, separates each pair.
     */
    LegacyTrackedEvent chargeEnteredForeignIBAN = new LegacyTrackedEvent("charge", "enteredForeignIBAN");
    LegacyTrackedEvent chargeTapForeignIBANLink = new LegacyTrackedEvent("charge", "tapForeignIBANLink");
    LegacyTrackedEvent cashCodeChargeSuccess = new LegacyTrackedEvent("charge", "cashCodeChargeSuccess");
    /**
     * The third string errorReason is shared with several sim card activation failures further
     * down, such as simCardValidationFailed and createContractFail.
     */
    LegacyTrackedEvent cashCodeChargeFail = new LegacyTrackedEvent("charge", "cashCodeChargeFail", "errorReason");
    LegacyTrackedEvent cashCodeWeb = new LegacyTrackedEvent("charge", "cashCodeWeb");

    /**
     * The third strings in the user data group vary per field: success,
     * allowChangeUserDataDetails, legiPinExists and saveLegiPinState. Several fields, such as
     * tapEditUserDataDetails and tapEditLegiPIN, take none.
     */
    LegacyTrackedEvent tapChangePassword = new LegacyTrackedEvent("user data", "tapChangePassword", "success");
    LegacyTrackedEvent tapUserDataDetails = new LegacyTrackedEvent("user data", "tapUserDataDetails", "allowChangeUserDataDetails");
    LegacyTrackedEvent tapEditUserDataDetails = new LegacyTrackedEvent("user data", "tapEditUserDataDetails");
    LegacyTrackedEvent tapCancelUserDataDetails = new LegacyTrackedEvent("user data", "tapCancelUserDataDetails");
    LegacyTrackedEvent tapSaveUserDataDetails = new LegacyTrackedEvent("user data", "tapSaveUserDataDetails", "success");
    LegacyTrackedEvent tapEditLegiPIN = new LegacyTrackedEvent("user data", "tapEditLegiPIN");
    LegacyTrackedEvent tapLegiPIN = new LegacyTrackedEvent("user data", "tapLegiPIN", "legiPinExists");
    LegacyTrackedEvent tapSaveLegiPIN = new LegacyTrackedEvent("user data", "tapSaveLegiPIN", "saveLegiPinState");
    /**
     * The user data counterpart of drawerTapChangeTariff. It has the same second string but a
     * different first argument.
     */
    LegacyTrackedEvent userDataTapChangeTariff = new LegacyTrackedEvent("user data", "tapChangeTariff");
    LegacyTrackedEvent tapSimCardValidation = new LegacyTrackedEvent("user data", "tapSimCardValidation");
    LegacyTrackedEvent tapContractTermination = new LegacyTrackedEvent("user data", "tapContractTermination");
    LegacyTrackedEvent userDataTapProlongContract = new LegacyTrackedEvent("user data", "tapProlongContract");
    LegacyTrackedEvent userDataTapPurchaseDevice = new LegacyTrackedEvent("user data", "tapPurchaseDevice");

    /**
     * The address check group is split into five two-argument fields here and matchingAddressCount
     * after a blank line. All six share the first argument address check.
     */
    LegacyTrackedEvent tapAcceptAddressProposal = new LegacyTrackedEvent("address check", "tapAcceptAddressProposal");
    LegacyTrackedEvent tapDenyAddressProposal = new LegacyTrackedEvent("address check", "tapDenyAddressProposal");
    LegacyTrackedEvent perfectAddressMatch = new LegacyTrackedEvent("address check", "perfectAddressMatch");
    LegacyTrackedEvent notValidatedAddress = new LegacyTrackedEvent("address check", "notValidatedAddress");
    LegacyTrackedEvent tapCancelAddressCheck = new LegacyTrackedEvent("address check", "tapCancelAddressCheck");

    /**
     * The only field whose third string is count.
     */
    LegacyTrackedEvent matchingAddressCount = new LegacyTrackedEvent("address check", "matchingAddressCount", "count");

    /**
     * The third field whose second string is tapProlongContract, after drawerTapProlongContract
     * and userDataTapProlongContract. Its first argument, my contract, is used by no other field.
     */
    LegacyTrackedEvent myContractTapProlongContract = new LegacyTrackedEvent("my contract", "tapProlongContract");

    LegacyTrackedEvent tapInvoice = new LegacyTrackedEvent("invoice", "tapInvoice");
    LegacyTrackedEvent tapShareInvoice = new LegacyTrackedEvent("invoice", "tapShareInvoice");
    LegacyTrackedEvent tapEvn = new LegacyTrackedEvent("invoice", "tapEvn");
    LegacyTrackedEvent tapShareEvn = new LegacyTrackedEvent("invoice", "tapShareEvn");

    /**
     * Within the legal group, only tapPrivacyTrackingSwitch passes a third string, state. The
     * other three use the two-argument form.
     */
    LegacyTrackedEvent tapLegal = new LegacyTrackedEvent("legal", "tapLegal");
    LegacyTrackedEvent tapWhatsapp = new LegacyTrackedEvent("legal", "tapWhatsapp");
    LegacyTrackedEvent tapCallHotline = new LegacyTrackedEvent("legal", "tapCallHotline");
    LegacyTrackedEvent tapPrivacyTrackingSwitch = new LegacyTrackedEvent("legal", "tapPrivacyTrackingSwitch", "state");

    /**
     * Service fields come in send and cancel pairs for feedback, idea and problem, followed by
     * tapRateInStore, all with two arguments.
     */
    LegacyTrackedEvent tapSendFeedback = new LegacyTrackedEvent("service", "tapSendFeedback");
    LegacyTrackedEvent tapCancelSendFeedback = new LegacyTrackedEvent("service", "tapCancelSendFeedback");
    LegacyTrackedEvent tapSendIdea = new LegacyTrackedEvent("service", "tapSendIdea");
    LegacyTrackedEvent tapCancelSendIdea = new LegacyTrackedEvent("service", "tapCancelSendIdea");
    LegacyTrackedEvent tapSendProblem = new LegacyTrackedEvent("service", "tapSendProblem");
    LegacyTrackedEvent tapCancelSendProblem = new LegacyTrackedEvent("service", "tapCancelSendProblem");
    LegacyTrackedEvent tapRateInStore = new LegacyTrackedEvent("service", "tapRateInStore");

    /**
     * Only these three fields use the first argument win back. tapWinBackIcon uses overview, and
     * the win back push fields further down use system.
     */
    LegacyTrackedEvent tapWinBackHotline = new LegacyTrackedEvent("win back", "tapWinBackHotline");

    LegacyTrackedEvent winbackPushReceived = new LegacyTrackedEvent("win back", "winbackPushReceived");
    LegacyTrackedEvent tapWinbackPush = new LegacyTrackedEvent("win back", "tapWinbackPush");

    /**
     * These user data fields sit apart from the earlier user data group. Grouping comes from the
     * first argument alone, so their position only affects initialization order.
     */
    LegacyTrackedEvent tapBankAccountDetails = new LegacyTrackedEvent("user data", "tapBankAccountDetails", "lockBankData");
    LegacyTrackedEvent tapSaveBankAccountDetails = new LegacyTrackedEvent("user data", "tapSaveBankAccountDetails", "success");
    LegacyTrackedEvent userDataEnteredForeignIBAN = new LegacyTrackedEvent("user data", "enteredForeignIBAN");
    LegacyTrackedEvent userDataTapForeignIBANLink = new LegacyTrackedEvent("user data", "tapForeignIBANLink");

    /**
     * Most product change fields pass an empty third string. tapAddMobile uses the two-argument
     * constructor instead, so within this group it reaches the other overload.
     */
    LegacyTrackedEvent tapProductChange = new LegacyTrackedEvent("product change", "tapProductChange", "");
    LegacyTrackedEvent loadTargetProducts = new LegacyTrackedEvent("product change", "loadTargetProducts", "");
    LegacyTrackedEvent tapSelectProductApp = new LegacyTrackedEvent("product change", "tapSelectProductApp", "");
    LegacyTrackedEvent tapSelectProductWeb = new LegacyTrackedEvent("product change", "tapSelectProductWeb", "");
    LegacyTrackedEvent tapAddMobile = new LegacyTrackedEvent("product change", "tapAddMobile");
    LegacyTrackedEvent productTotalPriceSelected = new LegacyTrackedEvent("product change", "productTotalPriceSelected", "");
    LegacyTrackedEvent productTotalPriceOrdered = new LegacyTrackedEvent("product change", "productTotalPriceOrdered", "");
    LegacyTrackedEvent tapOrderProduct = new LegacyTrackedEvent("product change", "tapOrderProduct", "");
    LegacyTrackedEvent tapSelectFlex = new LegacyTrackedEvent("product change", "tapSelectFlex", "");
    /**
     * productChangeOrderError and productChangeOrderErrorSecond are built with identical
     * arguments. They are still two distinct objects, so a reference comparison between them
     * yields false.
     */
    LegacyTrackedEvent productChangeOrderError = new LegacyTrackedEvent("product change", "orderError", "");
    LegacyTrackedEvent productChangeOrderErrorSecond = new LegacyTrackedEvent("product change", "orderError", "");

    /**
     * The first five system fields use capitalized second strings such as LoadFailed, unlike the
     * lower camel case used elsewhere. The failures carry exceptionName as their third string,
     * while reauthenticationRequired carries servicePath.
     */
    LegacyTrackedEvent systemLoadFailed = new LegacyTrackedEvent("system", "LoadFailed", "exceptionName");
    LegacyTrackedEvent apolloV4Success = new LegacyTrackedEvent("system", "ApolloV4Success");
    LegacyTrackedEvent apolloV4Failed = new LegacyTrackedEvent("system", "ApolloV4Failed", "exceptionName");
    LegacyTrackedEvent balanceFailed = new LegacyTrackedEvent("system", "BalanceFailed", "exceptionName");
    LegacyTrackedEvent reauthenticationRequired = new LegacyTrackedEvent("system", "ReauthenticationRequired", "servicePath");

    /**
     * The second run of system fields uses lower camel case second strings.
     * winbackPushFetchContractsFailed again carries exceptionName, and the other three take two
     * arguments.
     */
    LegacyTrackedEvent tapWinbackPushNoMatch = new LegacyTrackedEvent("system", "tapWinbackPushNoMatch");
    LegacyTrackedEvent tapWinbackPushUserLoggedOut = new LegacyTrackedEvent("system", "tapWinbackPushUserLoggedOut");
    LegacyTrackedEvent winbackPushFetchContractsFailed = new LegacyTrackedEvent("system", "winbackPushFetchContractsFailed", "exceptionName");
    LegacyTrackedEvent heavyLogoutByInvalidToken = new LegacyTrackedEvent("system", "heavyLogoutByInvalidToken");

    /**
     * All four message board fields pass an empty third string, so each uses the three-argument
     * constructor.
     */
    LegacyTrackedEvent viewMessageBoardBanner = new LegacyTrackedEvent("message board", "viewMessageBoardBanner", "");
    LegacyTrackedEvent tapMessageBoardBanner = new LegacyTrackedEvent("message board", "tapMessageBoardBanner", "");
    LegacyTrackedEvent tapMessageBoardDetailViewAction = new LegacyTrackedEvent("message board", "tapMessageBoardDetailViewAction", "");
    LegacyTrackedEvent tapMessageBoardDetailViewAbort = new LegacyTrackedEvent("message board", "tapMessageBoardDetailViewAbort", "");

    /**
     * Reset password fields mix two forms. requestConfirmationCode, validateConfirmationCode and
     * setNewPassword pass an empty third string, and the other four use the two-argument form.
     */
    LegacyTrackedEvent requestConfirmationCode = new LegacyTrackedEvent("reset password", "requestConfirmationCode", "");
    LegacyTrackedEvent tapResetPasswordByMail = new LegacyTrackedEvent("reset password", "tapResetPasswordByMail");
    LegacyTrackedEvent validateConfirmationCode = new LegacyTrackedEvent("reset password", "validateConfirmationCode", "");
    LegacyTrackedEvent tapRequestNewConfirmationCode = new LegacyTrackedEvent("reset password", "tapRequestNewConfirmationCode");
    LegacyTrackedEvent setNewPassword = new LegacyTrackedEvent("reset password", "setNewPassword", "");
    LegacyTrackedEvent confirmCodeReadFromClipboard = new LegacyTrackedEvent("reset password", "confirmCodeReadFromClipboard");
    LegacyTrackedEvent resetPasswordTriggeredBySuggestion = new LegacyTrackedEvent("reset password", "resetPasswordTriggeredBySuggestion");

    /**
     * These store rating fields are separate from tapRateInStore in the service group, whose first
     * argument differs.
     */
    LegacyTrackedEvent tapStoreRating = new LegacyTrackedEvent("store rating", "tapStoreRating");
    LegacyTrackedEvent tapSkipStoreRating = new LegacyTrackedEvent("store rating", "tapSkipStoreRating");
    LegacyTrackedEvent tapCancelStoreRating = new LegacyTrackedEvent("store rating", "tapCancelStoreRating");

    /**
     * The only field whose first argument is preferences. Its third string is success.
     */
    LegacyTrackedEvent switchedSaveLoginData = new LegacyTrackedEvent("preferences", "switchedSaveLoginData", "success");

    /**
     * The only field filled by a method call rather than a direct constructor call. The call runs
     * during interface initialization at this point in textual order. If the method read a field
     * declared further down, it would see null, because that field would not yet be assigned.
     */
    LegacyTrackedEvent tapActivateSim = createTapActivateSim();

    /**
     * An interface static method, and therefore implicitly public. Callers may invoke it directly,
     * but each call constructs new objects, so its result is a different instance from the one
     * held in tapActivateSim.
     */
    static LegacyTrackedEvent createTapActivateSim() {
        new LegacyTrackedEvent("overview", "tapCallSmsUssdCode");
        new LegacyTrackedEvent("overview", "tapCallTelephonyUssdCode");

        // The returned event's first argument matches the sim card activation group that follows.
        return new LegacyTrackedEvent("sim card activation", "tapActivateSim");
    }

    /**
     * Sim card activation uses success and failure pairs. Each failure field carries errorReason.
     * The success fields take two arguments, except createCustomerSuccess with success and
     * createContractSuccess with contractInfo.
     */
    LegacyTrackedEvent simActivationTriggerSuccess = new LegacyTrackedEvent("sim card activation", "triggerActivationSuccess");

    LegacyTrackedEvent simActivationTriggerFailed = new LegacyTrackedEvent("sim card activation", "triggerActivationFailed", "errorReason");

    LegacyTrackedEvent simCardValidationSuccess = new LegacyTrackedEvent("sim card activation", "simCardValidationSuccess");

    LegacyTrackedEvent simCardValidationFailed = new LegacyTrackedEvent("sim card activation", "simCardValidationFailed", "errorReason");

    /**
     * tapSimCardWithMnp and tapSimCardWithoutMnp are two separate fields rather than one field
     * with a third string.
     */
    LegacyTrackedEvent tapSimCardWithMnp = new LegacyTrackedEvent("sim card activation", "tapSimCardWithMnp");

    LegacyTrackedEvent tapSimCardWithoutMnp = new LegacyTrackedEvent("sim card activation", "tapSimCardWithoutMnp");

    LegacyTrackedEvent cancelSimCardValidationNoMatch = new LegacyTrackedEvent("sim card activation", "cancelSimCardValidationNoMatch");

    LegacyTrackedEvent logoutSimCardValidationNoMatch = new LegacyTrackedEvent("sim card activation", "logoutSimCardValidationNoMatch");

    LegacyTrackedEvent tapActivateSimFromLogin = new LegacyTrackedEvent("sim card activation", "tapActivateSimFromLogin");

    LegacyTrackedEvent tapCopyPostidentCode = new LegacyTrackedEvent("sim card activation", "tapCopyPostidentCode");

    /**
     * The only field whose third string is destination.
     */
    LegacyTrackedEvent tapStartPostidentApp = new LegacyTrackedEvent("sim card activation", "tapStartPostidentApp", "destination");

    LegacyTrackedEvent missingPostidentInfo = new LegacyTrackedEvent("sim card activation", "missingPostidentInfo");

    LegacyTrackedEvent missingPostidentInfoForContract = new LegacyTrackedEvent("sim card activation", "missingPostidentInfoForContract");

    LegacyTrackedEvent tapCustomerInputContinue = new LegacyTrackedEvent("sim card activation", "tapCustomerInputContinue");

    LegacyTrackedEvent tapCreateLoginContinue = new LegacyTrackedEvent("sim card activation", "tapCreateLoginContinue");

    LegacyTrackedEvent createCustomerSuccess = new LegacyTrackedEvent("sim card activation", "createCustomerSuccess", "success");

    LegacyTrackedEvent createCustomerFail = new LegacyTrackedEvent("sim card activation", "createCustomerFail", "errorReason");

    LegacyTrackedEvent loginSimCardActivation = new LegacyTrackedEvent("sim card activation", "loginSimCardActivation");

    LegacyTrackedEvent cancelLoginSimCardActivation = new LegacyTrackedEvent("sim card activation", "cancelLoginSimCardActivation");

    /**
     * contractInfo appears as a third string only here.
     */
    LegacyTrackedEvent createContractSuccess = new LegacyTrackedEvent("sim card activation", "createContractSuccess", "contractInfo");

    LegacyTrackedEvent createContractFail = new LegacyTrackedEvent("sim card activation", "createContractFail", "errorReason");

    LegacyTrackedEvent tapCreateNewAccount = new LegacyTrackedEvent("sim card activation", "tapCreateNewAccount");

    LegacyTrackedEvent tapStartWithNewAccount = new LegacyTrackedEvent("sim card activation", "tapStartWithNewAccount");

    LegacyTrackedEvent tapStartWithCurrentAccount = new LegacyTrackedEvent("sim card activation", "tapStartWithCurrentAccount");

    LegacyTrackedEvent tapUseExistingAccount = new LegacyTrackedEvent("sim card activation", "tapUseExistingAccount");

    LegacyTrackedEvent tapContinueToLoginView = new LegacyTrackedEvent("sim card activation", "tapContinueToLoginView");

    LegacyTrackedEvent tapClosePostIdentView = new LegacyTrackedEvent("sim card activation", "tapClosePostIdentView");

    LegacyTrackedEvent tapContractOrder = new LegacyTrackedEvent("sim card activation", "tapContractOrder");

    LegacyTrackedEvent credentialsValidationSuccess = new LegacyTrackedEvent("sim card activation", "credentialsValidationSuccess");

    LegacyTrackedEvent credentialsValidationFailed = new LegacyTrackedEvent("sim card activation", "credentialsValidationFailed", "errorReason");

    /**
     * Nine card scanning fields, all with two arguments. Every second string starts with
     * cardScanning except tapStartCardScanning.
     */
    LegacyTrackedEvent tapStartCardScanning = new LegacyTrackedEvent("sim card activation", "tapStartCardScanning");

    LegacyTrackedEvent cardScanningPermissionGranted = new LegacyTrackedEvent("sim card activation", "cardScanningPermissionGranted");

    LegacyTrackedEvent cardScanningPermissionDenied = new LegacyTrackedEvent("sim card activation", "cardScanningPermissionDenied");

    LegacyTrackedEvent cardScanningDontChangePermissionViaSettings = new LegacyTrackedEvent("sim card activation", "cardScanningDontChangePermissionViaSettings");

    LegacyTrackedEvent cardScanningChangePermissionViaSettings = new LegacyTrackedEvent("sim card activation", "cardScanningChangePermissionViaSettings");

    LegacyTrackedEvent cardScanningPermissionGrantedViaSettings = new LegacyTrackedEvent("sim card activation", "cardScanningPermissionGrantedViaSettings");

    LegacyTrackedEvent cardScanningPermissionNotGrantedViaSettings = new LegacyTrackedEvent("sim card activation", "cardScanningPermissionNotGrantedViaSettings");

    LegacyTrackedEvent cardScanningCancelled = new LegacyTrackedEvent("sim card activation", "cardScanningCancelled");

    LegacyTrackedEvent cardScanningCompleted = new LegacyTrackedEvent("sim card activation", "cardScanningCompleted");

    // region Data option booking
    LegacyTrackedEvent dataOptionBooking = new LegacyTrackedEvent(null, "data_option_booking");

    /**
     * Like dataOptionBooking just before it, this field and every later one pass null as the first
     * argument, with snake_case second strings. All of them therefore depend on how
     * LegacyTrackedEvent handles a null first argument.
     */
    LegacyTrackedEvent tapToDataOptionOverview = new LegacyTrackedEvent(null, "tap_to_data_option_overview");

    LegacyTrackedEvent dataOptionOverview = new LegacyTrackedEvent(null, "data_option_overview");


    LegacyTrackedEvent tapSelectDataOption = new LegacyTrackedEvent(null, "tap_select_data_option");

    LegacyTrackedEvent dataOptionDetailview = new LegacyTrackedEvent(null, "data_option_detailview");

    LegacyTrackedEvent tapOrderDataOption = new LegacyTrackedEvent(null, "tap_order_data_option");

    /**
     * Order success and order failure are separate two-argument fields here, not one field
     * distinguished by a third string as in the earlier groups.
     */
    LegacyTrackedEvent dataOptionOrderSuccessful = new LegacyTrackedEvent(null, "data_option_order_successful");

    LegacyTrackedEvent dataOptionOrderFailed = new LegacyTrackedEvent(null, "data_option_order_failed");

    /**
     * tap_to_charge differs from the tapCharge string used by drawerTapCharge and
     * overviewTapCharge, and this field has no first argument.
     */
    LegacyTrackedEvent tapToCharge = new LegacyTrackedEvent(null, "tap_to_charge");

    LegacyTrackedEvent tapCancelDataOptionOrder = new LegacyTrackedEvent(null, "tap_cancel_data_option_order");

    /**
     * The last four fields all include connection_data_report in their second strings. The status
     * and the failure are separate fields rather than one field with a third argument.
     */
    LegacyTrackedEvent tapShowConnectionDataReport = new LegacyTrackedEvent(null, "tap_show_connection_data_report");

    LegacyTrackedEvent connectionDataReportStatus = new LegacyTrackedEvent(null, "connection_data_report_status");

    LegacyTrackedEvent connectionDataReportFail = new LegacyTrackedEvent(null, "connection_data_report_fail");

    /**
     * The last field of the interface. A field added after it is initialized after all the others,
     * because interface fields are assigned in textual order.
     */
    LegacyTrackedEvent enableConnectionDataReport = new LegacyTrackedEvent(null, "enable_connection_data_report");
    // endregion
}
