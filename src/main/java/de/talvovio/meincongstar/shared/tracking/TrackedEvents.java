/*
 * Defines the app's catalogue of analytics events as shared constants. Each event is built once
 * from a group string, an action string and, for events that carry a value, a third string. The
 * type argument of AbstractTrackedEvent fixes what a caller supplies with the event: Void when
 * nothing is supplied, otherwise a Boolean, String, Integer, Double or Throwable. Every
 * VoidTrackedEvent here gets two strings and every other kind gets three. The same action string
 * can recur under different groups, so an action alone does not tell events apart. The constants
 * near the end are aliases that point at events declared above, not new instances.
 */
package de.talvovio.meincongstar.shared.tracking;

/**
 * The interface declares no methods. Each member is implicitly public, static and final, and all
 * initializers run once when the interface is first initialized. Every caller therefore works with
 * the same event objects, which cannot be reassigned later.
 */
public interface TrackedEvents {

    /* Login */
    AbstractTrackedEvent<Boolean> loginResult = new AbstractTrackedEvent.BooleanTrackedEvent(
            "login",
            "login",
            "success");
    /**
     * String-typed with "usernameIdentifier" as its third argument. loginFailedUsername below uses
     * the same group and third argument, so only the actions "loginSuccess" and "loginFailed"
     * separate the two.
     */
    AbstractTrackedEvent<String> loginSuccessUsername = new AbstractTrackedEvent.StringTrackedEvent(
            "login",
            "loginSuccess",
            "usernameIdentifier");
    /**
     * Like its success counterpart this takes a String. The overall login outcome is the separate
     * Boolean event above, built with "success" as its third argument.
     */
    AbstractTrackedEvent<String> loginFailedUsername = new AbstractTrackedEvent.StringTrackedEvent(
            "login",
            "loginFailed",
            "usernameIdentifier");
    /**
     * A Boolean event whose third argument is "leaveApp" instead of the "success" that most
     * Boolean events in this interface use.
     */
    AbstractTrackedEvent<Boolean> tapForgetPassword = new AbstractTrackedEvent.BooleanTrackedEvent(
            "login",
            "tapForgetPassword",
            "leaveApp");
    /**
     * A Void event built from just a group and an action, so a caller supplies no value. It shares
     * the "login" group with the events above.
     */
    AbstractTrackedEvent<Void> tapDataPrivacy = new AbstractTrackedEvent.VoidTrackedEvent(
            "login",
            "tapDataPrivacy");

    /* drawer navigation */
    AbstractTrackedEvent<Void> tapDrawerOverview = new AbstractTrackedEvent.VoidTrackedEvent(
            "drawer navigation",
            "tapOverview");
    /**
     * Like every drawer event, this uses the group string "drawer navigation", space included. A
     * new drawer entry must spell the group identically to share that group.
     */
    AbstractTrackedEvent<Void> tapDrawerOptions = new AbstractTrackedEvent.VoidTrackedEvent(
            "drawer navigation",
            "tapOptions");
    /**
     * The action "tapChangeTariff" is also used by tapUserDataChangeTariff under "user data", so
     * only the group string separates the two.
     */
    AbstractTrackedEvent<Void> tapDrawerChangeTariff = new AbstractTrackedEvent.VoidTrackedEvent(
            "drawer navigation",
            "tapChangeTariff");
    /**
     * "tapProlongContract" is reused under "user data" and "my contract" too. The three events
     * share one action and differ only by group.
     */
    AbstractTrackedEvent<Void> tapDrawerProlongContract = new AbstractTrackedEvent.VoidTrackedEvent(
            "drawer navigation",
            "tapProlongContract");
    /**
     * tapOverviewCharge uses the same action "tapCharge", but under the "overview" group.
     */
    AbstractTrackedEvent<Void> tapDrawerCharge = new AbstractTrackedEvent.VoidTrackedEvent(
            "drawer navigation",
            "tapCharge");
    AbstractTrackedEvent<Void> tapDrawerInvoiceList = new AbstractTrackedEvent.VoidTrackedEvent(
            "drawer navigation",
            "tapInvoiceList");
    AbstractTrackedEvent<Void> tapDrawerUserData = new AbstractTrackedEvent.VoidTrackedEvent(
            "drawer navigation",
            "tapUserData");
    AbstractTrackedEvent<Void> tapDrawerHelpAndService = new AbstractTrackedEvent.VoidTrackedEvent(
            "drawer navigation",
            "tapHelpAndService");
    AbstractTrackedEvent<Void> tapDrawerContractSelection = new AbstractTrackedEvent.VoidTrackedEvent(
            "drawer navigation",
            "tapContractSelection");
    /**
     * Unlike the other drawer events, neither the field name nor the action string starts with
     * "tap".
     */
    AbstractTrackedEvent<Void> drawerLogout = new AbstractTrackedEvent.VoidTrackedEvent(
            "drawer navigation",
            "logout");
    AbstractTrackedEvent<Void> tapDrawerPreferences = new AbstractTrackedEvent.VoidTrackedEvent(
            "drawer navigation",
            "tapPreferences");

    /* contract selection */
    AbstractTrackedEvent<String> selectedContract = new AbstractTrackedEvent.StringTrackedEvent(
            "contract selection",
            "selectedContract",
            "productID");

    /* overview */
    AbstractTrackedEvent<Void> tapOverviewPhoneConsumptionDetails = new AbstractTrackedEvent.VoidTrackedEvent(
            "overview",
            "tapPhoneConsumptionDetails");
    /**
     * The phone, message and data consumption-detail taps are three separate Void events in the
     * "overview" group. They differ only by action string.
     */
    AbstractTrackedEvent<Void> tapOverviewMessageConsumptionDetails = new AbstractTrackedEvent.VoidTrackedEvent(
            "overview",
            "tapMessageConsumptionDetails");
    AbstractTrackedEvent<Void> tapOverviewDataConsumptionDetails = new AbstractTrackedEvent.VoidTrackedEvent(
            "overview",
            "tapDataConsumptionDetails");
    /**
     * Shares the action "tapOptions" with tapDrawerOptions; the "overview" group tells them apart.
     */
    AbstractTrackedEvent<Void> tapOverviewOptions = new AbstractTrackedEvent.VoidTrackedEvent(
            "overview",
            "tapOptions");
    AbstractTrackedEvent<Void> tapOverviewCharge = new AbstractTrackedEvent.VoidTrackedEvent(
            "overview",
            "tapCharge");
    AbstractTrackedEvent<Void> tapOverviewWinBackIcon = new AbstractTrackedEvent.VoidTrackedEvent(
            "overview",
            "tapWinBackIcon");
    AbstractTrackedEvent<Void> tapOverviewDatapass = new AbstractTrackedEvent.VoidTrackedEvent(
            "overview",
            "tapDatapass");
    /**
     * This is a different event from tapOptionsFairFlat: both group and action differ
     * ("overview"/"tapFairFlatLink" against "options"/"tapFairFlat").
     */
    AbstractTrackedEvent<Void> tapOverviewFairFlatLink = new AbstractTrackedEvent.VoidTrackedEvent(
            "overview",
            "tapFairFlatLink");

    /* options */
    AbstractTrackedEvent<Void> tapOptionsData = new AbstractTrackedEvent.VoidTrackedEvent(
            "options",
            "tapData");
    /**
     * Each option category has a plain Void tap here. Most of these categories also get a Boolean
     * cancel event and a Boolean order event in the booked and bookable blocks below.
     */
    AbstractTrackedEvent<Void> tapOptionsPhone = new AbstractTrackedEvent.VoidTrackedEvent(
            "options",
            "tapPhone");
    AbstractTrackedEvent<Void> tapOptionsMessage = new AbstractTrackedEvent.VoidTrackedEvent(
            "options",
            "tapMessage");
    /**
     * C2C is used as it stands in both the field name and the action, and it recurs in the booked
     * and bookable events below.
     */
    AbstractTrackedEvent<Void> tapOptionsC2C = new AbstractTrackedEvent.VoidTrackedEvent(
            "options",
            "tapC2C");
    AbstractTrackedEvent<Void> tapOptionsMusic = new AbstractTrackedEvent.VoidTrackedEvent(
            "options",
            "tapMusic");
    AbstractTrackedEvent<Void> tapOptionsFairFlat = new AbstractTrackedEvent.VoidTrackedEvent(
            "options",
            "tapFairFlat");
    AbstractTrackedEvent<Void> tapOptionsPhoneAndMessage = new AbstractTrackedEvent.VoidTrackedEvent(
            "options",
            "tapPhoneAndMessage");

    /* options - booked options */
    AbstractTrackedEvent<Boolean> tapBookedDataCancel = new AbstractTrackedEvent.BooleanTrackedEvent(
            "options",
            "tapBookedDataCancel",
            "success");
    /**
     * Every cancel event in this block is Boolean with "success" as its third argument, in the
     * same "options" group as the plain taps. The action string alone carries both the category
     * and the fact that it was a cancel.
     */
    AbstractTrackedEvent<Boolean> tapBookedPhoneCancel = new AbstractTrackedEvent.BooleanTrackedEvent(
            "options",
            "tapBookedPhoneCancel",
            "success");
    AbstractTrackedEvent<Boolean> tapBookedMessageCancel = new AbstractTrackedEvent.BooleanTrackedEvent(
            "options",
            "tapBookedMessageCancel",
            "success");
    AbstractTrackedEvent<Boolean> tapBookedC2CCancel = new AbstractTrackedEvent.BooleanTrackedEvent(
            "options",
            "tapBookedC2CCancel",
            "success");
    AbstractTrackedEvent<Boolean> tapBookedMusicCancel = new AbstractTrackedEvent.BooleanTrackedEvent(
            "options",
            "tapBookedMusicCancel",
            "success");
    AbstractTrackedEvent<Boolean> tapBookedPhoneAndMessageCancel = new AbstractTrackedEvent.BooleanTrackedEvent(
            "options",
            "tapBookedPhoneAndMessageCancel",
            "success");

    /* options - bookable options */
    AbstractTrackedEvent<Boolean> tapBookableDataOrder = new AbstractTrackedEvent.BooleanTrackedEvent(
            "options",
            "tapBookableDataOrder",
            "success");
    /**
     * The order events mirror the cancel block category for category: same "options" group and
     * "success" third argument, with "Bookable…Order" in the action in place of "Booked…Cancel".
     */
    AbstractTrackedEvent<Boolean> tapBookablePhoneOrder = new AbstractTrackedEvent.BooleanTrackedEvent(
            "options",
            "tapBookablePhoneOrder",
            "success");
    AbstractTrackedEvent<Boolean> tapBookableMessageOrder = new AbstractTrackedEvent.BooleanTrackedEvent(
            "options",
            "tapBookableMessageOrder",
            "success");
    AbstractTrackedEvent<Boolean> tapBookableC2COrder = new AbstractTrackedEvent.BooleanTrackedEvent(
            "options",
            "tapBookableC2COrder",
            "success");
    AbstractTrackedEvent<Boolean> tapBookableMusicOrder = new AbstractTrackedEvent.BooleanTrackedEvent(
            "options",
            "tapBookableMusicOrder",
            "success");
    AbstractTrackedEvent<Boolean> tapBookablePhoneAndMessageOrder = new AbstractTrackedEvent.BooleanTrackedEvent(
            "options",
            "tapBookablePhoneAndMessageOrder",
            "success");
    /**
     * This sits after the bookable block but is a plain Void tap in the "options" group, like the
     * taps at the top of the options section.
     */
    AbstractTrackedEvent<Void> tapOptionsPIB = new AbstractTrackedEvent.VoidTrackedEvent(
            "options",
            "tapPIB");

    /* options - mixable options */
    AbstractTrackedEvent<Boolean> tapMixerOrder = new AbstractTrackedEvent.BooleanTrackedEvent(
            "mixable options",
            "tapMixerOrder",
            "success");

    /* charge */
    AbstractTrackedEvent<Void> tapChargeDirectDebit = new AbstractTrackedEvent.VoidTrackedEvent(
            "charge",
            "tapDirectDebit");
    /**
     * Its action "tapInitChargeOrder" is distinct from "tapInitChargeConfirm" used by
     * INITIAL_TOP_UP_CONFIRM, although both events are in the "charge" group.
     */
    AbstractTrackedEvent<Boolean> tapInitChargeOrder = new AbstractTrackedEvent.BooleanTrackedEvent(
            "charge",
            "tapInitChargeOrder",
            "success");
    /**
     * The top-up amount is part of the action string, so 15, 30 and 50 are three separate events.
     * Supporting another amount means adding another constant, not passing the amount as a value.
     */
    AbstractTrackedEvent<Boolean> tapChargeOrder15 = new AbstractTrackedEvent.BooleanTrackedEvent(
            "charge",
            "tapChargeOrder15",
            "success");
    AbstractTrackedEvent<Boolean> tapChargeOrder30 = new AbstractTrackedEvent.BooleanTrackedEvent(
            "charge",
            "tapChargeOrder30",
            "success");
    AbstractTrackedEvent<Boolean> tapChargeOrder50 = new AbstractTrackedEvent.BooleanTrackedEvent(
            "charge",
            "tapChargeOrder50",
            "success");
    /**
     * Alphacomm appears as written in both field names and actions. These two are Void taps in the
     * "charge" group.
     */
    AbstractTrackedEvent<Void> tapAlphacommDetails = new AbstractTrackedEvent.VoidTrackedEvent(
            "charge",
            "tapAlphacommDetails");
    AbstractTrackedEvent<Void> tapAlphacommCharge = new AbstractTrackedEvent.VoidTrackedEvent(
            "charge",
            "tapAlphacommCharge");
    /**
     * Same action as userDataEnteredForeignIBAN, which is filed under "user data". The field names
     * carry the group, so callers pick the one that matches their screen.
     */
    AbstractTrackedEvent<Void> enteredForeignIBANCharge = new AbstractTrackedEvent.VoidTrackedEvent(
            "charge",
            "enteredForeignIBAN");
    /**
     * Likewise paired with tapUserDataForeignIBANLink and separated from it only by group.
     */
    AbstractTrackedEvent<Void> tapChargeForeignIBANLink = new AbstractTrackedEvent.VoidTrackedEvent(
            "charge",
            "tapForeignIBANLink");
    AbstractTrackedEvent<Void> cashCodeChargeSuccess = new AbstractTrackedEvent.VoidTrackedEvent(
            "charge",
            "cashCodeChargeSuccess");
    /**
     * The cash-code outcome is split in two: success carries no value, while this failure takes a
     * String with "errorReason" as its third argument. Several failure events in the SIM card
     * activation block use the same third argument.
     */
    AbstractTrackedEvent<String> cashCodeChargeFail = new AbstractTrackedEvent.StringTrackedEvent(
            "charge",
            "cashCodeChargeFail",
            "errorReason");
    AbstractTrackedEvent<Void> cashCodeWeb = new AbstractTrackedEvent.VoidTrackedEvent(
            "charge",
            "cashCodeWeb");

    /* user data */
    AbstractTrackedEvent<Boolean> tapChangePassword = new AbstractTrackedEvent.BooleanTrackedEvent(
            "user data",
            "tapChangePassword",
            "success");
    /**
     * A Boolean event whose third argument is "allowChangeUserDataDetails", not the "success" used
     * by tapSaveUserDataDetails below.
     */
    AbstractTrackedEvent<Boolean> tapUserDataDetails = new AbstractTrackedEvent.BooleanTrackedEvent(
            "user data",
            "tapUserDataDetails",
            "allowChangeUserDataDetails");
    AbstractTrackedEvent<Void> tapEditUserDataDetails = new AbstractTrackedEvent.VoidTrackedEvent(
            "user data",
            "tapEditUserDataDetails");
    AbstractTrackedEvent<Void> tapCancelUserDataDetails = new AbstractTrackedEvent.VoidTrackedEvent(
            "user data",
            "tapCancelUserDataDetails");
    AbstractTrackedEvent<Boolean> tapSaveUserDataDetails = new AbstractTrackedEvent.BooleanTrackedEvent(
            "user data",
            "tapSaveUserDataDetails",
            "success");
    AbstractTrackedEvent<Void> tapEditLegiPIN = new AbstractTrackedEvent.VoidTrackedEvent(
            "user data",
            "tapEditLegiPIN");
    /**
     * Typed as String rather than Boolean, so the value passed with the "legiPinExists" third
     * argument is text. The save event below is String-typed too, with "saveLegiPinState".
     */
    AbstractTrackedEvent<String> tapLegiPIN = new AbstractTrackedEvent.StringTrackedEvent(
            "user data",
            "tapLegiPIN",
            "legiPinExists");
    AbstractTrackedEvent<String> tapSaveLegiPIN = new AbstractTrackedEvent.StringTrackedEvent(
            "user data",
            "tapSaveLegiPIN",
            "saveLegiPinState");
    /**
     * Its action matches tapDrawerChangeTariff; the "user data" group keeps them apart.
     */
    AbstractTrackedEvent<Void> tapUserDataChangeTariff = new AbstractTrackedEvent.VoidTrackedEvent(
            "user data",
            "tapChangeTariff");
    AbstractTrackedEvent<Void> tapSimCardValidation = new AbstractTrackedEvent.VoidTrackedEvent(
            "user data",
            "tapSimCardValidation");
    AbstractTrackedEvent<Void> tapContractTermination = new AbstractTrackedEvent.VoidTrackedEvent(
            "user data",
            "tapContractTermination");
    AbstractTrackedEvent<Void> tapUserDataProlongContract = new AbstractTrackedEvent.VoidTrackedEvent(
            "user data",
            "tapProlongContract");

    //user data - address check
    AbstractTrackedEvent<Void> tapAcceptAddressProposal = new AbstractTrackedEvent.VoidTrackedEvent(
            "address check",
            "tapAcceptAddressProposal");
    /**
     * The address check events use the group "address check", not "user data", even though they
     * sit under the user data heading.
     */
    AbstractTrackedEvent<Void> tapDenyAddressProposal = new AbstractTrackedEvent.VoidTrackedEvent(
            "address check",
            "tapDenyAddressProposal");
    /**
     * This event and notValidatedAddress below have no "tap" prefix in either field or action,
     * unlike the other address check events.
     */
    AbstractTrackedEvent<Void> perfectAddressMatch = new AbstractTrackedEvent.VoidTrackedEvent(
            "address check",
            "perfectAddressMatch");
    AbstractTrackedEvent<Void> notValidatedAddress = new AbstractTrackedEvent.VoidTrackedEvent(
            "address check",
            "notValidatedAddress");
    /**
     * The same object is also reachable as ADDRESS_CHECK_BACK further down, so both names refer to
     * this one instance.
     */
    AbstractTrackedEvent<Void> tapCancelAddressCheck = new AbstractTrackedEvent.VoidTrackedEvent(
            "address check",
            "tapCancelAddressCheck");
    /**
     * This is the only Integer-typed event in the interface, and its third argument is "count".
     */
    AbstractTrackedEvent<Integer> matchingAddressCount = new AbstractTrackedEvent.IntegerTrackedEvent(
            "address check",
            "matchingAddressCount",
            "count");

    /* my contract */
    AbstractTrackedEvent<Void> tapMyContractProlongContract = new AbstractTrackedEvent.VoidTrackedEvent(
            "my contract",
            "tapProlongContract");

    /* invoice */
    AbstractTrackedEvent<Void> tapInvoice = new AbstractTrackedEvent.VoidTrackedEvent(
            "invoice",
            "tapInvoice");
    AbstractTrackedEvent<Void> tapShareInvoice = new AbstractTrackedEvent.VoidTrackedEvent(
            "invoice",
            "tapShareInvoice");
    /**
     * Evn is used as written in field and action. tapEvn and tapShareEvn pair with tapInvoice and
     * tapShareInvoice in the "invoice" group.
     */
    AbstractTrackedEvent<Void> tapEvn = new AbstractTrackedEvent.VoidTrackedEvent(
            "invoice",
            "tapEvn");
    AbstractTrackedEvent<Void> tapShareEvn = new AbstractTrackedEvent.VoidTrackedEvent(
            "invoice",
            "tapShareEvn");

    /* legal */
    AbstractTrackedEvent<Void> tapLegal = new AbstractTrackedEvent.VoidTrackedEvent(
            "legal",
            "tapLegal");
    /**
     * A Boolean event with "state" as its third argument, unlike the "success" of most Boolean
     * events here.
     */
    AbstractTrackedEvent<Boolean> tapPrivacyTrackingSwitch = new AbstractTrackedEvent.BooleanTrackedEvent(
            "legal",
            "tapPrivacyTrackingSwitch",
            "state");

    /* service */
    AbstractTrackedEvent<Void> tapSendFeedback = new AbstractTrackedEvent.VoidTrackedEvent(
            "service",
            "tapSendFeedback");
    /**
     * Each send action in the "service" group (feedback, idea and problem) has a matching cancel
     * event, and all six are Void events.
     */
    AbstractTrackedEvent<Void> tapCancelSendFeedback = new AbstractTrackedEvent.VoidTrackedEvent(
            "service",
            "tapCancelSendFeedback");
    AbstractTrackedEvent<Void> tapSendIdea = new AbstractTrackedEvent.VoidTrackedEvent(
            "service",
            "tapSendIdea");
    AbstractTrackedEvent<Void> tapCancelSendIdea = new AbstractTrackedEvent.VoidTrackedEvent(
            "service",
            "tapCancelSendIdea");
    AbstractTrackedEvent<Void> tapSendProblem = new AbstractTrackedEvent.VoidTrackedEvent(
            "service",
            "tapSendProblem");
    AbstractTrackedEvent<Void> tapCancelSendProblem = new AbstractTrackedEvent.VoidTrackedEvent(
            "service",
            "tapCancelSendProblem");
    AbstractTrackedEvent<Void> tapRateInStore = new AbstractTrackedEvent.VoidTrackedEvent(
            "service",
            "tapRateInStore");

    /* win back */
    AbstractTrackedEvent<Void> tapWinBackHotline = new AbstractTrackedEvent.VoidTrackedEvent(
            "win back",
            "tapWinBackHotline");
    /**
     * The received and tapped push events live in the "win back" group. The no-match, logged-out
     * and fetch-failure push events further down are filed under "system".
     */
    AbstractTrackedEvent<Void> winbackPushReceived = new AbstractTrackedEvent.VoidTrackedEvent(
            "win back",
            "winbackPushReceived");
    AbstractTrackedEvent<Void> tapWinbackPush = new AbstractTrackedEvent.VoidTrackedEvent(
            "win back",
            "tapWinbackPush");

    /*user data - bank account data*/
    AbstractTrackedEvent<Boolean> tapBankAccountDetails = new AbstractTrackedEvent.BooleanTrackedEvent(
            "user data",
            "tapBankAccountDetails",
            "lockBankData");
    /**
     * The save event uses "success" as its third argument, while tapBankAccountDetails just above
     * uses "lockBankData".
     */
    AbstractTrackedEvent<Boolean> tapSaveBankAccountDetails = new AbstractTrackedEvent.BooleanTrackedEvent(
            "user data",
            "tapSaveBankAccountDetails",
            "success");
    /**
     * Same action as enteredForeignIBANCharge; only the "user data" group differs.
     */
    AbstractTrackedEvent<Void> userDataEnteredForeignIBAN = new AbstractTrackedEvent.VoidTrackedEvent(
            "user data",
            "enteredForeignIBAN");
    AbstractTrackedEvent<Void> tapUserDataForeignIBANLink = new AbstractTrackedEvent.VoidTrackedEvent(
            "user data",
            "tapForeignIBANLink");

    /* Product Change */
    AbstractTrackedEvent<String> tapProductChange = new AbstractTrackedEvent.StringTrackedEvent(
            "product change",
            "tapProductChange",
            "");
    AbstractTrackedEvent<String> loadTargetProducts = new AbstractTrackedEvent.StringTrackedEvent(
            "product change",
            "loadTargetProducts",
            "");
    /**
     * The App and Web product selections are two String events that differ only in the action
     * suffix.
     */
    AbstractTrackedEvent<String> tapSelectProductApp = new AbstractTrackedEvent.StringTrackedEvent(
            "product change",
            "tapSelectProductApp",
            "");
    AbstractTrackedEvent<String> tapSelectProductWeb = new AbstractTrackedEvent.StringTrackedEvent(
            "product change",
            "tapSelectProductWeb",
            "");
    /**
     * One of just two Double-typed events, both in "product change". The selected and ordered
     * totals are reported as separate events.
     */
    AbstractTrackedEvent<Double> productTotalPriceSelected = new AbstractTrackedEvent.DoubleTrackedEvent(
            "product change",
            "productTotalPriceSelected",
            "");
    AbstractTrackedEvent<Double> productTotalPriceOrdered = new AbstractTrackedEvent.DoubleTrackedEvent(
            "product change",
            "productTotalPriceOrdered",
            "");
    AbstractTrackedEvent<String> tapOrderProduct = new AbstractTrackedEvent.StringTrackedEvent(
            "product change",
            "tapOrderProduct",
            "");
    AbstractTrackedEvent<String> tapSelectFlex = new AbstractTrackedEvent.StringTrackedEvent(
            "product change",
            "tapSelectFlex",
            "");
    /**
     * This event and productOrderErrorMessage below share the group "product change" and the
     * action "orderError". This one takes a Throwable and the other a String, so a caller picks by
     * what it holds.
     */
    AbstractTrackedEvent<Throwable> productOrderError = new AbstractTrackedEvent.ErrorTrackedEvent(
            "product change",
            "orderError",
            "");
    AbstractTrackedEvent<String> productOrderErrorMessage = new AbstractTrackedEvent.StringTrackedEvent(
            "product change",
            "orderError",
            "");

    /*system*/
    AbstractTrackedEvent<Throwable> systemLoadFailed = new AbstractTrackedEvent.ErrorTrackedEvent(
            "system",
            "LoadFailed",
            "exceptionName");
    /**
     * ApolloSuccess and ApolloFailed pair a Void success with a Throwable failure whose third
     * argument is "exceptionName". The V2 pair below repeats this pattern with "ApolloV2" in the
     * action.
     */
    AbstractTrackedEvent<Void> systemApolloSuccess = new AbstractTrackedEvent.VoidTrackedEvent(
            "system",
            "ApolloSuccess");
    AbstractTrackedEvent<Throwable> systemApolloFailed = new AbstractTrackedEvent.ErrorTrackedEvent(
            "system",
            "ApolloFailed",
            "exceptionName");
    AbstractTrackedEvent<Void> systemApolloV2Success = new AbstractTrackedEvent.VoidTrackedEvent(
            "system",
            "ApolloV2Success");
    AbstractTrackedEvent<Throwable> systemApolloV2Failed = new AbstractTrackedEvent.ErrorTrackedEvent(
            "system",
            "ApolloV2Failed",
            "exceptionName");
    AbstractTrackedEvent<Throwable> systemBalanceFailed = new AbstractTrackedEvent.ErrorTrackedEvent(
            "system",
            "BalanceFailed",
            "exceptionName");

    /**
     * String-typed with "servicePath" as its third argument. Unlike the failure events around it,
     * it takes no Throwable.
     */
    AbstractTrackedEvent<String> reauthenticationRequired = new AbstractTrackedEvent.StringTrackedEvent(
            "system",
            "ReauthenticationRequired",
            "servicePath");

    /**
     * Filed under "system" rather than "win back", even though the field name matches the push
     * events in that group.
     */
    AbstractTrackedEvent<Void> tapWinbackPushNoMatch = new AbstractTrackedEvent.VoidTrackedEvent(
            "system",
            "tapWinbackPushNoMatch");
    AbstractTrackedEvent<Void> tapWinbackPushUserLoggedOut = new AbstractTrackedEvent.VoidTrackedEvent(
            "system",
            "tapWinbackPushUserLoggedOut");
    /**
     * Takes a String even though its third argument is "exceptionName", as with the
     * Throwable-typed system failures. Callers pass text here, not the exception object.
     */
    AbstractTrackedEvent<String> winbackPushFetchContractsFailed = new AbstractTrackedEvent.StringTrackedEvent(
            "system",
            "winbackPushFetchContractsFailed",
            "exceptionName");

    /**
     * The action string "TLS1.2Unavailable" contains a dot, unlike the other actions in this
     * interface.
     */
    AbstractTrackedEvent<Throwable> systemTls12Unavailable = new AbstractTrackedEvent.ErrorTrackedEvent(
            "system",
            "TLS1.2Unavailable",
            "exceptionName");

    AbstractTrackedEvent<Void> heavyLogoutByInvalidToken = new AbstractTrackedEvent.VoidTrackedEvent(
            "system",
            "heavyLogoutByInvalidToken");

    // Tracking Message Board
    AbstractTrackedEvent<String> viewMessageBoardBanner = new AbstractTrackedEvent.StringTrackedEvent(
            "message board",
            "viewMessageBoardBanner",
            "");
    /**
     * The four message board events are all String-typed and differ only by action: a banner view,
     * a banner tap, and the action and abort taps in the detail view.
     */
    AbstractTrackedEvent<String> tapMessageBoardBanner = new AbstractTrackedEvent.StringTrackedEvent(
            "message board",
            "tapMessageBoardBanner",
            "");
    AbstractTrackedEvent<String> tapMessageBoardDetailViewAction = new AbstractTrackedEvent.StringTrackedEvent(
            "message board",
            "tapMessageBoardDetailViewAction",
            "");
    AbstractTrackedEvent<String> tapMessageBoardDetailViewAbort = new AbstractTrackedEvent.StringTrackedEvent(
            "message board",
            "tapMessageBoardDetailViewAbort",
            "");

    //Reset Password
    AbstractTrackedEvent<String> requestConfirmationCode = new AbstractTrackedEvent.StringTrackedEvent(
            "reset password",
            "requestConfirmationCode",
            "");
    /**
     * Reset password mixes String events for requesting, validating and setting with Void taps for
     * the mail reset and for requesting a new code.
     */
    AbstractTrackedEvent<Void> tapResetPasswordByMail = new AbstractTrackedEvent.VoidTrackedEvent(
            "reset password",
            "tapResetPasswordByMail");
    AbstractTrackedEvent<String> validateConfirmationCode = new AbstractTrackedEvent.StringTrackedEvent(
            "reset password",
            "validateConfirmationCode",
            "");
    AbstractTrackedEvent<Void> tapRequestNewConfirmationCode = new AbstractTrackedEvent.VoidTrackedEvent(
            "reset password",
            "tapRequestNewConfirmationCode");
    AbstractTrackedEvent<String> setNewPassword = new AbstractTrackedEvent.StringTrackedEvent(
            "reset password",
            "setNewPassword",
            "");
    AbstractTrackedEvent<Void> confirmCodeReadFromClipboard = new AbstractTrackedEvent.VoidTrackedEvent(
            "reset password",
            "confirmCodeReadFromClipboard");
    AbstractTrackedEvent<Void> resetPasswordTriggeredBySuggestion = new AbstractTrackedEvent.VoidTrackedEvent(
            "reset password",
            "resetPasswordTriggeredBySuggestion");

    // Tracking ForeceStoreRating
    AbstractTrackedEvent<Void> tapStoreRating = new AbstractTrackedEvent.VoidTrackedEvent(
            "store rating",
            "tapStoreRating");
    /**
     * The rating prompt has three Void outcomes (rate, skip and cancel), all in the "store rating"
     * group.
     */
    AbstractTrackedEvent<Void> tapSkipStoreRating = new AbstractTrackedEvent.VoidTrackedEvent(
            "store rating",
            "tapSkipStoreRating");
    AbstractTrackedEvent<Void> tapCancelStoreRating = new AbstractTrackedEvent.VoidTrackedEvent(
            "store rating",
            "tapCancelStoreRating");

    //Tracking Preferences
    AbstractTrackedEvent<Boolean> switchedSaveLoginData = new AbstractTrackedEvent.BooleanTrackedEvent(
            "preferences",
            "switchedSaveLoginData",
            "success");

    /* Sim card activation */
    AbstractTrackedEvent<Void> tapActivateSim = new AbstractTrackedEvent.VoidTrackedEvent(
            "sim card activation",
            "tapActivateSim");
    /**
     * Several SIM activation outcomes pair a Void success with a String failure whose third
     * argument is "errorReason". The trigger, SIM card validation and credentials validation
     * events all follow this pattern.
     */
    AbstractTrackedEvent<Void> triggerActivationSuccess = new AbstractTrackedEvent.VoidTrackedEvent(
            "sim card activation",
            "triggerActivationSuccess");
    AbstractTrackedEvent<String> triggerActivationFailed = new AbstractTrackedEvent.StringTrackedEvent(
            "sim card activation",
            "triggerActivationFailed",
            "errorReason");
    AbstractTrackedEvent<Void> simCardValidationSuccess = new AbstractTrackedEvent.VoidTrackedEvent(
            "sim card activation",
            "simCardValidationSuccess");
    AbstractTrackedEvent<String> simCardValidationFailed = new AbstractTrackedEvent.StringTrackedEvent(
            "sim card activation",
            "simCardValidationFailed",
            "errorReason");
    /**
     * With and without Mnp are separate Void events, and Mnp is used as written.
     */
    AbstractTrackedEvent<Void> tapSimCardWithMnp = new AbstractTrackedEvent.VoidTrackedEvent(
            "sim card activation",
            "tapSimCardWithMnp");
    AbstractTrackedEvent<Void> tapSimCardWithoutMnp = new AbstractTrackedEvent.VoidTrackedEvent(
            "sim card activation",
            "tapSimCardWithoutMnp");
    /**
     * Cancelling and logging out after a validation mismatch are recorded as two separate Void
     * events.
     */
    AbstractTrackedEvent<Void> cancelSimCardValidationNoMatch = new AbstractTrackedEvent.VoidTrackedEvent(
            "sim card activation",
            "cancelSimCardValidationNoMatch");
    AbstractTrackedEvent<Void> logoutSimCardValidationNoMatch = new AbstractTrackedEvent.VoidTrackedEvent(
            "sim card activation",
            "logoutSimCardValidationNoMatch");
    AbstractTrackedEvent<Void> tapActivateSimFromLogin = new AbstractTrackedEvent.VoidTrackedEvent(
            "sim card activation",
            "tapActivateSimFromLogin");
    AbstractTrackedEvent<Void> tapCopyPostidentCode = new AbstractTrackedEvent.VoidTrackedEvent(
            "sim card activation",
            "tapCopyPostidentCode");
    /**
     * String-typed with "destination" as its third argument.
     */
    AbstractTrackedEvent<String> tapStartPostidentApp = new AbstractTrackedEvent.StringTrackedEvent(
            "sim card activation",
            "tapStartPostidentApp",
            "destination");
    /**
     * This event and missingPostidentInfoForContract differ only by the action suffix; both are
     * Void events.
     */
    AbstractTrackedEvent<Void> missingPostidentInfo = new AbstractTrackedEvent.VoidTrackedEvent(
            "sim card activation",
            "missingPostidentInfo");
    AbstractTrackedEvent<Void> missingPostidentInfoForContract = new AbstractTrackedEvent.VoidTrackedEvent(
            "sim card activation",
            "missingPostidentInfoForContract");

    AbstractTrackedEvent<Void> tapCustomerInputContinue = new AbstractTrackedEvent.VoidTrackedEvent(
            "sim card activation",
            "tapCustomerInputContinue");
    AbstractTrackedEvent<Void> tapCreateLoginContinue = new AbstractTrackedEvent.VoidTrackedEvent(
            "sim card activation",
            "tapCreateLoginContinue");
    /**
     * String-typed even though its third argument is "success", unlike the Boolean success events
     * elsewhere. The fail event below is also String-typed, with "errorReason".
     */
    AbstractTrackedEvent<String> createCustomerSuccess = new AbstractTrackedEvent.StringTrackedEvent(
            "sim card activation",
            "createCustomerSuccess",
            "success");
    AbstractTrackedEvent<String> createCustomerFail = new AbstractTrackedEvent.StringTrackedEvent(
            "sim card activation",
            "createCustomerFail",
            "errorReason");
    AbstractTrackedEvent<Void> loginSimCardActivation = new AbstractTrackedEvent.VoidTrackedEvent(
            "sim card activation",
            "loginSimCardActivation");
    AbstractTrackedEvent<Void> cancelLoginSimCardActivation = new AbstractTrackedEvent.VoidTrackedEvent(
            "sim card activation",
            "cancelLoginSimCardActivation");

    /**
     * Both contract outcomes carry text: success a String with "contractInfo" as third argument,
     * failure a String with "errorReason".
     */
    AbstractTrackedEvent<String> createContractSuccess = new AbstractTrackedEvent.StringTrackedEvent(
            "sim card activation",
            "createContractSuccess",
            "contractInfo");
    AbstractTrackedEvent<String> createContractFail = new AbstractTrackedEvent.StringTrackedEvent(
            "sim card activation",
            "createContractFail",
            "errorReason");

    /**
     * The create, start-with-new, start-with-current and use-existing account choices are four
     * separate Void taps.
     */
    AbstractTrackedEvent<Void> tapCreateNewAccount = new AbstractTrackedEvent.VoidTrackedEvent(
            "sim card activation",
            "tapCreateNewAccount");
    AbstractTrackedEvent<Void> tapStartWithNewAccount = new AbstractTrackedEvent.VoidTrackedEvent(
            "sim card activation",
            "tapStartWithNewAccount");
    AbstractTrackedEvent<Void> tapStartWithCurrentAccount = new AbstractTrackedEvent.VoidTrackedEvent(
            "sim card activation",
            "tapStartWithCurrentAccount");
    AbstractTrackedEvent<Void> tapUseExistingAccount = new AbstractTrackedEvent.VoidTrackedEvent(
            "sim card activation",
            "tapUseExistingAccount");

    AbstractTrackedEvent<Void> tapContinueToLoginView = new AbstractTrackedEvent.VoidTrackedEvent(
            "sim card activation",
            "tapContinueToLoginView");
    AbstractTrackedEvent<Void> tapClosePostIdentView = new AbstractTrackedEvent.VoidTrackedEvent(
            "sim card activation",
            "tapClosePostIdentView");
    AbstractTrackedEvent<Void> tapContractOrder = new AbstractTrackedEvent.VoidTrackedEvent(
            "sim card activation",
            "tapContractOrder");
    /**
     * A Void success paired with the String-typed failure below, whose third argument is
     * "errorReason".
     */
    AbstractTrackedEvent<Void> credentialsValidationSuccess = new AbstractTrackedEvent.VoidTrackedEvent(
            "sim card activation",
            "credentialsValidationSuccess");
    AbstractTrackedEvent<String> credentialsValidationFailed = new AbstractTrackedEvent.StringTrackedEvent(
            "sim card activation",
            "credentialsValidationFailed",
            "errorReason");

    /* address check, under the names of the older AddressCheckActivity */
    AbstractTrackedEvent<Void> ADDRESS_CHECK_BACK = tapCancelAddressCheck;
    /**
     * An alias of tapAcceptAddressProposal and the very same instance. It carries that event's
     * group and action, and identity or equality checks treat the two names as one event.
     */
    AbstractTrackedEvent<Void> ADDRESS_CHECK_MATCHING_ADDRESS_SELECTED = tapAcceptAddressProposal;
    /**
     * An alias of tapDenyAddressProposal under another name. Changing the original's constructor
     * arguments changes what this name refers to as well.
     */
    AbstractTrackedEvent<Void> ADDRESS_CHECK_ORIGINAL_INPUT_SELECTED = tapDenyAddressProposal;

    /**
     * The first top-up's confirm tap (InitialTopUpConfirmViewModel); its result goes out as
     * tapInitChargeOrder.
     */
    AbstractTrackedEvent<Void> INITIAL_TOP_UP_CONFIRM = new AbstractTrackedEvent.VoidTrackedEvent(
            "charge",
            "tapInitChargeConfirm");
}
