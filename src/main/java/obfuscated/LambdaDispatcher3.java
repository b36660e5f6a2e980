/*
 * Packs many small single-argument callbacks into one Function1 class: the integer tag chosen at
 * construction selects which behavior invoke runs, and the stored target supplies the receiver
 * that behavior needs. Each branch casts the target and the argument to its own expected types, so
 * pairing a tag with the wrong target or argument fails with ClassCastException only when invoked.
 * Branches range from UI state updates such as scroll offsets, slider drags and bring-into-view,
 * through navigation driven by view-model effects, to string building and serializer descriptor
 * setup. Most branches return the shared unit value, while the rest return a computed result such
 * as a consumed delta, a string or a range.
 */
package obfuscated;

import android.content.ClipDescription;
import android.content.res.Resources;
import android.os.Bundle;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.core.network.mars.topup.TopUpRequest;
import de.talvovio.meincongstar.core.ui.AbstractScreen;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;

/**
 * Both fields are final, so the branch an instance runs and the receiver it uses never change
 * after construction.
 */
public final class LambdaDispatcher3 implements Function1 {

    /**
     * Selects the branch in invoke: values 0 through 28 pick explicit cases, and any other value,
     * negative ones included, falls through to the default type-projection renderer.
     */
    public final int tag;
    /**
     * Receiver for the selected branch; its required type differs per tag, for example a
     * RecomposeScheduler for tag 1 or Resources for tag 13.
     */
    public final Object target;

    public LambdaDispatcher3(int i, Object obj) {
        this.tag = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.tag;
        Object objField1 = this.target;
        // Stays null except in tag 22, which sets it only when a bank account is present, so that
        // branch returns null otherwise.
        Object pending = null;
        switch (i) {
            case 0: {
                RecomposeScheduler.Companion companion = RecomposeScheduler.Companion;
                ((ValueReceiver) objField1).accept(obj);
                return UnitValue.INSTANCE;
            }
            // Runs when the effect job completes, with failure possibly null: a live job moves the
            // state to ShuttingDown and is either cancelled or, if a close was requested, has its
            // pending continuation handed back; with no job, the cause is recorded and the state
            // goes straight to ShutDown.
            case 1: {
                RecomposeScheduler recomposer = (RecomposeScheduler) objField1;
                Throwable failure = (Throwable) obj;
                RecomposeScheduler.Companion companion = RecomposeScheduler.Companion;
                CancellationException cancellation = CancellationHelper.create("Recomposer effect job completed", failure);
                PendingContinuation completionSignal = null;
                // The job, pendingHandle, closeCause and state flow are read and changed together
                // under stateLock, so other code holding the same lock sees them in step.
                synchronized (recomposer.stateLock) {
                    TaskJob taskJob = recomposer.job;
                    if (taskJob != null) {
                        recomposer.stateFlow.setValue(RecomposeScheduler.State.ShuttingDown);
                        if (!recomposer.closeRequested) {
                            taskJob.cancel(cancellation);
                        } else {
                            // When a close was already requested, the job is not cancelled here;
                            // the waiting continuation is taken out to be resumed instead.
                            completionSignal = recomposer.pendingHandle;
                        }
                        // Cleared in both job paths, so a later pass under the lock cannot find
                        // and resume the same continuation again.
                        recomposer.pendingHandle = null;
                        // Remaining cleanup is left to the job's own completion callback, which
                        // receives the recomposer and the original failure.
                        taskJob.invokeOnCompletion(new CompletionAction(28, recomposer, failure));
                    } else {
                        recomposer.closeCause = cancellation;
                        recomposer.stateFlow.setValue(RecomposeScheduler.State.ShutDown);
                        UnitValue resolved = UnitValue.INSTANCE;
                    }
                }
                // The continuation is resumed after the synchronized block, so its code does not
                // run while stateLock is held.
                if (completionSignal != null) {
                    int resultId = ResultTag.ID;
                    completionSignal.resume(UnitValue.INSTANCE);
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                TextEditCommand editCommand = (TextEditCommand) obj;
                ((TextEditProcessor) objField1).process(editCommand);
                return UnitValue.INSTANCE;
            }
            case 3: {
                DeepLinkTarget deepLinkTarget = (DeepLinkTarget) obj;
                SimCardCoordinator coordinator = (SimCardCoordinator) objField1;
                NullChecks.checkNotNullParameter(coordinator, "this$0");
                NullChecks.checkNotNullParameter(deepLinkTarget, "deepLinkWebTarget");
                // Only the constant that the mapping table sends to 1 triggers onDeepLink; every
                // other deep-link value throws UnknownEnumException.
                switch (SimCardCoordinator.WhenMappings.$SwitchMap$obfuscated$DeepLinkTarget[deepLinkTarget.ordinal()]) {
                    case 1:
                        coordinator.onDeepLink();
                        return UnitValue.INSTANCE;
                    default:
                        throw new UnknownEnumException();
                }
            }
            // Applies a float delta to an integer offset, carrying the fractional part in
            // remainder so small deltas add up across calls instead of being lost to rounding.
            case 4: {
                float delta = ((Float) obj).floatValue();
                ContentState contentState = (ContentState) objField1;
                // The stored remainder is added, so fractions left by earlier calls count toward
                // this move.
                float total = ((MutableIntStateImpl) contentState.offset).getValue() + delta + contentState.remainder;
                float clamped = FloatMath3.clamp(total, 0.0F, ((MutableIntStateImpl) contentState.max).getValue());
                boolean withinRange = total == clamped;
                IntStateHolder offsetState = contentState.offset;
                MutableIntStateImpl mutableIntStateImpl = (MutableIntStateImpl) offsetState;
                float consumed = clamped - mutableIntStateImpl.getValue();
                int rounded = Math.round(consumed);
                int newOffset = mutableIntStateImpl.getValue() + rounded;
                ((MutableIntStateImpl) offsetState).setValue(newOffset);
                // Keeps the rounding loss for the next call; for example, offset 10, remainder
                // 0.4, delta 2.7 and max 100 give total 13.1, consumed 3.1, new offset 13 and
                // remainder about 0.1.
                contentState.remainder = consumed - rounded;
                // Inside the range, the caller's delta is reported as used, for example 2.7 in the
                // trace above even though 3.1 moved; when clamped, only the movement is reported,
                // so offset 10, max 12, delta 2.7 and remainder 0.4 return 2.
                return !withinRange ? consumed : delta;
            }
            case 5: {
                long velocity = ((androidx.compose.foundation.gestures.i.b) obj).a;
                ChangeSource.Companion.getClass();
                int source = ChangeSource.USER_INPUT;
                ((SourceListener) objField1).onDelta(source, velocity);
                return UnitValue.INSTANCE;
            }
            case 6: {
                LayoutPosition coords = (LayoutPosition) obj;
                androidx.compose.foundation.gestures.q0 scrollNode = (androidx.compose.foundation.gestures.q0) objField1;
                BringIntoViewResponderNode2 responderNode = scrollNode.G;
                // Coordinates are refreshed first, so the rectangle lookup and in-view test below
                // use the new layout position.
                responderNode.coordinates = coords;
                // Checks only when a target was flagged; a rectangle not within the current size
                // switches to the fallback rectangle and starts the animation.
                if (responderNode.isTargetSet) {
                    BoundsRect targetRect = responderNode.findBringIntoViewRect();
                    if (targetRect != null && !responderNode.isTargetInView(responderNode.size, targetRect)) {
                        responderNode.useFallbackRect = true;
                        responderNode.launchAnimation();
                    }
                }
                // Cleared on every call, so a flagged target is checked only on the first position
                // update after the flag was set.
                responderNode.isTargetSet = false;
                return UnitValue.INSTANCE;
            }
            case 7: {
                Budget availability = (Budget) obj;
                BudgetCalculator calculator = (BudgetCalculator) objField1;
                // The new Budget combines the calculator's limit and reserve with the incoming
                // budget's value; the result is returned as a fresh Budget.
                long available = calculator.calculate(calculator.limit, availability.value, calculator.reserve);
                Budget id = new Budget(available);
                return id;
            }
            case 8: {
                int index = ((Integer) obj).intValue();
                IndexedDescription describer = (IndexedDescription) objField1;
                // Formats entry index as label, colon, space, text; for example, label "Size" with
                // text "5" gives "Size: 5", and an index outside either array throws
                // ArrayIndexOutOfBoundsException.
                StringBuilder description = new StringBuilder();
                description.append(describer.labels[index]);
                description.append(": ");
                description.append(describer.values[index].getText());
                String id = description.toString();
                return id;
            }
            case 9: {
                ServiceHelpViewModel viewModel = (ServiceHelpViewModel) objField1;
                Object currentValue;
                List updatedEvents;
                MutableValueFlow stateRef = viewModel.state;
                // Compare-and-set retry: the list is rebuilt on each attempt and stored only if
                // the state still holds the value just read; otherwise the loop reads again.
                do {
                    currentValue = stateRef.getValue();
                    updatedEvents = new ArrayList();
                    // SURVEY comes first and only while the survey flag is enabled; IDEA, PROBLEM
                    // and RATING follow on every attempt, so the list holds three or four entries.
                    if (((Boolean) viewModel.surveyFlag.isEnabled().getValue()).booleanValue()) {
                        updatedEvents.add(ServiceEventType.SURVEY);
                    }
                    Collection allEvents = (Collection) CollectionHelpers.asList(new ServiceEventType[]{ServiceEventType.IDEA, ServiceEventType.PROBLEM, ServiceEventType.RATING});
                    updatedEvents.addAll(allEvents);
                } while (!stateRef.compareAndSet(currentValue, updatedEvents));
                return UnitValue.INSTANCE;
            }
            // Maps SIM-card effects to navigation: Back pops the stack, BookSimCard opens
            // book_sim_card with product name and SIM type, ManageSimCard opens manage_sim_card,
            // SimCardList needs no action here, and any other effect throws.
            case 10: {
                SimCardViewModel2.Effect effect = (SimCardViewModel2.Effect) obj;
                AbstractScreen screen = (SimCardScreen) objField1;
                NullChecks.checkNotNullParameter(screen, "this$0");
                NullChecks.checkNotNullParameter(effect, "it");
                if (effect.equals(SimCardViewModel2.Effect.Back.instance)) {
                    ScreenNavigator.popWithDefaults(screen.getNavController());
                } else if (effect instanceof SimCardViewModel2.Effect.BookSimCard) {
                    ScreenNavigator navController = screen.getNavController();
                    Bundle bundle = new Bundle();
                    SimCardViewModel2.Effect.BookSimCard bookSimCard = (SimCardViewModel2.Effect.BookSimCard) effect;
                    bundle.putString("argument book simcard product name", bookSimCard.productName);
                    bundle.putString("argument book simcard over option", bookSimCard.simType);
                    UnitValue unused = UnitValue.INSTANCE;
                    ScreenNavigator.navigateToPath(navController, "book_sim_card", bundle, null, 4);
                } else if (effect instanceof SimCardViewModel2.Effect.ManageSimCard) {
                    Bundle bundle = new Bundle();
                    SimCardViewModel2.Effect.ManageSimCard manageSimCard = (SimCardViewModel2.Effect.ManageSimCard) effect;
                    bundle.putParcelable("argument manage sim card sim card", manageSimCard.simCard);
                    bundle.putString("argument manage sim card product name", manageSimCard.productName);
                    bundle.putString("DeepLinkWebTarget", manageSimCard.deepLinkWebTarget);
                    ScreenNavigator.navigateToPath(screen.getNavController(), "manage_sim_card", bundle, null, 4);
                    // After opening the manage screen, a removal action for this screen's back
                    // stack entry is issued only when removeFromBackStack is set.
                    if (manageSimCard.removeFromBackStack) {
                        ScreenNavigator controller = screen.getNavController();
                        StackEntry navEntry = screen.getBackStackEntry();
                        ScreenNavigator.navigateWithDefaultTransition(controller, new RemoveFromStackAction(navEntry));
                    }
                } else if (!effect.equals(SimCardViewModel2.Effect.SimCardList.instance)) {
                    throw new UnknownEnumException();
                }
                return UnitValue.INSTANCE;
            }
            // Same handling as tag 10 but for the list screen: SimCardList removes this entry and
            // opens sim_card_overview_list, while BookSimCard is accepted with no action.
            case 11: {
                SimCardViewModel2.Effect listEffect = (SimCardViewModel2.Effect) obj;
                AbstractScreen listScreen = (SimCardListScreen) objField1;
                NullChecks.checkNotNullParameter(listScreen, "this$0");
                NullChecks.checkNotNullParameter(listEffect, "it");
                if (listEffect.equals(SimCardViewModel2.Effect.Back.instance)) {
                    ScreenNavigator.popWithDefaults(listScreen.getNavController());
                } else if (listEffect instanceof SimCardViewModel2.Effect.ManageSimCard) {
                    Bundle bundle = new Bundle();
                    SimCardViewModel2.Effect.ManageSimCard manageSimCard2 = (SimCardViewModel2.Effect.ManageSimCard) listEffect;
                    bundle.putParcelable("argument manage sim card sim card", manageSimCard2.simCard);
                    bundle.putString("argument manage sim card product name", manageSimCard2.productName);
                    bundle.putString("DeepLinkWebTarget", manageSimCard2.deepLinkWebTarget);
                    ScreenNavigator.navigateToPath(listScreen.getNavController(), "manage_sim_card", bundle, null, 4);
                    if (manageSimCard2.removeFromBackStack) {
                        ScreenNavigator controller2 = listScreen.getNavController();
                        StackEntry backStackEntry = listScreen.getBackStackEntry();
                        ScreenNavigator.navigateWithDefaultTransition(controller2, new RemoveFromStackAction(backStackEntry));
                    }
                } else if (listEffect.equals(SimCardViewModel2.Effect.SimCardList.instance)) {
                    ScreenNavigator controller3 = listScreen.getNavController();
                    StackEntry backStackEntry2 = listScreen.getBackStackEntry();
                    // This screen's entry is removed before the overview list is opened.
                    ScreenNavigator.navigateWithDefaultTransition(controller3, new RemoveFromStackAction(backStackEntry2));
                    ScreenNavigator.navigateToPath(listScreen.getNavController(), "sim_card_overview_list", null, null, 6);
                } else if (!(listEffect instanceof SimCardViewModel2.Effect.BookSimCard)) {
                    throw new UnknownEnumException();
                }
                return UnitValue.INSTANCE;
            }
            case 12: {
                // A ProgressIndicator argument is styled before forwarding, so the subscriber
                // receives it already styled; arguments of every other type are forwarded
                // unchanged.
                if (obj instanceof ProgressIndicator) {
                    ProgressIndicator subIndicator = (ProgressIndicator) obj;
                    int id = ResourceIds.DEFAULT_ID;
                    subIndicator.setStyle(4);
                }
                ((StateSubscriber) objField1).onValue(obj);
                return UnitValue.INSTANCE;
            }
            case 13: {
                // Builds the survey-invite UI state: title, subtitle, feedback and decline labels
                // each fall back to their default string resource when the invite is null or that
                // field is null or empty.
                SurveyInvite invite = (SurveyInvite) obj;
                Resources resources = (Resources) objField1;
                String inviteTitle = invite != null ? invite.title : null;
                String resolvedTitle = (inviteTitle == null || inviteTitle.length() == 0)
                        ? resources.getString(R.string.survey_invite_default_title)
                        : invite.title;
                NullChecks.checkNotNull(resolvedTitle);
                String inviteSubtitle = invite != null ? invite.subtitle : null;
                String resolvedSubtitle = (inviteSubtitle == null || inviteSubtitle.length() == 0)
                        ? resources.getString(R.string.survey_invite_default_sub_title)
                        : invite.subtitle;
                NullChecks.checkNotNull(resolvedSubtitle);
                String feedbackButton = invite != null ? invite.feedbackButton : null;
                String resolvedFeedbackButton = (feedbackButton == null || feedbackButton.length() == 0)
                        ? resources.getString(R.string.survey_invite_default_provide_feedback_button)
                        : invite.feedbackButton;
                NullChecks.checkNotNull(resolvedFeedbackButton);
                String declineButton = invite != null ? invite.declineButton : null;
                String resolvedDeclineButton = (declineButton == null || declineButton.length() == 0)
                        ? resources.getString(R.string.survey_invite_default_provide_decline_button)
                        : invite.declineButton;
                NullChecks.checkNotNull(resolvedDeclineButton);
                // The defer label has no default, so it passes through as given, null or empty
                // included, unlike the four labels above.
                String deferButton = null;
                if (invite != null) {
                    deferButton = invite.deferButton;
                }
                return new SurveyInviteUiState(resolvedTitle, resolvedSubtitle, resolvedFeedbackButton,
                        resolvedDeclineButton, deferButton);
            }
            case 14: {
                // Reads the flow's current value and the animation's float, then passes both to
                // the setter in that order.
                AnimationHolder holder = (AnimationHolder) obj;
                Object rawValue = ((StateFlowValue) holder.flow).getValue();
                Float scale = ((FloatVector) holder.animationValue).value;
                ((ValueSetter) objField1).invoke(rawValue, scale);
                return UnitValue.INSTANCE;
            }
            case 15: {
                ((Function1) obj).invoke((DispatchTarget) objField1);
                return UnitValue.INSTANCE;
            }
            // Combines the selection rectangle, the layout's coordinates and the passed
            // coordinates into a result; a missing selection rectangle is replaced by
            // BoundsRect.EMPTY.
            case 16: {
                LayoutPosition layoutCoords = (LayoutPosition) obj;
                TextMenuState menuState = (TextMenuState) objField1;
                BoundsRect selectionRect = (BoundsRect) menuState.selection.rect.getValue();
                if (selectionRect == null) {
                    BoundsRect.Companion.getClass();
                    selectionRect = BoundsRect.EMPTY;
                }
                LayoutPosition parentCoords = menuState.layout.getCoordinates();
                // Layout coordinates are required: when they are absent, Checks.fail is called
                // with the message, and if it returns, CancelledException3 is thrown.
                if (parentCoords == null) {
                    Checks.fail("Required value was null.");
                    throw new CancelledException3();
                }
                return androidx.compose.foundation.text.contextmenu.modifier.o.b(selectionRect, parentCoords, layoutCoords);
            }
            case 17: {
                // Accepts the payload when any allowed MIME type is the ANY wildcard or appears in
                // the clip description; an empty allowed set yields false.
                ContentPayload payload = (ContentPayload) obj;
                ClipDescription description = payload.contentInfo.getClipDescription();
                Iterable iterable = (Iterable) ((MimeTypeProvider) objField1).invoke();
                boolean accepted = false;
                // The isEmpty shortcut applies only to Collection instances; other iterables are
                // simply iterated, which gives the same false result when they are empty.
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    for (AcceptedMimeType mimeType : (Iterable<AcceptedMimeType>) iterable) {
                        AcceptedMimeType.companion.getClass();
                        // The scan stops at the first type that is either the wildcard or present
                        // in the description.
                        if (!NullChecks.areEqual(mimeType, AcceptedMimeType.ANY) && !description.hasMimeType(mimeType.mimeType)) {
                            continue;
                        }
                        accepted = true;
                        break;
                    }
                }
                return accepted;
            }
            case 18: {
                // Clamps the slider move so the value stays in 0 to max and returns the delta
                // actually applied; for example, current 8, max 10 and delta 5 move by 2, and
                // current 3 with delta -5 moves by -3.
                float delta2 = ((Float) obj).floatValue();
                SliderDragState dragState = (SliderDragState) objField1;
                FloatStateHolder floatRef = dragState.current;
                float proposed = ((FloatStateImpl) floatRef).getValue() + delta2;
                FloatStateImpl maxState = (FloatStateImpl) dragState.max;
                float adjusted = proposed > maxState.getValue()
                        ? maxState.getValue() - ((FloatStateImpl) floatRef).getValue()
                        : proposed < 0.0F
                        ? -((FloatStateImpl) floatRef).getValue()
                        : delta2;
                float newValue = ((FloatStateImpl) floatRef).getValue() + adjusted;
                ((FloatStateImpl) floatRef).setValue(newValue);
                return adjusted;
            }
            case 19: {
                LayoutPosition measured = (LayoutPosition) obj;
                AutofillHandler handler = (AutofillHandler) objField1;
                NullChecks.checkNotNullParameter(handler, "$autofillNode");
                NullChecks.checkNotNullParameter(measured, "it");
                // Replaces any earlier bounds on the handler with bounds derived from the latest
                // measured coordinates.
                handler.bounds = LayoutUtils.boundsOf(measured);
                return UnitValue.INSTANCE;
            }
            case 20: {
                // Fills in a missing link target: an action or URL link whose target is null gets
                // a copy with the stored target, keeping its text or URL and style; other content
                // comes back as the same range.
                StyledText.Range snapshot = (StyledText.Range) obj;
                FlowHolder instance2 = TextBlock.instance;
                Object content = snapshot.content;
                LinkTarget linkTarget = (LinkTarget) objField1;
                if (content instanceof LinkSpec.ActionLink && ((LinkSpec.ActionLink) content).target == null) {
                    LinkSpec.ActionLink actionLink = (LinkSpec.ActionLink) content;
                    String actionText = actionLink.text;
                    LinkStyle actionStyle = actionLink.style;
                    LinkSpec.ActionLink replacement = new LinkSpec.ActionLink(actionText, linkTarget, actionStyle);
                    return StyledText.Range.copy(snapshot, replacement, 0, 0, 14);
                } else if (content instanceof LinkSpec.UrlLink && ((LinkSpec.UrlLink) content).target == null) {
                    LinkSpec.UrlLink urlLink = (LinkSpec.UrlLink) content;
                    String urlText = urlLink.url;
                    LinkStyle urlStyle = urlLink.style;
                    LinkSpec.UrlLink replacement2 = new LinkSpec.UrlLink(urlText, linkTarget, urlStyle);
                    return StyledText.Range.copy(snapshot, replacement2, 0, 0, 14);
                } else {
                    return snapshot;
                }
            }
            case 21: {
                Budget menuBudget = (Budget) obj;
                DebugMenuHandler menuHandler = (DebugMenuHandler) objField1;
                NullChecks.checkNotNullParameter(menuHandler, "$debugMenuHandler");
                return UnitValue.INSTANCE;
            }
            case 22: {
                SettingsState settings = (SettingsState) obj;
                int defaultCode = IbanInputViewModel.DEFAULT_CODE;
                IbanInputViewModel ibanModel = (IbanInputViewModel) objField1;
                NullChecks.checkNotNullParameter(ibanModel, "this$0");
                // Returns the formatted bank-account info text only when settings exist and carry
                // a bank account; otherwise pending is returned as null.
                if ((settings != null ? settings.bankAccount : null) != null) {
                    Object[] formatArgs = {settings.bankAccount};
                    pending = ibanModel.resources.getString(R.string.initial_top_upchange_bank_account_info, formatArgs);
                }
                return pending;
            }
            case 23: {
                String codeValue = (String) obj;
                // The incoming code string is the single format argument for the cash-code
                // explanation header.
                Object[] formatArgs2 = {codeValue};
                int headerId = TopUpViewModel.HEADER_ID;
                TopUpViewModel rechargeModel = (TopUpViewModel) objField1;
                NullChecks.checkNotNullParameter(rechargeModel, "this$0");
                Object explanationText = rechargeModel.resources.getString(R.string.top_up_cash_code_explanation_header, formatArgs2);
                return explanationText;
            }
            case 24: {
                // Back navigates home, Idle needs no action, and any other event throws before the
                // reset below is reached.
                SelectionViewModel.Event selectionEvent = (SelectionViewModel.Event) obj;
                PaymentConfirmViewModel.Companion selectionTag = PaymentConfirmViewModel.companion;
                PaymentConfirmViewModel confirmModel = (PaymentConfirmViewModel) objField1;
                NullChecks.checkNotNullParameter(confirmModel, "this$0");
                NullChecks.checkNotNullParameter(selectionEvent, "it");
                if (selectionEvent.equals(SelectionViewModel.Event.Back.instance)) {
                    AbstractScreen.navigateHome(confirmModel);
                } else if (!selectionEvent.equals(SelectionViewModel.Event.Idle.instance)) {
                    throw new UnknownEnumException();
                }
                ((SelectionViewModel) confirmModel.stateFlow.getValue()).state.setValue(SelectionViewModel.Event.Idle.instance);
                return UnitValue.INSTANCE;
            }
            case 25: {
                // OpenedDestination shows the top-up error notification and goes home, StartScreen
                // navigates to its path, HomeDestination goes home, ClosedDestination needs no
                // action, and anything else throws.
                ContractSelectionViewModel2.Destination destination = (ContractSelectionViewModel2.Destination) obj;
                HelpFragment helpFragment = (HelpFragment) objField1;
                NullChecks.checkNotNullParameter(helpFragment, "this$0");
                NullChecks.checkNotNullParameter(destination, "it");
                if (destination instanceof ContractSelectionViewModel2.Destination.OpenedDestination) {
                    NotificationHandler notificationHandler = helpFragment.stateHolder;
                    // stateHolder must be set before an OpenedDestination arrives; otherwise an
                    // uninitialized-property exception is thrown.
                    if (notificationHandler == null) {
                        NullChecks.throwUninitializedPropertyAccessException("notificationHandler");
                        throw null;
                    }
                    String errorMessage = helpFragment.getStringRes(R.string.top_up_error);
                    NotificationHandler.Companion defaultStyle = NotificationHandler.style;
                    notificationHandler.show(errorMessage, null);
                    AbstractScreen.navigateHome(helpFragment);
                } else if (destination instanceof ContractSelectionViewModel2.Destination.StartScreen) {
                    helpFragment.navigate(new NavigationOptions(null));
                    ScreenNavigator navController = helpFragment.getNavController();
                    ContractSelectionViewModel2.Destination.StartScreen startDest = (ContractSelectionViewModel2.Destination.StartScreen) destination;
                    NavigationOptions navOptions = new NavigationOptions(null);
                    ScreenNavigator.navigateToPath(navController, startDest.path, null, navOptions, 2);
                } else if (destination instanceof ContractSelectionViewModel2.Destination.HomeDestination) {
                    AbstractScreen.navigateHome(helpFragment);
                } else if (!(destination instanceof ContractSelectionViewModel2.Destination.ClosedDestination)) {
                    throw new UnknownEnumException();
                }
                ((ContractSelectionViewModel2) helpFragment.viewModel.getValue()).screenState.setValue(ContractSelectionViewModel2.Destination.ClosedDestination.INSTANCE);
                return UnitValue.INSTANCE;
            }
            case 26: {
                AmountSelectionViewModel.Event amountEvent = (AmountSelectionViewModel.Event) obj;
                AmountSelectionScreen amountScreen = (AmountSelectionScreen) objField1;
                NullChecks.checkNotNullParameter(amountScreen, "this$0");
                NullChecks.checkNotNullParameter(amountEvent, "it");
                // ConfirmAmount first sends analytics content groups that embed the amount's
                // display value, then opens topup_confirm with that amount, IsInitialTopUp false
                // and a null new bank account.
                if (amountEvent instanceof AmountSelectionViewModel.Event.ConfirmAmount) {
                    AmountSelectionViewModel.Event.ConfirmAmount confirmAmount = (AmountSelectionViewModel.Event.ConfirmAmount) amountEvent;
                    AnalyticsTracker tracker = amountScreen.getTracking();
                    TopUpRequest.Amount amount = confirmAmount.amount;
                    String[] pathParts = new String[]{"vertrag", "guthaben-aufladen", HashCombiner.join("sofort-aufladung-", amount.getDisplayValue(), "-euro")};
                    AnalyticsTracker.sendContentGroupsOnly(tracker, CollectionHelpers.asList(pathParts));
                    PaymentConfirmViewModel.Companion confirmCompanion = PaymentConfirmViewModel.companion;
                    String amountText = amount.getDisplayValue();
                    confirmCompanion.getClass();
                    NullChecks.checkNotNullParameter(amountText, "amount");
                    Bundle extras = new Bundle();
                    extras.putString("TopUpAmount", amountText);
                    extras.putBoolean("IsInitialTopUp", false);
                    extras.putParcelable("NewBankAccount", null);
                    ScreenNavigator.navigateToPath(amountScreen.getNavController(), "topup_confirm", extras, null, 4);
                } else if (amountEvent.equals(AmountSelectionViewModel.Event.Back.instance)) {
                    AbstractScreen.navigateHome(amountScreen);
                } else if (!amountEvent.equals(AmountSelectionViewModel.Event.Idle.instance)) {
                    throw new UnknownEnumException();
                }
                ((AmountSelectionViewModel) amountScreen.viewModel.getValue()).state.setValue(AmountSelectionViewModel.Event.Idle.instance);
                return UnitValue.INSTANCE;
            }
            case 27: {
                TopUpViewModel2.UiEvent uiEvent = (TopUpViewModel2.UiEvent) obj;
                TopUpFragment topUpFragment = (TopUpFragment) objField1;
                NullChecks.checkNotNullParameter(topUpFragment, "this$0");
                NullChecks.checkNotNullParameter(uiEvent, "it");
                // HideKeyboard hides the host activity's keyboard, None needs no action, and any
                // other event throws; a handled event is then reset to None.
                if (uiEvent.equals(TopUpViewModel2.UiEvent.HideKeyboard.INSTANCE)) {
                    KeyboardHelper.hide(topUpFragment.getHostActivity());
                } else if (!uiEvent.equals(TopUpViewModel2.UiEvent.None.INSTANCE)) {
                    throw new UnknownEnumException();
                }
                ((TopUpViewModel2) topUpFragment.viewModel.getValue()).uiEvent.setValue(TopUpViewModel2.UiEvent.None.INSTANCE);
                return UnitValue.INSTANCE;
            }
            case 28: {
                SerialDescriptorBuilder builder = (SerialDescriptorBuilder) obj;
                NullChecks.checkNotNullParameter(builder, "$this$buildClassSerialDescriptor");
                TripleValueSerializer serializer = (TripleValueSerializer) objField1;
                // Declares the elements first, second and third in this order, each using the
                // descriptor of its matching component serializer.
                SerialDescriptorBuilder.element$default(builder, "first", serializer.firstSerializer.getDescriptor());
                SerialDescriptorBuilder.element$default(builder, "second", serializer.secondSerializer.getDescriptor());
                SerialDescriptorBuilder.element$default(builder, "third", serializer.thirdSerializer.getDescriptor());
                return UnitValue.INSTANCE;
            }
            // Renders a type projection as text: a null variance gives the star projection, and
            // otherwise the type's name is prefixed by variance; for example, an in-projected type
            // named T yields "in T".
            default: {
                TypeArgument typeProjection = (TypeArgument) obj;
                int id = TypeRenderer.ID;
                NullChecks.checkNotNullParameter(typeProjection, "it");
                ((TypeRenderer) objField1).getClass();
                ProjectionVariance variance = typeProjection.variance;
                if (variance == null) {
                    return "*";
                }
                TypeRef type = typeProjection.type;
                // Uses render(true) when the type is a TypeRenderer; otherwise, or if that returns
                // null, the type's String.valueOf form is used.
                TypeRenderer renderer = type instanceof TypeRenderer ? (TypeRenderer) type : null;
                String name = renderer != null ? renderer.render(true) : null;
                if (name == null) {
                    name = String.valueOf(type);
                }
                // Mapping-table values 1, 2 and 3 give no prefix, "in " and "out " respectively;
                // any other value throws UnknownEnumException.
                switch (TypeRenderer.WhenMappings.$SwitchMap$obfuscated$ProjectionVariance[variance.ordinal()]) {
                    case 1:
                        return name;
                    case 2:
                        String result = "in ".concat(name);
                        return result;
                    case 3:
                        String result2 = "out ".concat(name);
                        return result2;
                    default:
                        throw new UnknownEnumException();
                }
            }
        }
    }
}
