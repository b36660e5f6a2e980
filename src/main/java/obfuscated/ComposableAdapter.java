/*
 * Packs many small two-argument callbacks into one Function2 object. The integer kind chosen at
 * construction picks a branch inside invoke, and the stored target is cast to the type that branch
 * expects. Most branches take a Composer and an Integer and pass the Composer, with a freshly
 * computed flags value, to a render or screen function of the target, returning Unit.INSTANCE. Two
 * branches compute values instead: one maps a loading flag and settings state to a
 * contract-password card state, and the other decides from two date strings whether a privacy
 * opt-in must be shown. A few others forward text, a URL or a seek value to the target.
 */
package obfuscated;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.runtime.Composer;

import de.talvovio.meincongstar.core.ui.MainActivity;

import java.time.LocalDate;
import java.time.LocalDateTime;

/**
 * Two-argument callback whose body is selected by {@link #kind}; {@link #target} is the
 * captured receiver or value for that body.
 */
public final class ComposableAdapter implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own cases, and every other value,
     * including negatives, runs the default ArgsHolder branch.
     */
    public final int kind;
    /**
     * Not checked at construction. A target whose class does not match the branch for kind only
     * fails, with a ClassCastException, when invoke runs.
     */
    public final Object target;

    public ComposableAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // The first argument is not used.
    public ComposableAdapter(int ignored, int kind, Object target) {
        // Stores the same two fields as the two-argument constructor, so both forms build
        // identical adapters for equal kind and target.
        this.kind = kind;
        this.target = target;
    }

    /**
     * Argument roles depend on kind. Most branches take a Composer then an Integer, but case 6
     * takes a Boolean then a SettingsState, case 23 takes two strings, cases 8 and 10 take an
     * Integer then a string, and case 16 takes a pointer hit then a value holder. A wrong type
     * throws ClassCastException.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        Object captured = this.target;
        switch (this.kind) {
            // In each Composer branch the Integer cast plus getClass throws if the second argument
            // is null or not an Integer, yet its value is not passed on; the flags come from
            // updateChangedFlags instead.
            case 0: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                ESimActivationFragment eSimActivationFragment = (ESimActivationFragment) captured;
                // Branches 11, 15 and 21 pass updateChangedFlags(1) rather than 9, so keep each
                // branch's own constant when editing.
                int flags = ComposeBits.updateChangedFlags(9);
                // checkNotNullParameter throws NullPointerException naming the parameter if the
                // target is null, so render is never reached with a null receiver; the same guard
                // precedes the call in most other branches.
                Intrinsics.checkNotNullParameter(eSimActivationFragment, "$tmp0_rcvr");
                eSimActivationFragment.render(flags, composer);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                EsimActivationSuccessScreen esimActivationSuccessScreen = (EsimActivationSuccessScreen) captured;
                int flags = ComposeBits.updateChangedFlags(9);
                Intrinsics.checkNotNullParameter(esimActivationSuccessScreen, "$tmp0_rcvr");
                esimActivationSuccessScreen.render(flags, composer);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                SimCardViewModel simCardViewModel = (SimCardViewModel) captured;
                int flags = ComposeBits.updateChangedFlags(9);
                Intrinsics.checkNotNullParameter(simCardViewModel, "$viewModel");
                // Unlike branches 0, 1 and 4, this calls a top-level screen function with the
                // target as its view model argument and the flags last.
                ESimActivationSuccessKt.ESimActivationSuccessScreen(simCardViewModel, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                ESimActivationViewModel eSimActivationViewModel = (ESimActivationViewModel) captured;
                int flags = ComposeBits.updateChangedFlags(9);
                Intrinsics.checkNotNullParameter(eSimActivationViewModel, "$viewModel");
                ESimActivationUi.ESimActivationScreen(eSimActivationViewModel, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                ComposeHost composeHost = (ComposeHost) captured;
                int flags = ComposeBits.updateChangedFlags(9);
                Intrinsics.checkNotNullParameter(composeHost, "$tmp0_rcvr");
                composeHost.render(flags, composer);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                FeedbackFragment feedbackFragment = (FeedbackFragment) captured;
                int flags = ComposeBits.updateChangedFlags(9);
                Intrinsics.checkNotNullParameter(feedbackFragment, "$tmp0_rcvr");
                feedbackFragment.render(flags, composer);
                return Unit.INSTANCE;
            }
            case 6: {
                // Unboxing throws NullPointerException if the first argument is null, while the
                // second argument, the settings, may be null.
                boolean loading = ((Boolean) first).booleanValue();
                SettingsState settingsState = (SettingsState) second;
                ContractPasswordCardProvider provider = (ContractPasswordCardProvider) captured;
                Intrinsics.checkNotNullParameter(provider, "this$0");
                // A null settingsState makes the password, date and status all null, and a null
                // status ends in Hidden.
                ContractPasswordInfo contractPassword = settingsState != null ? settingsState.contractPassword : null;
                LocalDate localDate = settingsState != null ? settingsState.date : null;
                ContractPasswordStatus contractPasswordState = contractPassword != null ? contractPassword.status : null;
                // The card is only shown when a password is required, or its state is unknown for a recent date.
                boolean hideCard = (contractPasswordState == ContractPasswordStatus.REQUIRED || (contractPasswordState == ContractPasswordStatus.UNKNOWN && (localDate != null ? localDate.isAfter(LocalDate.now().minusWeeks(2L)) : false))) ? false : true;
                // Hidden takes priority over Loading: status REQUIRED with loading true gives
                // Loading, but any status other than REQUIRED or a recent UNKNOWN stays Hidden
                // even while loading. Example: UNKNOWN with a date ten days ago is after today
                // minus two weeks, so the card shows; with a date twenty days ago it is hidden.
                if (hideCard) {
                    return LoadState.Hidden.instance;
                }
                if (loading) {
                    return LoadState.Loading.instance;
                }
                ContractPasswordStatus unknownStatus = ContractPasswordStatus.UNKNOWN;
                // Title and description are read from the provider's Resources on every
                // invocation; nothing is cached here.
                Resources resources = provider.resources;
                if (contractPasswordState == unknownStatus) {
                    String title = resources.getString(de.talvovio.meincongstar.R.string.fixed_contract_password_card_title_unknown);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    String description = resources.getString(de.talvovio.meincongstar.R.string.fixed_contract_password_card_description_unknown);
                    Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
                    // Both Visible results carry a title and a description chosen by status, so
                    // the UNKNOWN and REQUIRED string pairs must be edited together.
                    return new LoadState.Visible(title, description);
                }
                if (contractPasswordState == ContractPasswordStatus.REQUIRED) {
                    String title = resources.getString(de.talvovio.meincongstar.R.string.fixed_contract_password_card_title_required);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    String description = resources.getString(de.talvovio.meincongstar.R.string.fixed_contract_password_card_description_required);
                    Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
                    return new LoadState.Visible(title, description);
                }
                return LoadState.Hidden.instance;
            }
            case 7: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int layoutVersion = FullscreenDialogFragment.LAYOUT_VERSION;
                FullscreenDialogFragment fullscreenDialogFragment = (FullscreenDialogFragment) captured;
                int flags = ComposeBits.updateChangedFlags(9);
                Intrinsics.checkNotNullParameter(fullscreenDialogFragment, "$tmp0_rcvr");
                fullscreenDialogFragment.render(flags, composer);
                return Unit.INSTANCE;
            }
            case 8: {
                ((Integer) first).getClass();
                String text = (String) second;
                // The first Integer is only checked for null and type. A null text sends no event,
                // and any other text is wrapped in TextEntered and passed to the handler.
                EventHandler eventHandler = (EventHandler) captured;
                if (text != null) {
                    eventHandler.invoke(new Event.TextEntered(text));
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                ContentFragment contentFragment = (ContentFragment) captured;
                int flags = ComposeBits.updateChangedFlags(9);
                Intrinsics.checkNotNullParameter(contentFragment, "$tmp0_rcvr");
                contentFragment.render(flags, composer);
                return Unit.INSTANCE;
            }
            case 10: {
                ((Integer) first).intValue();
                // Unboxing the first argument throws on null, but its value is unused; the second
                // argument is cast to String and opened with the captured Context.
                Context context = (Context) captured;
                Intrinsics.checkNotNullParameter(context, "$context");
                UrlOpener.open(context, (String) second);
                return Unit.INSTANCE;
            }
            // Calls render on the slot without a checkNotNullParameter guard, so a null target
            // fails with NullPointerException at the call itself.
            case 11: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                ((ComposableSlot) captured).render(ComposeBits.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                LegalSettingsFragment legalSettingsFragment = (LegalSettingsFragment) captured;
                int flags = ComposeBits.updateChangedFlags(9);
                Intrinsics.checkNotNullParameter(legalSettingsFragment, "$tmp0_rcvr");
                legalSettingsFragment.render(flags, composer);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                SettingsFragment settingsFragment = (SettingsFragment) captured;
                int flags = ComposeBits.updateChangedFlags(9);
                Intrinsics.checkNotNullParameter(settingsFragment, "$tmp0_rcvr");
                settingsFragment.render(flags, composer);
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                ScreenFragment screenFragment = (ScreenFragment) captured;
                int flags = ComposeBits.updateChangedFlags(9);
                Intrinsics.checkNotNullParameter(screenFragment, "$tmp0_rcvr");
                screenFragment.render(flags, composer);
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int flags = ComposeBits.updateChangedFlags(1);
                // Passes the target as an argument to a static render instead of calling a method
                // on it, again with no null guard.
                SwitchContent.render((SwitchSupplier) captured, composer, flags);
                return Unit.INSTANCE;
            }
            case 16: {
                // The hit argument is cast but not used; the seek position comes from the value
                // field of the second argument.
                PointerEventHit hit = (PointerEventHit) first;
                ((GestureListener) captured).onSeek(((NoopBudget) second).value);
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int initialIndex = MainActivity.INITIAL_INDEX;
                MainActivity mainActivity = (MainActivity) captured;
                int flags = ComposeBits.updateChangedFlags(9);
                Intrinsics.checkNotNullParameter(mainActivity, "$tmp0_rcvr");
                // The activity is drawn through renderContent rather than render, as is the
                // fragment in branch 26.
                mainActivity.renderContent(flags, composer);
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int count = ListScreen.COUNT;
                ListScreen listScreen = (ListScreen) captured;
                int flags = ComposeBits.updateChangedFlags(9);
                Intrinsics.checkNotNullParameter(listScreen, "$tmp0_rcvr");
                listScreen.render(flags, composer);
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                MessageBoardMessageDetail.DynamicMessageContent dynamicMessageContent = (MessageBoardMessageDetail.DynamicMessageContent) captured;
                int flags = ComposeBits.updateChangedFlags(9);
                Intrinsics.checkNotNullParameter(dynamicMessageContent, "$dynamicMessage");
                // The flags are the last argument here, matching the other top-level screen
                // functions rather than the render(flags, composer) order.
                MessageBoardDetailScreenKt.renderMessage(dynamicMessageContent, composer, flags);
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                MessageBoardDetailViewModel messageBoardDetailViewModel = (MessageBoardDetailViewModel) captured;
                int flags = ComposeBits.updateChangedFlags(9);
                Intrinsics.checkNotNullParameter(messageBoardDetailViewModel, "$viewModel");
                MessageBoardDetailScreenKt.MessageBoardDetailScreen(messageBoardDetailViewModel, composer, flags);
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                MessageBoardMessageDetail.LegacyMessageContent legacyMessageContent = (MessageBoardMessageDetail.LegacyMessageContent) captured;
                int flags = ComposeBits.updateChangedFlags(1);
                Intrinsics.checkNotNullParameter(legacyMessageContent, "$legacyMessage");
                // Uses updateChangedFlags(1) where the sibling dynamic-message branch uses 9.
                MessageBoardDetailScreenKt.renderLegacyMessage(legacyMessageContent, composer, flags);
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                ComposableFragment composableFragment = (ComposableFragment) captured;
                int flags = ComposeBits.updateChangedFlags(9);
                Intrinsics.checkNotNullParameter(composableFragment, "$tmp0_rcvr");
                composableFragment.render(flags, composer);
                return Unit.INSTANCE;
            }
            case 23: {
                String currentDateTime = (String) first;
                String lastSeenDateTime = (String) second;
                DataPrivacyDateProvider dataPrivacyDateProvider = (DataPrivacyDateProvider) captured;
                Intrinsics.checkNotNullParameter(lastSeenDateTime, "lastSeenDateTime");
                // Only the first string is parsed before the sentinel check; the second is parsed
                // only in the final comparison.
                LocalDateTime parsedDateTime = DataPrivacyDateProvider.parseDateTime(currentDateTime);
                boolean mustShow = true;
                // The sentinel for a policy never seen short-circuits to true. Otherwise, an
                // unparsable first date, or one later than now on the provider's clock, gives
                // false, and a date at or before now gives true only when it is strictly after the
                // parsed last-seen date. Example: first date one day ago and last seen a week ago
                // gives true; last seen an hour ago gives false.
                if (!lastSeenDateTime.equals("NO PRIVACY POLICY SEEN, MUST SHOW OPT-IN")) {
                    if (parsedDateTime == null || parsedDateTime.isAfter(LocalDateTime.now(dataPrivacyDateProvider.clock))) {
                        mustShow = false;
                    } else {
                        mustShow = parsedDateTime.isAfter(DataPrivacyDateProvider.parseDateTime(lastSeenDateTime));
                    }
                }
                // Returns a boxed Boolean, not Unit, so callers must treat this kind's result as a
                // value.
                return Boolean.valueOf(mustShow);
            }
            case 24: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                BottomSheetFragment bottomSheetFragment = (BottomSheetFragment) captured;
                int flags = ComposeBits.updateChangedFlags(9);
                Intrinsics.checkNotNullParameter(bottomSheetFragment, "$tmp0_rcvr");
                bottomSheetFragment.render(flags, composer);
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                SavedArgs savedArgs = (SavedArgs) captured;
                int flags = ComposeBits.updateChangedFlags(9);
                Intrinsics.checkNotNullParameter(savedArgs, "$tmp0_rcvr");
                savedArgs.render(flags, composer);
                return Unit.INSTANCE;
            }
            case 26: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                OptionsManagementFragment optionsManagementFragment = (OptionsManagementFragment) captured;
                int flags = ComposeBits.updateChangedFlags(9);
                Intrinsics.checkNotNullParameter(optionsManagementFragment, "$tmp0_rcvr");
                optionsManagementFragment.renderContent(flags, composer);
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                // No checkNotNullParameter guard here: a null view model is passed straight to
                // Content.
                OptionsContent.Content((OptionsViewModel) captured, composer, ComposeBits.updateChangedFlags(9));
                return Unit.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                OrderStatusFragment orderStatusFragment = (OrderStatusFragment) captured;
                int flags = ComposeBits.updateChangedFlags(9);
                Intrinsics.checkNotNullParameter(orderStatusFragment, "$tmp0_rcvr");
                orderStatusFragment.render(flags, composer);
                return Unit.INSTANCE;
            }
            // Every kind not matched above, including out-of-range values, lands here, so a
            // mistaken kind fails as a ClassCastException on ArgsHolder rather than being ignored.
            default: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                ArgsHolder argsHolder = (ArgsHolder) captured;
                int flags = ComposeBits.updateChangedFlags(9);
                Intrinsics.checkNotNullParameter(argsHolder, "$tmp0_rcvr");
                argsHolder.render(flags, composer);
                return Unit.INSTANCE;
            }
        }
    }
}
