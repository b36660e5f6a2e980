/*
 * Combines six input values into one UI state object: kind picks the builder, and owner is the
 * view model that supplies resources or helpers. Kind 0 builds communication settings state, kind
 * 1 options state, kind 2 a segmented tab state, and any other kind an OTP validation state. Each
 * branch casts its arguments to fixed types, so callers must pass them in the order that branch
 * reads them. A wrong type fails with ClassCastException, and a null passed where a boolean is
 * unboxed fails with NullPointerException.
 */
package obfuscated;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ModelBuilder
    implements SixArgFunction
{
    /**
     * Selects the switch branch in apply; only 0, 1 and 2 have their own cases, and every other
     * value takes the OTP branch.
     */
    public final int kind;
    /**
     * Cast inside apply to the view model the chosen kind expects, so it must match kind.
     */
    public final Object owner;
    
    public ModelBuilder(final int kind, final Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
    
    @Override
    public final Object apply(final Object first, final Object second, final Object third, final Object fourth, final Object fifth, final Object sixth) {
        switch (this.kind) {
            case 0: {
                final CommunicationSettingsData.Settings settings = (CommunicationSettingsData.Settings)first;
                final boolean showLoading = (boolean)second;
                final boolean useSwitchStates = (boolean)third;
                final List list = (List)fourth;
                final boolean showProgress = (boolean)fifth;
                final PasswordState.DialogState dialogState = (PasswordState.DialogState)sixth;
                final int default_ID = CommunicationSettingsViewModel.DEFAULT_ID;
                final CommunicationSettingsViewModel communicationSettingsViewModel = (CommunicationSettingsViewModel)this.owner;
                Intrinsics.g(list, "switchStates");
                List items;
                // A null settings object yields null sections rather than an empty list, and later
                // leads to Error when no other state applies.
                if (settings != null) {
                    items = settings.items;
                }
                else {
                    items = null;
                }
                ArrayList sections;
                if (items != null) {
                    final Iterable iterable = items;
                    final ArrayList sectionList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                    final Iterator iterator = iterable.iterator();
                    while (true) {
                        sections = sectionList;
                        if (!iterator.hasNext()) {
                            break;
                        }
                        final Object next = iterator.next();
                        final CommunicationSettingsData.Setting setting = (CommunicationSettingsData.Setting)next;
                        boolean checked;
                        // With useSwitchStates set, the checked value comes from the first switch
                        // entry whose key matches the setting, found by a linear search, and
                        // setting.checked is ignored; if no entry matches, the value is false.
                        if (useSwitchStates) {
                            final Iterator switchIterator = ((Iterable)list).iterator();
                            Object match;
                            while (true) {
                                final boolean hasNext = switchIterator.hasNext();
                                // match is reset to null before each hasNext check, so running off
                                // the end leaves null rather than the last entry examined.
                                match = null;
                                if (!hasNext) {
                                    break;
                                }
                                match = switchIterator.next();
                                if (Intrinsics.c(((SwitchState)match).key, setting.key)) {
                                    break;
                                }
                            }
                            final SwitchState switchState = (SwitchState)match;
                            if (switchState != null) {
                                checked = switchState.checked;
                            }
                            else {
                                checked = false;
                            }
                        }
                        else {
                            checked = setting.checked;
                        }
                        String position;
                        // A setting without a position defaults to top.
                        if ((position = setting.position) == null) {
                            position = "top";
                        }
                        final String key = setting.key;
                        // keyMissing is true for a null or zero-length key; the section key below
                        // becomes an empty string in the null case.
                        final boolean keyMissing = key == null || key.length() == 0;
                        final boolean isCard = Intrinsics.c(setting.type, "card");
                        String subtitle;
                        // An empty subtitle or description becomes null, so the section treats
                        // blank text as absent; non-empty text passes through unchanged.
                        if ((subtitle = setting.subtitle) != null && subtitle.length() == 0) {
                            subtitle = null;
                        }
                        String description;
                        if ((description = setting.description) != null && description.length() == 0) {
                            description = null;
                        }
                        String sectionKey;
                        if ((sectionKey = setting.key) == null) {
                            sectionKey = "";
                        }
                        sectionList.add(new CommunicationSettingsState.SettingSection(setting.title, position, keyMissing, isCard, subtitle, description, sectionKey, checked));
                    }
                }
                else {
                    sections = null;
                }
                // An explicit dialog state takes priority. Without one, loading beats the progress
                // dialog, which beats the Content or Error choice. Example: dialogState null,
                // showLoading false and showProgress true give a progress dialog with the
                // communication message.
                PasswordState state = dialogState;
                if (dialogState == null) {
                    if (showLoading) {
                        state = PasswordState.Loading.INSTANCE;
                    }
                    else if (showProgress) {
                        state = new PasswordState.ProgressDialog<String>(false, null, communicationSettingsViewModel.resources.getString(de.talvovio.meincongstar.R.string.communication_progress_dialog_message), 3);
                    }
                    else {
                        state = PasswordState.Error.INSTANCE;
                        // Content needs a non-null settings object; a null one leaves Error even
                        // when switch states exist.
                        if (settings != null) {
                            state = PasswordState.Content.INSTANCE;
                        }
                    }
                }
                // useSwitchStates is passed into the result as well, alongside the sections and
                // state.
                return new CommunicationSettingsState(sections, state, useSwitchStates);
            }
            // Both budget values are mapped through the owner with the same node owner, and
            // setActive runs on the owner before buildState receives the mapped start and end.
            case 2: {
                final boolean active = (boolean)first;
                final NodeOwner2 nodeOwner = (NodeOwner2)second;
                final NoopBudget startBudget = (NoopBudget)third;
                final NoopBudget endBudget = (NoopBudget)fourth;
                final boolean finalState = (boolean)fifth;
                final GestureState gestureState = (GestureState)sixth;
                final long startValue = startBudget.value;
                final SegmentedTabState segmentedTabState = (SegmentedTabState)this.owner;
                final long start = segmentedTabState.mapPosition(nodeOwner, startValue);
                final long end = segmentedTabState.mapPosition(nodeOwner, endBudget.value);
                segmentedTabState.setActive(active);
                return segmentedTabState.buildState(start, end, finalState, gestureState);
            }
            case 1: {
                final List groups = (List)first;
                final SettingsState settingsState = (SettingsState)second;
                final boolean firstStateFlag = (boolean)third;
                final boolean secondStateFlag = (boolean)fourth;
                final boolean showProgress = (boolean)fifth;
                final PasswordState.DialogState dialogState = (PasswordState.DialogState)sixth;
                final OptionsViewModel optionsViewModel = (OptionsViewModel)this.owner;
                Intrinsics.g(groups, "optionGroups");
                String string;
                // The header is formatted only when settingsState and its formatted number both
                // exist; otherwise it stays null.
                if (settingsState != null) {
                    final String formattedMsisdnNbsp = settingsState.formattedMsisdnNbsp;
                    if (formattedMsisdnNbsp != null) {
                        final Object[] args = {formattedMsisdnNbsp};
                        string = optionsViewModel.resources.getString(de.talvovio.meincongstar.R.string.options_header, args);
                    }
                    else {
                        string = null;
                    }
                }
                else {
                    string = null;
                }
                // Available options are flattened across groups in group order, keeping only those
                // the filter accepts; nothing is sorted here.
                final Iterable iterable = (Iterable)groups;
                final ArrayList availableList = new ArrayList();
                for (final OptionGroup group : (Iterable<OptionGroup>)iterable) {
                    final Iterable availableOptions = group.availableOptions;
                    final AvailableOptionFilter filter = AvailableOptionFilter.INSTANCE;
                    final ArrayList filtered = new ArrayList();
                    for (final Object option : availableOptions) {
                        if (!(boolean)filter.invoke(option)) {
                            continue;
                        }
                        filtered.add(option);
                    }
                    CollectionUtils.addAll(availableList, filtered);
                }
                // Active options are filtered and then sorted with OptionComparator one group at a
                // time before appending. Ordering therefore holds within each group, while the
                // groups keep their input order.
                final ArrayList activeList = new ArrayList();
                for (final OptionGroup group : (Iterable<OptionGroup>)iterable) {
                    final Iterable activeOptions = group.activeOptions;
                    final ActiveOptionFilter filter = ActiveOptionFilter.INSTANCE;
                    final ArrayList filtered = new ArrayList();
                    for (final Object option : activeOptions) {
                        if (!(boolean)filter.invoke(option)) {
                            continue;
                        }
                        filtered.add(option);
                    }
                    CollectionUtils.addAll(activeList, (Iterable)CollectionUtils.sortedWith(filtered, new OptionComparator<>()));
                }
                // An explicit dialog state still takes priority here, but Content requires a
                // non-empty group list and a settings state. Example: one group with a null
                // settingsState gives Error.
                PasswordState state = dialogState;
                if (dialogState == null) {
                    if (showProgress) {
                        state = new PasswordState.ProgressDialog<Object>(false, null, null, 6);
                    }
                    else {
                        state = PasswordState.Error.INSTANCE;
                        if (!((Collection)groups).isEmpty() && settingsState != null) {
                            state = PasswordState.Content.INSTANCE;
                        }
                    }
                }
                // firstStateFlag and secondStateFlag pass through unchanged into the result.
                return new OptionsUiState(string, state, availableList, activeList, firstStateFlag, secondStateFlag);
            }
            default: {
                final boolean showProgress = (boolean)first;
                final PasswordState.DialogState dialogState = (PasswordState.DialogState)second;
                final OtpCode.OtpCodeChangeModel otpCodeChangeModel = (OtpCode.OtpCodeChangeModel)third;
                final Integer count = (Integer)fourth;
                final OtpServiceRequest otpServiceRequest = (OtpServiceRequest)fifth;
                final String detail = (String)sixth;
                final OtpViewModel otpViewModel = (OtpViewModel)this.owner;
                Intrinsics.g(otpCodeChangeModel, "codeModel");
                // Unlike the other branches, showProgress here overrides any dialog state; a null
                // dialog state falls back to Content.
                PasswordState state;
                if (showProgress) {
                    state = new PasswordState.ProgressDialog<Object>(false, null, null, 7);
                }
                else {
                    state = dialogState;
                    if (dialogState == null) {
                        state = PasswordState.Content.INSTANCE;
                    }
                }
                // A null request has no channel, so it gets the non-mail description.
                final ServiceChannel channel = otpServiceRequest != null ? otpServiceRequest.channel : null;
                int textId;
                if (channel == ServiceChannel.EMAIL) {
                    textId = de.talvovio.meincongstar.R.string.validate_otp_description_mail;
                }
                else {
                    textId = de.talvovio.meincongstar.R.string.validate_otp_description;
                }
                // Number and MSISDN recipients are split and rejoined by the pattern with a
                // non-breaking space between the two parts, and email recipients are used as they
                // are. A null request passes a null argument to the string format.
                String recipient = null;
                if (otpServiceRequest != null) {
                    if (otpServiceRequest instanceof OtpServiceRequest.NumberRequest) {
                        recipient = StringSplitKt.split(((OtpServiceRequest.NumberRequest)otpServiceRequest).recipient).format("%1$s\u00a0%2$s");
                    }
                    else if (otpServiceRequest instanceof OtpServiceRequest.MsisdnRequest) {
                        recipient = StringSplitKt.split(((OtpServiceRequest.MsisdnRequest)otpServiceRequest).recipient).format("%1$s\u00a0%2$s");
                    }
                    else {
                        if (!(otpServiceRequest instanceof OtpServiceRequest.EmailRequest)) {
                            // Any other request subtype is rejected with UnmatchedBranchException.
                            throw new UnmatchedBranchException();
                        }
                        recipient = ((OtpServiceRequest.EmailRequest)otpServiceRequest).recipient;
                    }
                }
                final Object[] args = {recipient};
                // The chosen description resource is formatted with the recipient as its one
                // argument.
                final String text = otpViewModel.resources.getString(textId, args);
                final String code = otpCodeChangeModel.code;
                return new ValidateOtpUiState(state, count, text, code, detail);
            }
        }
    }
}
