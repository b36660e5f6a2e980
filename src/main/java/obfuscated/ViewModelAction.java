/*
 * Zero-argument function that runs one of many view-model actions, chosen by actionType. Values 0
 * to 27 each select a branch, and every other value falls into the default branch, which resets a
 * TelephonyCategoryViewModel. Each call reads the view model through viewModel.getValue() and
 * casts it to the type that branch expects. The branch then starts coroutines, collects flows,
 * updates state, navigates or sends analytics content groups. Callers must pair each actionType
 * with a holder of the matching view model type, or the cast throws ClassCastException. invoke
 * always returns S19.a.
 */
package obfuscated;

import android.os.Bundle;

import de.talvovio.meincongstar.core.domain.Link;
import de.talvovio.meincongstar.core.domain.Status;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ViewModelAction implements Function0 {
    public final int actionType;
    /**
     * The holder is not cast until invoke runs; each branch casts getValue's result to its own
     * view model type.
     */
    public final androidx.lifecycle.V viewModel;

    public ViewModelAction(androidx.lifecycle.V viewModel, int actionType) {
        this.actionType = actionType;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // flag starts at 1 and is lowered to 0 only in case 4, where 0 means the eSIM status is
        // missing or is not ordered or dispatched.
        int flag = 1;
        // Only case 21 assigns selectedItem; it stays null when the index, the item list or the
        // element at that index is missing.
        SelectableItem selectedItem = null;
        androidx.lifecycle.V viewModel = this.viewModel;
        switch (this.actionType) {
            // Starts RetryAvatarUploadContinuation in the ContractSelectionViewModel's scope and
            // returns without waiting for it.
            case 0:
                {
                    int initialIndex = ContractSelectionKt.INITIAL_INDEX;
                    ContractSelectionViewModel value = (ContractSelectionViewModel) viewModel.getValue();
                    CoroutineLauncher.launch(ViewModelScope.getViewModelScope(value), null, null, new RetryAvatarUploadContinuation(value, null), 3);
                    break;
                }
            // Reloads contracts unless saved state says to skip this once, then always reports the
            // vertragsauswahl content group.
            case 1:
                {
                    int initialIndex = ContractSelectionKt.INITIAL_INDEX;
                    ContractSelectionViewModel value = (ContractSelectionViewModel) viewModel.getValue();
                    androidx.lifecycle.M savedStateHandle = value.savedStateHandle;
                    // Collection of isWorking with LoadContractsContinuation starts only when
                    // fW3.c does not match the stored SUPPRESS_RELOADING_CONTRACTS value with
                    // Boolean.TRUE.
                    if (!fW3.c(savedStateHandle.a("SUPPRESS_RELOADING_CONTRACTS"), Boolean.TRUE)) {
                        CollectJob collectJob = PermissionUtils.collectFlow(value.isWorking, new LoadContractsContinuation(value, null));
                        // onCompletion is set before start so the error handler is in place for
                        // the whole collection.
                        collectJob.onCompletion = new LoadContractsErrorHandler(value, null);
                        collectJob.start(ViewModelScope.getViewModelScope(value), true);
                    }
                    // The flag is cleared after the check on every call, so a TRUE written by
                    // another screen suppresses exactly one reload.
                    savedStateHandle.e(Boolean.FALSE, "SUPPRESS_RELOADING_CONTRACTS");
                    List list = CollectionUtils.singletonList("vertragsauswahl");
                    AnalyticsTracker.sendContentGroupsOnly(value.tracking, list);
                    break;
                }
            // Refreshes contract summaries in a coroutine, then looks up the summary for the
            // selected id and the derived contract id and stores the result in summaryState.
            case 2:
                {
                    ContractSummaryViewModel value = (ContractSummaryViewModel) viewModel.getValue();
                    PermissionUtils.launchCoroutine(ViewModelScope.getViewModelScope(value), new RefreshContractSummariesContinuation(value, null));
                    // combined derives its value from contractIdFlow through SwitchLambda(10,
                    // value); its current value is read once below.
                    DerivedStateFlow combined = DerivedStateFactory.derivedStateOf(new SwitchLambda(10, value), value.contractIdFlow);
                    MutableState2 resultState = value.summaryState;
                    String selectedId = (String) value.selectedIdFlow.getValue();
                    String contractId = (String) combined.getValue();
                    resultState.setValue(value.summaryRepository.findSummary(selectedId, contractId));
                    break;
                }
            // Clears any shown dialog, then prefers a DataPassItem handed over in saved state
            // under extra data pass. Otherwise it loads the pass by the id stored under extra data
            // pass id, and shows an error dialog when neither entry is present.
            case 3:
                {
                    BookDataPassViewModel value = (BookDataPassViewModel) viewModel.getValue();
                    MutableState2 dialogState = value.dialogState;
                    dialogState.setValue(null);
                    androidx.lifecycle.M savedStateHandle = value.savedStateHandle;
                    DataPassItem passedItem = (DataPassItem) savedStateHandle.a("extra data pass");
                    if (passedItem != null) {
                        MutableState2 bookingState = value.bookingState;
                        Object expected;
                        // Rereads bookingState on each pass and leaves only when
                        // bookingState.areEqual returns true for the value just read and
                        // passedItem; currentItem is merely a cast of that value.
                        do {
                            Object current;
                            expected = current = bookingState.getValue();
                            DataPassItem currentItem = (DataPassItem) current;
                        } while (!bookingState.areEqual(expected, passedItem));
                    } else {
                        String dataPassId = (String) savedStateHandle.a("extra data pass id");
                        // errorDialog is built before the id check because both the missing-id
                        // path and BookingContinuation receive it; its one button carries the
                        // dialog_negative text and the OnCancelTopUpClick action.
                        PasswordState.DialogState errorDialog = new PasswordState.DialogState<>(null, null, null,
                                new DialogButton<>(Integer.valueOf(de.talvovio.meincongstar.R.string.dialog_negative), BookingAction.OnCancelTopUpClick.instance,
                                4), null, 23);
                        if (dataPassId == null) {
                            dialogState.setValue(errorDialog);
                        } else {
                            // With an id present, isLoading is collected through
                            // BookingContinuation, and LoadDataPassErrorHandler is attached before
                            // the collection starts.
                            CollectJob collectJob = PermissionUtils.collectFlow(value.isLoading, new BookingContinuation(value, dataPassId, errorDialog, null));
                            collectJob.onCompletion = new LoadDataPassErrorHandler(value, null);
                            collectJob.start(ViewModelScope.getViewModelScope(value), false);
                        }
                    }
                    break;
                }
            // Always resets isActivating. Only when the network is connected and flag is 0 does it
            // clear the error, replace the activation job with a new capability check and track
            // the device's eSIM capability.
            case 4:
                {
                    EsimCapabilityViewModel value = (EsimCapabilityViewModel) viewModel.getValue();
                    value.isActivating.setValue(Boolean.FALSE);
                    SettingsState settings = (SettingsState) value.settingsState.getValue();
                    Status status;
                    // flag drops to 0 when the settings, their status or the ordered-or-dispatched
                    // check is missing or false; a dispatched status keeps flag at 1 and skips the
                    // check below.
                    if (settings == null || (status = settings.status) == null || !status.isOrderedOrDispatched()) {
                        flag = 0;
                    }
                    if (value.networkMonitor.isConnected() && flag == 0) {
                        value.errorState.setValue(null);
                        TaskJob job = value.activationJob;
                        // The previous job is cancelled before activationJob is replaced, so a
                        // running check is not left without a reference.
                        if (job != null) {
                            ((CancellableJob) job).cancel(null);
                        }
                        value.activationJob = CoroutineLauncher.launch(ViewModelScope.getViewModelScope(value), null, null, new CheckEsimCapabilityContinuation(value, null), 3);
                        // The capability is sent as its String.valueOf text under the event name
                        // user_esim_capable_device.
                        String capable = String.valueOf(value.deviceInfo.esimCapable);
                        AnalyticsTracker.dispatchEvent(value.tracking, "user_esim_capable_device", capable, 24);
                    }
                    break;
                }
            // Loads the contract, then looks for a PathConstants entry whose name matches the
            // DeepLinkWebTarget value read from saved state, and navigates to that web target if
            // one is found.
            case 5:
                {
                    ContractDetailsViewModel value = (ContractDetailsViewModel) viewModel.getValue();
                    value.loadContract();
                    String target = (String) value.savedStateHandle.d("DeepLinkWebTarget");
                    PathConstants.PathConstantsCompanion.getClass();
                    Iterator iterator = ((P0) PathConstants.ENTRIES).iterator();
                    Object found;
                    // Linear search over ENTRIES: found is set to null when the iterator runs out,
                    // so a target that matches no name causes no navigation.
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!fW3.c(((PathConstants) found).name(), target));
                    PathConstants path = (PathConstants) found;
                    if (path != null) {
                        PermissionUtils.launchCoroutine(ViewModelScope.getViewModelScope(value), new NavigateToWebTargetContinuation(value, path, null));
                    }
                    break;
                }
            // Launches NoActiveContractContinuation only when shouldLaunch is true, but reports
            // the kein_aktiver_vertrag content group on every call.
            case 6:
                {
                    NoActiveContractViewModel value = (NoActiveContractViewModel) viewModel.getValue();
                    if (value.shouldLaunch) {
                        PermissionUtils.launchCoroutine(ViewModelScope.getViewModelScope(value), new NoActiveContractContinuation(value, null));
                    }
                    List list = CollectionUtils.singletonList("kein_aktiver_vertrag");
                    AnalyticsTracker.sendContentGroupsOnly(value.tracking, list);
                    break;
                }
            // Sends tracking the content groups and params of a view event saved under the
            // confirmation-code key, if one was saved. It then collects verificationState with
            // VerificationContinuation and VerificationErrorHandler.
            case 7:
                {
                    OtpViewModel value = (OtpViewModel) viewModel.getValue();
                    AnalyticsTracker.ViewEvent viewEvent = (AnalyticsTracker.ViewEvent) value.savedStateHandle.a("otp view event request confirmation code");
                    if (viewEvent != null) {
                        AnalyticsTracker tracking = value.tracking;
                        tracking.getClass();
                        tracking.sendContentGroups(viewEvent.contentGroups, viewEvent.params);
                    }
                    CollectJob collectJob = PermissionUtils.collectFlow(value.verificationState, new VerificationContinuation(value, null));
                    collectJob.onCompletion = new VerificationErrorHandler(value, null);
                    collectJob.start(ViewModelScope.getViewModelScope(value), false);
                    break;
                }
            case 8:
                {
                    // Starts TriggerRefreshContinuation in the RefreshViewModel's scope and does
                    // nothing else.
                    RefreshViewModel value = (RefreshViewModel) viewModel.getValue();
                    PermissionUtils.launchCoroutine(ViewModelScope.getViewModelScope(value), new TriggerRefreshContinuation(value, null));
                    break;
                }
            // Reports three content groups in this order: vertrag, sim-karten-und-esim and
            // multisim-buchen.
            case 9:
                {
                    ContractViewModel value = (ContractViewModel) viewModel.getValue();
                    List list = CollectionUtils.listOf(new String[]{"vertrag", "sim-karten-und-esim", "multisim-buchen"});
                    AnalyticsTracker.sendContentGroupsOnly(value.tracking, list);
                    break;
                }
            // Cases 10 and 11 forward directly: a contract reload, and a NavigateUpAction event
            // for the contact data screen.
            case 10:
                ((ContractViewModel) viewModel.getValue()).reload();
                break;
            case 11:
                ((ContactDataViewModel) viewModel.getValue()).onEvent(ContactDataAction.NavigateUpAction.instance);
                break;
            // Reports the vertrag, datenpass and overview content groups for the
            // DataPassViewModel's tracking.
            case 12:
                {
                    DataPassViewModel value = (DataPassViewModel) viewModel.getValue();
                    List list = CollectionUtils.listOf(new String[]{"vertrag", "datenpass", "\u00dcbersicht"});
                    AnalyticsTracker.sendContentGroupsOnly(value.tracking, list);
                    break;
                }
            // Cases 13 to 16 each send one avatar edit event to ContractSelectionViewModel, in
            // this order: gallery, camera, delete and dismiss.
            case 13:
                {
                    int initialIndex = ContractSelectionKt.INITIAL_INDEX;
                    ((ContractSelectionViewModel) viewModel.getValue()).onEvent(AvatarEditEvent.GalleryClickEvent.Instance);
                    break;
                }
            case 14:
                {
                    int initialIndex = ContractSelectionKt.INITIAL_INDEX;
                    ((ContractSelectionViewModel) viewModel.getValue()).onEvent(AvatarEditEvent.CameraClickEvent.Instance);
                    break;
                }
            case 15:
                {
                    int initialIndex = ContractSelectionKt.INITIAL_INDEX;
                    ((ContractSelectionViewModel) viewModel.getValue()).onEvent(AvatarEditEvent.DeleteClickEvent.Instance);
                    break;
                }
            case 16:
                {
                    int initialIndex = ContractSelectionKt.INITIAL_INDEX;
                    ((ContractSelectionViewModel) viewModel.getValue()).onEvent(AvatarEditEvent.AvatarDismissEvent.Instance);
                    break;
                }
            // Triggers a data consumption update for the current contract id, but skips the id
            // "-1"; for example, "-1" does nothing and "123" triggers an update.
            case 17:
                {
                    DataConsumptionViewModel value = (DataConsumptionViewModel) viewModel.getValue();
                    String contractId = value.contractIdSource.contractId.get();
                    if (!fW3.c(contractId, "-1")) {
                        DataConsumptionRepository.triggerUpdate(value.dataConsumptionRepository, contractId);
                    }
                    break;
                }
            // Reports detail content groups that end with the booked pass id, so id abc gives
            // vertrag, datenpass, details, abc; nothing is sent when bookingState holds no pass or
            // the pass has a null id.
            case 18:
                {
                    BookDataPassViewModel value = (BookDataPassViewModel) viewModel.getValue();
                    DataPassItem dataPass = (DataPassItem) value.bookingState.getValue();
                    if (dataPass != null) {
                        String id = dataPass.id;
                        if (id != null) {
                            List list = CollectionUtils.listOf(new String[]{"vertrag", "datenpass", "details", id});
                            AnalyticsTracker.sendContentGroupsOnly(value.tracking, list);
                        }
                    }
                    break;
                }
            // Cancels the eSIM activationJob if one is set, but leaves the field pointing at the
            // cancelled job.
            case 19:
                {
                    TaskJob job = ((EsimCapabilityViewModel) viewModel.getValue()).activationJob;
                    if (job != null) {
                        ((CancellableJob) job).cancel(null);
                    }
                    break;
                }
            // Opens the password reset link in the full-screen web screen, with its webtoken
            // requirement passed along. Any null among the settings, their links, the link or its
            // URL means no navigation.
            case 20:
                {
                    ContractLinksViewModel value = (ContractLinksViewModel) viewModel.getValue();
                    SettingsState settings = (SettingsState) value.settingsState.getValue();
                    if (settings != null) {
                        ContractLinks contractLinks = settings.links;
                        if (contractLinks != null) {
                            Link link = contractLinks.pwResetWebviewContent;
                            if (link != null) {
                                String url = link.getUrl();
                                if (url != null) {
                                    Bundle bundle = WebViewArguments.create(url, link.getRequiresWebtoken(), null);
                                    NavigationExtensions.navigateToPath(value.navigation.navController, "full_screen_web_screen", bundle, null, 4);
                                }
                            }
                        }
                    }
                    break;
                }
            // Runs the first selection once per initialization: the listener gets the item at the
            // stored index only when the index, the list and that element all exist.
            case 21:
                {
                    float initialOffset = CarouselDefaults.INITIAL_OFFSET;
                    CarouselState value = (CarouselState) viewModel.getValue();
                    if (!value.initialized) {
                        Number indexValue = (Integer) value.indexState.getValue();
                        if (indexValue != null) {
                            int intValue = indexValue.intValue();
                            List items = (List) value.itemsState.getValue();
                            if (items != null) {
                                selectedItem = (SelectableItem) CollectionUtils.elementAt(items, intValue);
                            }
                        }
                        if (selectedItem != null) {
                            value.selectionListener.onItemSelected(selectedItem);
                        }
                        // initialized is set even when no item was found, so later calls do not
                        // retry the selection; case 22 clears it again.
                        value.initialized = true;
                    }
                    break;
                }
            case 22:
                {
                    float initialOffset = CarouselDefaults.INITIAL_OFFSET;
                    ((CarouselState) viewModel.getValue()).initialized = false;
                    break;
                }
            // Requests an OTP, then handles a PAYPAL_CHANGED deep link. A result of success shows
            // a success notification, and error shows a dialog offering to change the payment
            // account. Any other result is logged and shows an unknown-state dialog.
            case 23:
                {
                    ContactSettingsViewModel value = (ContactSettingsViewModel) viewModel.getValue();
                    value.requestOtp();
                    androidx.lifecycle.M savedStateHandle = value.savedStateHandle;
                    if (fW3.c((String) savedStateHandle.a("DeepLink"), "PAYPAL_CHANGED")) {
                        String result = (String) savedStateHandle.a("result");
                        if (fW3.c(result, "success")) {
                            NotificationHandler.Companion handler = NotificationHandler.instance;
                            value.notificationHandler.show(de.talvovio.meincongstar.R.string.profile_payment_info_renew_paypal_success,
                                    null);
                        } else {
                            boolean isError = fW3.c(result, "error");
                            MutableState2 dialogState = value.dialogState;
                            if (isError) {
                                PaymentStateFactory factory = PaymentStateFactory.instance;
                                String string = value.resources.getString(de.talvovio.meincongstar.R.string.profile_payment_info_renew_paypal_error);
                                FetchDataEvent.ClickChangePaymentAccount clickEvent = FetchDataEvent.ClickChangePaymentAccount.instance;
                                factory.getClass();
                                dialogState.setValue(PaymentStateFactory.create(string, clickEvent));
                            } else {
                                AppLogger.instance.logError(HashCombiner.concat("Unknown result from paypal deeplink: ", result));
                                PaymentStateFactory.instance.getClass();
                                dialogState.setValue(PaymentStateFactory.createUnknownState());
                            }
                        }
                        // Reached after every PAYPAL_CHANGED outcome, including the logged unknown
                        // result.
                        savedStateHandle.d("DeepLink");
                    }
                    break;
                }
            // Sends the HideLegiPin event to ContactSettingsViewModel.
            case 24:
                ((ContactSettingsViewModel) viewModel.getValue()).onEvent(FetchDataEvent.HideLegiPin.instance);
                break;
            // Cases 25 to 28 and the default branch form pairs: select SMS, reset SMS, select
            // telephony and reset telephony. The default reset also catches every actionType
            // outside 0 to 27.
            case 25:
                ((SmsCategoryViewModel) viewModel.getValue()).selectCategory(new CategoryEvent.Selected(CategoryType.SMS));
                break;
            case 26:
                ((SmsCategoryViewModel) viewModel.getValue()).reset();
                break;
            case 27:
                ((TelephonyCategoryViewModel) viewModel.getValue()).selectCategory(new CategoryEvent.Selected(CategoryType.TELEPHONY));
                break;
            default:
                ((TelephonyCategoryViewModel) viewModel.getValue()).reset();
                break;
        }
        return S19.a;
    }
}
