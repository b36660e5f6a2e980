/*
 * Implements many small one-argument callbacks in a single Function1 class. Each instance holds an
 * integer kind and one captured object, and invoke switches on kind to cast both the captured
 * object and the argument to the types that branch expects. The branches cover filling the contact
 * data form, navigation after contract results, notification and feedback mail handling, contract
 * and eSIM lookups, memoized derived values, and spreading an argument array into functions of
 * three to twelve parameters. Instances share no state beyond what their captured objects hold.
 * The kind fixed at construction must match the captured object's type, or the branch's first cast
 * fails.
 */
package obfuscated;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.SpannedString;
import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.SavedStateHandle;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.core.models.consumption.data.DataConsumption;
import de.talvovio.meincongstar.core.ui.AbstractScreen;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Values 0 to 28 of kind each have their own case. Every other value, including negative ones,
 * falls through to the default three-argument spread.
 */
public final class SwitchLambda implements Function1 {
    /**
     * Branch selector; because it is final, an instance keeps the same behaviour for its whole
     * life.
     */
    public final int kind;
    /**
     * Receiver or function that the chosen branch acts on. Its runtime type must be the one that
     * branch casts to, otherwise invoke throws ClassCastException.
     */
    public final Object captured;

    public SwitchLambda(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * Most branches perform a side effect and return Unit. Kinds 2, 4, 9, 10, 16, 17, 18, 22 to 28
     * and the default instead return a computed value to the caller.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Customer2 customer = (Customer2) obj;
                int i = ContactDataViewModel.$r8$clinit;
                ContactDataViewModel contactDataViewModel = (ContactDataViewModel) this.captured;
                // A null customer skips every field update but still reaches the setValue at the
                // end, so the proposed address state becomes null.
                if (customer != null) {
                    PostalAddress postalAddress = customer.postalAddress;
                    String street = postalAddress.street;
                    // Each null address part is replaced by an empty string before setText, so
                    // every field receives a non-null value.
                    if (street == null) {
                        street = "";
                    }
                    contactDataViewModel.streetField.setText(street);
                    String houseNumber = postalAddress.houseNumber;
                    if (houseNumber == null) {
                        houseNumber = "";
                    }
                    contactDataViewModel.houseNumberField.setText(houseNumber);
                    String zipCode = postalAddress.zipCode;
                    if (zipCode == null) {
                        zipCode = "";
                    }
                    contactDataViewModel.zipCodeField.setText(zipCode);
                    String city = postalAddress.city;
                    if (city == null) {
                        city = "";
                    }
                    contactDataViewModel.cityField.setText(city);
                    Msisdn landline = customer.landlinePhoneNumber;
                    // When the landline is absent, both area code and number become null, and
                    // joinWithSpace receives the two parts as they are to build the field text.
                    String landlineAreaCode = landline != null ? landline.areaCode : null;
                    String landlineNumber = landline != null ? landline.number : null;
                    contactDataViewModel.landLinePhoneField.setText(ContactDataViewModel.joinWithSpace(landlineAreaCode, landlineNumber));
                    Msisdn mobile = customer.mobilePhoneNumber;
                    String mobileAreaCode = mobile != null ? mobile.areaCode : null;
                    String mobileNumber = mobile != null ? mobile.number : null;
                    contactDataViewModel.mobilePhoneField.setText(ContactDataViewModel.joinWithSpace(mobileAreaCode, mobileNumber));
                    String email = customer.emailAddress;
                    if (email == null) {
                        email = "";
                    }
                    ValidatedField validatedField = contactDataViewModel.emailField;
                    validatedField.setText(email);
                    // Only the INVALID verification state raises an error. The email text is set
                    // before this check, so the field already holds the stored address when the
                    // error is shown on it.
                    if (customer.mailVerificationState == MailVerificationState.INVALID) {
                        String errorMessage = contactDataViewModel.resources.getString(R.string.change_contact_data_invalid_email);
                        FormValidation.showError$default(contactDataViewModel.formValidator, errorMessage, validatedField, null, 12);
                    }
                }
                // Runs for null and non-null customers alike, after the fields are filled.
                contactDataViewModel.proposedAddressState.setValue(customer);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.foundation.s node = (androidx.compose.foundation.s) this.captured;
                if (node.v) {
                    node.w.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                // The argument is cast but not otherwise read. The check uses the sheet state's
                // current value, and the branch returns true whether or not onHidden runs.
                SheetValue sheetValue = (SheetValue) obj;
                SheetScope.Companion sheetCompanion = SheetScope.COMPANION;
                SheetScope sheetScope = (SheetScope) this.captured;
                if (((SheetValue) sheetScope.sheetState.stateFlow.getValue()) == SheetValue.Hidden) {
                    sheetScope.onHidden.invoke();
                }
                return Boolean.TRUE;
            case 3:
                View view = (View) obj;
                RefHolder.ModifierNodeHolder webView = (RefHolder.ModifierNodeHolder) this.captured;
                // Views that are not WebViews leave element unchanged, so the holder keeps the
                // last WebView it was given.
                if (view instanceof WebView) {
                    webView.element = view;
                }
                return Unit.INSTANCE;
            case 4:
                // Passes the argument as a Uri to the captured dispatcher and returns its result
                // cast to Boolean.
                return (Boolean) ((LambdaDispatcher6) this.captured).invoke((Uri) obj);
            case 5:
                ContractViewModel2.Result result = (ContractViewModel2.Result) obj;
                HomeScreen homeScreen = (HomeScreen) this.captured;
                // Results other than Finish are ignored and the branch only returns Unit.
                if (result instanceof ContractViewModel2.Result.Finish) {
                    if (((ContractViewModel2.Result.Finish) result).popOverviewScreen) {
                        Iterator entries = ((Iterable) homeScreen.getNavController().getCurrentStack()).iterator();
                        Object foundEntry;
                        // first back stack entry with the connection data route
                        while (true) {
                            // On exhaustion foundEntry is reset to null; otherwise it would still
                            // hold the last entry examined, which did not match.
                            if (!entries.hasNext()) {
                                foundEntry = null;
                                break;
                            }
                            foundEntry = entries.next();
                            if (Intrinsics.areEqual(((BackStackEntry) foundEntry).route, "connection_data")) {
                                break;
                            }
                        }
                        BackStackEntry connectionDataEntry = (BackStackEntry) foundEntry;
                        // When no matching entry exists the navigation to it is skipped, but
                        // navigateHome below still runs.
                        if (connectionDataEntry != null) {
                            NavigationExtensions.navigateWithDefaultTransition(homeScreen.getNavController(), new BackStackDestination(connectionDataEntry));
                        }
                    }
                    // Runs for every Finish result, whether or not popOverviewScreen was set.
                    AbstractScreen.navigateHome(homeScreen);
                }
                return Unit.INSTANCE;
            case 6:
                ((BooleanConsumer) this.captured).invoke((Boolean) obj);
                return Unit.INSTANCE;
            case 7:
                ((BooleanConsumer) this.captured).invoke((Boolean) obj);
                return Unit.INSTANCE;
            case 8:
                ConnectionDataViewModel.Action action = (ConnectionDataViewModel.Action) obj;
                ConnectionDataFragment connectionDataFragment = (ConnectionDataFragment) this.captured;
                // After the message is shown, the stored action is replaced with Dismiss, so
                // reading the action state again yields Dismiss rather than the same notification.
                if (action instanceof ConnectionDataViewModel.Action.ShowNotification) {
                    NotificationHandler notificationHandler = connectionDataFragment.notificationHandler;
                    ConnectionDataViewModel.Action.ShowNotification showNotification = (ConnectionDataViewModel.Action.ShowNotification) action;
                    NotificationHandler.Companion notificationCompanion = NotificationHandler.COMPANION;
                    notificationHandler.showNotification(showNotification.message, null);
                    ((ConnectionDataViewModel) connectionDataFragment.viewModelFlow.getValue()).actionState.setValue(ConnectionDataViewModel.Action.Dismiss.INSTANCE);
                } else if (!(action instanceof ConnectionDataViewModel.Action.Dismiss)) {
                    throw new UnknownEnumException();
                }
                return Unit.INSTANCE;
            case 9:
                String selectedContractId = (String) obj;
                SavedStateHandle savedStateHandle = (SavedStateHandle) this.captured;
                // The id stored under "argument_contract_id" takes precedence, and the passed id
                // is the fallback. For example, stored "A1" and passed "B2" gives "A1"; nothing
                // stored gives "B2".
                String argumentContractId = (String) savedStateHandle.get("argument_contract_id");
                return argumentContractId != null ? argumentContractId : selectedContractId;
            case 10:
                List list = (List) obj;
                ContractSelectionState contractSelectionState = (ContractSelectionState) this.captured;
                // A null list, or a list with no entry whose contractId equals the selected id,
                // ends in null.
                if (list != null) {
                    Iterator activations = list.iterator();
                    Object foundActivation;
                    // entry of the currently selected contract
                    while (true) {
                        // The same reset as in the route search: no match leaves foundActivation
                        // null instead of the last element.
                        if (!activations.hasNext()) {
                            foundActivation = null;
                            break;
                        }
                        foundActivation = activations.next();
                        if (Intrinsics.areEqual(((ESimActivationParams) foundActivation).contractId, contractSelectionState.selectedContractId.getValue())) {
                            break;
                        }
                    }
                    ESimActivationParams eSimActivationParams = (ESimActivationParams) foundActivation;
                    if (eSimActivationParams != null) {
                        return eSimActivationParams.msisdn;
                    }
                }
                return null;
            case 11:
                ContractCardEvent contractCardEvent = (ContractCardEvent) obj;
                ContractDetailsViewModel contractDetailsCardViewModel = (ContractDetailsViewModel) this.captured;
                // Every event is handed to the view model unchanged.
                contractDetailsCardViewModel.onEvent(contractCardEvent);
                return Unit.INSTANCE;
            case 12:
                ((ResultConsumer) this.captured).accept(obj);
                return Unit.INSTANCE;
            case 13:
                Injectable injectable = (Injectable) obj;
                DashboardFragment dashboardFragment = (DashboardFragment) this.captured;
                // A null injectable is skipped; otherwise it is injected with the fragment's
                // injector.
                if (injectable != null) {
                    ComponentContainer componentContainer = dashboardFragment.injector;
                    injectable.inject(componentContainer);
                }
                return Unit.INSTANCE;
            case 14:
                PackedSize size = (PackedSize) obj;
                HeightUpdater contractSelectionHeaderHeight = (HeightUpdater) this.captured;
                // Only the low 32 bits of the packed value are used. For example, a packed value
                // of 0x0000001E00000064 sets the height to 0x64, that is 100.
                contractSelectionHeaderHeight.setHeight((int) (size.packedValue & 4294967295L));
                return Unit.INSTANCE;
            case 15:
                SettingsState settingsState = (SettingsState) obj;
                DashboardViewModel dashboardViewModel = (DashboardViewModel) this.captured;
                if (settingsState != null) {
                    // Any non-null settings state triggers a refresh with arguments true and
                    // false; null does nothing.
                    dashboardViewModel.refresh(true, false);
                }
                return Unit.INSTANCE;
            case 16:
                DataConsumption data = (DataConsumption) obj;
                DataConsumptionViewModel2 dataConsumptionViewModel = (DataConsumptionViewModel2) this.captured;
                // Delegates to the title mapper with false as its second argument and returns the
                // mapper's result.
                return dataConsumptionViewModel.titleMapper.map(data, false);
            case 17:
                Object[] flowArgs = (Object[]) obj;
                DerivedStateFlow derivedStateFlow = (DerivedStateFlow) this.captured;
                AtomicReference flowLastArgs = derivedStateFlow.lastArgs;
                Object[] previousFlowArgs = (Object[]) flowLastArgs.get();
                // Memoizes compute. The previous and new argument arrays are compared element by
                // element as lists, and a null previous array counts as empty. For example,
                // previous [1, "a"] and new [1, "a"] reuse the cached result, while new [2, "a"]
                // stores the new arguments and recomputes.
                boolean flowArgsUnchanged = ArrayUtils.asList(previousFlowArgs == null ? new Object[0] : previousFlowArgs).equals(ArrayUtils.asList(flowArgs));
                AtomicReference flowLastResult = derivedStateFlow.lastResult;
                if (!flowArgsUnchanged) {
                    flowLastArgs.set(flowArgs);
                    flowLastResult.set(derivedStateFlow.compute.invoke(flowArgs));
                }
                // Returns the cached value whether or not it was just recomputed.
                return flowLastResult.get();
            case 18:
                Object[] stateArgs = (Object[]) obj;
                DerivedState derivedState = (DerivedState) this.captured;
                Object[] previousStateArgs = (Object[]) derivedState.lastArgs.get();
                // Same memoization as kind 17, reading the previous arguments, result and compute
                // function from DerivedState.
                boolean stateArgsUnchanged = ArrayUtils.asList(previousStateArgs == null ? new Object[0] : previousStateArgs).equals(ArrayUtils.asList(stateArgs));
                AtomicReference stateLastResult = derivedState.lastResult;
                if (!stateArgsUnchanged) {
                    derivedState.lastArgs.set(stateArgs);
                    stateLastResult.set(derivedState.compute.invoke(stateArgs));
                }
                return stateLastResult.get();
            case 19:
                long packedOffset = ((PackedOffset) obj).packedValue;
                ((LongReceiver) this.captured).receive(packedOffset);
                return Unit.INSTANCE;
            case 20:
                SemanticsScope semanticsScope = (SemanticsScope) obj;
                ChargeItem charge = (ChargeItem) this.captured;
                // The amount is concatenated through its string form; an amount that prints as
                // 4.99 gives the description "minus 4.99".
                SemanticsHelper.setContentDescription(semanticsScope, "minus " + charge.amount);
                return Unit.INSTANCE;
            case 21:
                FeedbackViewModel.Navigation navigation = (FeedbackViewModel.Navigation) obj;
                FeedbackFragment feedbackFragment = (FeedbackFragment) this.captured;
                // Only NavigateToMainClient is handled. Any other navigation throws before an
                // intent is built.
                if (!(navigation instanceof FeedbackViewModel.Navigation.NavigateToMainClient)) {
                    throw new UnknownEnumException();
                }
                // One format argument holds the contract number and two hold first and last name;
                // they are filled in below before the strings are formatted.
                Object[] contractNumberArgs = new Object[1];
                Object[] nameArgs = new Object[2];
                FeedbackViewModel.Navigation.NavigateToMainClient navigateToMainClient = (FeedbackViewModel.Navigation.NavigateToMainClient) navigation;
                String mailContractNumber = navigateToMainClient.contractNumber;
                nameArgs[0] = navigateToMainClient.firstName;
                nameArgs[1] = navigateToMainClient.lastName;
                // A SENDTO intent with the view model's mailTo Uri. Recipient and subject are also
                // taken from the view model.
                Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse(feedbackFragment.getViewModel().mailTo));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{feedbackFragment.getViewModel().emailAddress});
                intent.putExtra("android.intent.extra.SUBJECT", feedbackFragment.getViewModel().subject);
                FeedbackViewModel viewModel = feedbackFragment.getViewModel();
                // The user's draft becomes the first paragraph of the mail body.
                Object draftMessage = viewModel.draftMessage.getValue();
                Resources resources = viewModel.resources;
                String additionalInfo1 = resources.getString(R.string.feedback_additional_info_1);
                contractNumberArgs[0] = mailContractNumber;
                String additionalInfo2 = resources.getString(R.string.feedback_additional_info_2, nameArgs);
                String additionalInfo3 = resources.getString(R.string.feedback_additional_info_3);
                String personalDataNotice = resources.getString(R.string.feedback_text_personal_data_notice);
                String contractNumberText = resources.getString(R.string.feedback_text_contract_number, contractNumberArgs);
                AppVersionProvider.getAppVersion();
                String appVersionText = resources.getString(R.string.feedback_text_app_version, "5.9.0");
                String deviceInformation = resources.getString(R.string.feedback_text_device_information);
                String manufacturerText = resources.getString(R.string.feedback_text_manufacturer, Build.MANUFACTURER);
                String deviceModelText = resources.getString(R.string.feedback_text_device_model, Build.MODEL);
                String osVersionText = resources.getString(R.string.feedback_text_os_version, Build.VERSION.RELEASE);
                // The body is assembled as an HTML fragment: the draft in a paragraph, the info
                // texts separated by double line breaks, then a bold device information heading
                // followed by manufacturer, model and OS release.
                StringBuilder sb = new StringBuilder("\n            <p>\n            ");
                sb.append(draftMessage);
                sb.append("\n            </p>\n            ");
                sb.append(additionalInfo1);
                sb.append("\n            <br />\n            <br />\n            ");
                StringBuilders.appendParts(sb, additionalInfo2, "\n            <br />\n            <br />\n            ", additionalInfo3, "\n            <br />\n            <br />\n            ");
                StringBuilders.appendParts(sb, personalDataNotice, "\n            <br />\n            <br />\n            ", contractNumberText, "\n            <br />\n            ");
                StringBuilders.appendParts(sb, appVersionText, "\n            <p>\n            <b>", deviceInformation, "</b>\n            <br />\n            ");
                StringBuilders.appendParts(sb, manufacturerText, "\n            <br />\n            ", deviceModelText, "\n            <br />\n            ");
                sb.append(osVersionText);
                sb.append("\n            </p>\n        ");
                // The cleaned HTML is rendered into spanned text. Calling toString on the
                // SpannedString drops the spans, so the mail body is sent as plain text.
                String cleanHtml = StringUtils.cleanHtml(sb.toString());
                Resources appResources = feedbackFragment.getAppResources();
                LinkParser linkParser = LinkParser.INSTANCE;
                int htmlMode = HtmlRenderer.mode;
                SpannedTextBuilder textBuilder = new SpannedTextBuilder(appResources);
                HtmlRenderer.render(appResources, cleanHtml, 0, null, textBuilder);
                intent.putExtra("android.intent.extra.TEXT", SpannedString.valueOf(textBuilder.text).toString());
                // If launching throws ActivityNotFoundException, the error is logged and the
                // branch still returns Unit.
                try {
                    ResultLauncher activityResultLauncher = feedbackFragment.activityResultLauncher;
                    activityResultLauncher.launch(intent);
                } catch (ActivityNotFoundException e) {
                    AppLogger.INSTANCE.error(e, "No email app installed.");
                }
                return Unit.INSTANCE;
            case 22:
                String message = (String) obj;
                FeedbackViewModel feedbackViewModel = (FeedbackViewModel) this.captured;
                boolean canSend = true;
                String storedContractNumber;
                // Sending is allowed only when the message is non-empty and the stored contract
                // number is non-null and non-empty. For example, "Hi" with a contract number of ""
                // gives false.
                if (message.length() <= 0 || (storedContractNumber = feedbackViewModel.contractNumber) == null || storedContractNumber.length() <= 0) {
                    canSend = false;
                }
                return Boolean.valueOf(canSend);
            case 23:
                Object[] twelveArgs = (Object[]) obj;
                TwelveArgFunction twelveArgFunction = (TwelveArgFunction) this.captured;
                // Spreads the array into twelve positional arguments in order. The array needs at
                // least twelve elements or indexing throws ArrayIndexOutOfBoundsException; any
                // extra elements are ignored.
                return twelveArgFunction.invoke(twelveArgs[0], twelveArgs[1], twelveArgs[2], twelveArgs[3], twelveArgs[4], twelveArgs[5], twelveArgs[6], twelveArgs[7], twelveArgs[8], twelveArgs[9], twelveArgs[10], twelveArgs[11]);
            case 24:
                Object[] sixArgs = (Object[]) obj;
                SixArgFunction sixArgFunction = (SixArgFunction) this.captured;
                // Same spreading with six elements, calling apply rather than invoke.
                return sixArgFunction.apply(sixArgs[0], sixArgs[1], sixArgs[2], sixArgs[3], sixArgs[4], sixArgs[5]);
            case 25:
                Object[] fourArgs = (Object[]) obj;
                FourArgFunction fourArgTransform = (FourArgFunction) this.captured;
                // Spreads four elements; a shorter array throws when indexed.
                return fourArgTransform.invoke(fourArgs[0], fourArgs[1], fourArgs[2], fourArgs[3]);
            case 26:
                Object[] sevenArgs = (Object[]) obj;
                SevenArgFunction sevenArgTransform = (SevenArgFunction) this.captured;
                // Spreads seven elements in order.
                return sevenArgTransform.invoke(sevenArgs[0], sevenArgs[1], sevenArgs[2], sevenArgs[3], sevenArgs[4], sevenArgs[5], sevenArgs[6]);
            case 27:
                Object[] tenArgs = (Object[]) obj;
                TenArgFunction tenArgTransform = (TenArgFunction) this.captured;
                // Spreads ten elements in order.
                return tenArgTransform.invoke(tenArgs[0], tenArgs[1], tenArgs[2], tenArgs[3], tenArgs[4], tenArgs[5], tenArgs[6], tenArgs[7], tenArgs[8], tenArgs[9]);
            case 28:
                Object[] eightArgs = (Object[]) obj;
                EightArgFunction eightArgTransform = (EightArgFunction) this.captured;
                // Spreads eight elements in order.
                return eightArgTransform.invoke(eightArgs[0], eightArgs[1], eightArgs[2], eightArgs[3], eightArgs[4], eightArgs[5], eightArgs[6], eightArgs[7]);
            default:
                // Handles kind 29 and any unlisted kind, spreading the first three elements into
                // the captured Function3.
                Object[] threeArgs = (Object[]) obj;
                Function3 transform = (Function3) this.captured;
                return transform.invoke(threeArgs[0], threeArgs[1], threeArgs[2]);
        }
    }
}
