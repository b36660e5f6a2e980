/*
 * Runs one of many small no-argument actions inside a single Function0. The constructor stores an
 * integer case index and two captured objects, and invoke switches on the index, casts the two
 * objects to the types that case expects and runs it. Most cases forward a value, or a newly built
 * event object, to a callback and return Unit.INSTANCE. Cases 3, 6, 8 and 9 build and return a
 * value, and case 4 returns what focus.w.a gives. What each slot holds depends on the case: case
 * 28 takes its callback in the second slot, while cases 12, 25 and 27 take it in the first.
 */
package obfuscated;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Vibrator;

import androidx.compose.ui.Modifier;

import de.talvovio.meincongstar.core.ui.MainActivity;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Shared lambda implementation; the case index selects which action runs on the two captured values.
 */
public final class SwitchFunction implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own case, and every other value,
     * including negatives, runs the default password-error case.
     */
    public final int caseIndex;
    /**
     * Its runtime type must match the cast in the chosen case. A mismatch fails with
     * ClassCastException only when invoke runs, not at construction.
     */
    public final Object firstCaptured;
    /**
     * In case 0, getValue is called on this object at every invoke to obtain the view model.
     */
    public final Object secondCaptured;

    /**
     * Stores the three values without checking them, so a wrong pairing of index and captured
     * types only shows up later, inside invoke.
     */
    public SwitchFunction(int caseIndex, Object firstCaptured, Object secondCaptured) {
        this.caseIndex = caseIndex;
        this.firstCaptured = firstCaptured;
        this.secondCaptured = secondCaptured;
    }

    /**
     * Each call reads the captured objects again, so callbacks and state holders are used as they
     * are at call time.
     */
    @Override
    public final Object invoke() {
        // Counter used only by the loop in case 9; every other case leaves it at zero.
        int index = 0;

        Object second = this.secondCaptured;
        Object first = this.firstCaptured;

        switch (this.caseIndex) {
            case 0: {
                WebViewState.ErrorRetryState errorRetryState = (WebViewState.ErrorRetryState) first;
                WebViewState.ErrorRetryState state = errorRetryState;
                Intrinsics.checkNotNullParameter(state, "$state");

                WebViewViewModel viewModel = (WebViewViewModel) ((androidx.lifecycle.V) second).getValue();

                WebViewViewModel.Actions.RetryAction action = errorRetryState.retryAction;
                Intrinsics.checkNotNullParameter(action, "retryAction");

                // Only Retry is handled: it clears the error state and turns loading off. Any
                // other retry action throws UnknownEnumException instead of returning.
                if (action.equals(WebViewViewModel.Actions.RetryAction.Retry)) {
                    viewModel.errorState.setValue(null);
                    viewModel.setLoading(false);
                    return Unit.INSTANCE;
                } else {
                    throw new UnknownEnumException();
                }
            }

            case 1: {
                ContractAvatarState.AvatarPickerCallbacks callbacks = (ContractAvatarState.AvatarPickerCallbacks) first;
                Bitmap it = (Bitmap) second;
                Intrinsics.checkNotNullParameter(it, "$it");
                // Hands the captured bitmap straight to the picker's image callback.
                callbacks.onImageSelected.invoke(it);
                return Unit.INSTANCE;
            }

            case 2: {
                ContractAvatarState.ContractItem contractItem = (ContractAvatarState.ContractItem) first;
                ContractAvatarState.AvatarPickerCallbacks callbacks = (ContractAvatarState.AvatarPickerCallbacks) second;

                StringCallback onSelect = callbacks.onSelect;
                String displayName = contractItem.displayName;

                // The display name wins when present, and only a null name falls back to the item
                // id. An item named "x" with id "7" reports "x".
                if (displayName != null) {
                    onSelect.invoke(displayName);
                } else {
                    onSelect.invoke(contractItem.id);
                }
                return Unit.INSTANCE;
            }

            case 3: {
                CategoryDescription description = (CategoryDescription) second;
                Intrinsics.checkNotNullParameter(description, "$description");

                Modifier.a companion = Modifier.T2;
                Vibrator vibrator = (Vibrator) first;

                // Wraps the companion Modifier with a DragAndDropCallback that captures the
                // vibrator and the description, then adds elevation and a rounded shape from
                // DragDropDefaults. Here the vibrator comes in the first slot and the description
                // in the second.
                Modifier modifier = androidx.compose.foundation.draganddrop.a.a(
                        companion,
                        new DragAndDropCallback(2, vibrator, description)
                );
                DragDropDefaults.INSTANCE.getClass();

                return DragDropModifiers.decorate(
                        modifier,
                        DragDropDefaults.dimens.dragElevation,
                        CornerShapes.rounded(DragDropDefaults.shapes.cornerRadius)
                );
            }
            case 4: {
                Modifier contentModifier = (Modifier) first;
                Intrinsics.checkNotNullParameter(contentModifier, "$contentModifier");

                androidx.compose.ui.focus.u focusRequester = (androidx.compose.ui.focus.u) second;
                Intrinsics.checkNotNullParameter(focusRequester, "$lastVisibleMainItemFocusRequester");

                // Returns what focus.w.a gives for the content modifier and the second value, not
                // Unit.
                return androidx.compose.ui.focus.w.a(contentModifier, focusRequester);
            }
            case 5: {
                Function1 function1 = (Function1) first;

                // A non-null callback takes priority and receives Dismiss. The button action runs
                // only when there is no callback, and nothing happens when the button or its
                // action is null.
                if (function1 != null) {
                    function1.invoke(DialogResult.Dismiss.INSTANCE);
                } else {
                    ButtonConfig buttonConfig = (ButtonConfig) second;
                    if (buttonConfig != null) {
                        Function0 function0 = buttonConfig.action;
                        if (function0 != null) {
                            function0.invoke();
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            case 6: {
                AlertDialogStrategy strategy = ErrorDialogAlertDialogStrategy.instance;

                // The supplier in the second slot is called on each invoke. Its position is
                // converted to pixels by the first value, packed into a long and wrapped in a
                // DurationHolder.
                PositionValue value6 = (PositionValue) ((Function0) second).invoke();
                long position = Units.toPackedSize(
                        ((ConverterScope) first).toPx(value6)
                );

                return new DurationHolder(position);
            }
            case 7: {
                AlertDialogStrategy strategy = ErrorDialogAlertDialogStrategy.instance;

                ActionItem actionItem = (ActionItem) first;
                // Passes the captured event to the item's own click handler.
                actionItem.onClick.invoke((ActionEvent) second);

                return Unit.INSTANCE;
            }
            case 8: {
                ScreenDensity density = (ScreenDensity) first;
                Intrinsics.checkNotNullParameter(density, "$density");

                FloatValueState outerCircleRadius = (MutableFloatValueState) second;
                Intrinsics.checkNotNullParameter(outerCircleRadius, "$outerCircleRadius$delegate");

                float size;
                // Positive radii are scaled by 0.8 before conversion, so a radius of 10 px gives
                // toDp(8.0). Zero or negative radii give a size of 0.
                if (outerCircleRadius.getFloatValue() > 0.0f) {
                    size = density.toDp(outerCircleRadius.getFloatValue() * 0.8f);
                } else {
                    size = 0;
                    DpValue.Companion companion = DpValue.Companion;
                }
                return new DpValue(size);
            }

            case 9: {
                EnumHolder enumHolder = (EnumHolder) first;

                enumHolder.getClass();

                Enum[] enums = enumHolder.entries;
                int length = enums.length;
                String serialName = (String) second;
                // The descriptor takes the serial name and the number of enum entries, then
                // receives each entry's name() in declaration order. Entries A and B yield length
                // 2 with elements "A" and "B".
                GeneratedDescriptor descriptor = new ListDescriptor(serialName, length);

                int count = enums.length;
                for (; index < count; index++) {
                    descriptor.addElement(enums[index].name());
                }

                return descriptor;
            }

            case 10: {
                androidx.compose.ui.focus.u focusRequester = (androidx.compose.ui.focus.u) first;
                Intrinsics.checkNotNullParameter(focusRequester, "$focusRequester");

                Context context = (Context) second;
                Intrinsics.checkNotNullParameter(context, "$context");

                // Calls b() on the first value before looking up the activity.
                focusRequester.b();

                // The soft input is hidden only when an Activity can be found from the context;
                // otherwise the case just returns.
                Activity activity = ContextUtils.findActivity(context);
                if (activity != null) {
                    InputMethods.hideSoftInput(activity);
                }

                return Unit.INSTANCE;
            }
            case 11: {
                RelocationActions relocationActions = (RelocationActions) first;
                String hotlineNumber = (String) second;
                Intrinsics.checkNotNullParameter(hotlineNumber, "$hotlineNumber");

                // Forwards the hotline number to the relocation actions unchanged.
                relocationActions.invoke(hotlineNumber);
                return Unit.INSTANCE;
            }

            case 12: {
                Function1 onEvent = (Function1) first;
                Intrinsics.checkNotNullParameter(onEvent, "$onEvent");

                LegiPinUiState uiState = (LegiPinUiState) second;
                Intrinsics.checkNotNullParameter(uiState, "$uiState");

                String pin = uiState.legiPin;
                // Wraps the UI state's legiPin, as read at call time, in a LegiPinEntered event.
                onEvent.invoke(new CodeEvents.LegiPinEntered(pin));

                return Unit.INSTANCE;
            }

            case 13: {
                StateObserver observer = (StateObserver) second;
                androidx.lifecycle.m lifecycle = (androidx.lifecycle.m) first;
                // Passes the observer from the second slot to d on the lifecycle object from the
                // first.
                lifecycle.d(observer);
                return Unit.INSTANCE;
            }

            case 14: {
                Function1 onLinkClick = (Function1) first;
                Intrinsics.checkNotNullParameter(onLinkClick, "$onLinkClick");

                Link link = (Link) second;
                Intrinsics.checkNotNullParameter(link, "$link");

                onLinkClick.invoke(link.url);
                return Unit.INSTANCE;
            }

            case 15: {
                int initialIndex = MainActivity.INITIAL_INDEX;
                MainActivity activity = (MainActivity) first;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                ForcedUpdateInfo updateInfo = (ForcedUpdateInfo) second;

                String playStoreUrl = updateInfo.url;
                String str = null;

                // Without an update URL, the store URL from resources is opened and a second
                // resource message is passed along. With a URL, that URL is opened and the message
                // stays null.
                if (playStoreUrl == null) {
                    playStoreUrl = activity.getString(de.talvovio.meincongstar.R.string.playstore_url);
                    Intrinsics.checkNotNullExpressionValue(playStoreUrl, "getString(...)");
                }

                if (updateInfo.url == null) {
                    str = activity.getString(de.talvovio.meincongstar.R.string.google_play_not_installed);
                }

                UrlLauncher urlLauncher = activity.urlLauncher;
                // A launcher that was never set is reported through Intrinsics, and the case then
                // throws, so openWithFallback only runs with a launcher present.
                if (urlLauncher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("urlLauncher");
                    throw null;
                }

                urlLauncher.openWithFallback(
                        activity,
                        playStoreUrl,
                        str,
                        null
                );
                return Unit.INSTANCE;
            }
            case 16: {
                MutableValueState state2 = (MutableValueState) second;
                StateHolder stateHolder = (StateHolder) state2;
                BackStackEntry entry = (BackStackEntry) stateHolder.getValue();

                ScreenHostController navController = (ScreenHostController) first;
                // If the held entry is not the visible one, its lifecycle is stopped when it is
                // non-null and the holder is cleared. When both are equal, the holder is left as
                // is.
                boolean isEqual = Intrinsics.areEqual(entry, navController.visibleEntryFlow.getValue());

                if (!isEqual) {
                    entry = (BackStackEntry) stateHolder.getValue();
                    if (entry != null) {
                        ScreenHostController.stopEntryLifecycle(entry);
                    }

                    stateHolder.setValue(null);
                }

                // Drains every pending entry. Each one is hidden, dropped from entriesByComposable
                // by its screen, has its screen cleared and receives ON_DESTROY. It is then
                // removed through the iterator itself, so the loop empties pendingEntries.
                Iterator iterator = navController.pendingEntries.iterator();
                Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");

                while (iterator.hasNext()) {
                    entry = (BackStackEntry) iterator.next();
                    entry.isVisible.setValue(Boolean.FALSE);
                    MutableScreenState screenFlow = entry.screenFlow;
                    // The screen must be read before screenFlow is set to null, because it is the
                    // key used to remove the entry from entriesByComposable.
                    NavScreen screen = (NavScreen) screenFlow.getValue();

                    if (screen != null) {
                        BackStackEntry removed = (BackStackEntry) navController.entriesByComposable.remove(screen);
                    }

                    screenFlow.setValue(null);

                    androidx.lifecycle.m.a onDestroy = androidx.lifecycle.m.a.ON_DESTROY;
                    entry.lifecycleRegistry.handleLifecycleEvent(onDestroy);

                    iterator.remove();
                }

                return Unit.INSTANCE;
            }

            case 17: {
                EventDispatcher availableOption = (EventDispatcher) first;
                AvailableOption option = (AvailableOption) second;
                // Wraps the clicked available option in an event for the dispatcher.
                availableOption.invoke(new OptionsScreenEvent.AvailableItemClicked(option));
                return Unit.INSTANCE;
            }
            case 18: {
                EventDispatcher bookedOption = (EventDispatcher) first;
                BookedOption option = (BookedOption) second;
                // Same as case 17, but for a booked option.
                bookedOption.invoke(new OptionsScreenEvent.BookedItemClicked(option));
                return Unit.INSTANCE;
            }

            case 19: {
                EventDispatcher selectedAttachment = (EventDispatcher) first;
                AttachmentHolder.Attachment selectedAttachment2 = (AttachmentHolder.Attachment) second;
                Intrinsics.checkNotNullParameter(selectedAttachment2, "$attachment");

                // Emits a Selected event carrying the captured attachment.
                selectedAttachment.invoke(
                        new AttachmentEvent.Selected(
                                selectedAttachment2
                        )
                );
                return Unit.INSTANCE;
            }

            case 20: {
                EventSink messageEvent = (EventSink) first;
                String messageId = ((PostBoxMessage) second).messageId;
                // Only the message id, not the whole message, goes into the Opened event.
                messageEvent.invoke(
                        new MessageEvent.Opened(
                                messageId
                        )
                );
                return Unit.INSTANCE;
            }

            case 21: {
                float spacing = TopUpBanner.spacing;
                ComposableParams params = (ComposableParams) second;

                Intrinsics.checkNotNullParameter(params, "$displayOptions");
                Function1 onEvent = (Function1) first;

                // Mirrors case 5: a non-null onEvent gets NavigateToTopUp. Otherwise the button
                // action runs if both the button and its action exist.
                if (onEvent != null) {
                    onEvent.invoke(NavigationEvent.NavigateToTopUp.INSTANCE);
                } else {
                    ButtonConfig button = params.button;
                    if (button != null) {
                        Function0 action = button.action;
                        if (action != null) {
                            action.invoke();
                        }
                    }
                }

                return Unit.INSTANCE;
            }

            case 22: {
                CarouselState stateHandler = (CarouselState) first;

                // Advances to the next item and wraps around: with index 2 and three items, (2 +
                // 1) % 3 gives 0. An empty array makes the modulus throw ArithmeticException.
                stateHandler.setIndex(
                        (stateHandler.getIndex() + 1) % ((Object[]) second).length
                );

                return Unit.INSTANCE;
            }

            case 23: {
                EventDispatcher productDetailEvent = (EventDispatcher) first;
                ProductDetailData.MultiSim data = (ProductDetailData.MultiSim) second;

                List list = data.footnotes;

                // A null footnote list becomes EmptyList.INSTANCE and a null info label gets a
                // default, so SimSummary receives neither as null. The name passes through as is.
                if (list == null) {
                    list = EmptyList.INSTANCE;
                }

                ProductDetailData.MultiSim simInfo = data;

                String label = simInfo.info;

                if (label == null) {
                    label = "";
                }

                String name = data.name;
                SimSummary simSummary = new SimSummary(list, label, name);
                productDetailEvent.invoke(new ProductDetailEvent.SimSelected(simSummary));
                return Unit.INSTANCE;
            }

            case 24: {
                EventDispatcher productDetailEvent = (EventDispatcher) first;
                String tariffName = (String) second;
                // Wraps the tariff name in an InfoClicked event.
                productDetailEvent.invoke(new ProductDetailEvent.InfoClicked(tariffName));
                return Unit.INSTANCE;
            }

            case 25: {
                Function1 onEvent = (Function1) first;
                Intrinsics.checkNotNullParameter(onEvent, "$onEvent");

                ProductDetailData.DurationOption option = (ProductDetailData.DurationOption) second;
                Intrinsics.checkNotNullParameter(option, "$option");

                // Passes the option itself to onEvent, without wrapping it in an event.
                onEvent.invoke(option);
                return Unit.INSTANCE;
            }

            case 26: {
                EventSink eventSink = (EventSink) first;
                String url = (String) second;

                Intrinsics.checkNotNullParameter(url, "$additionalInformationURL");
                // Asks the event sink to open the captured URL in an external browser.
                eventSink.invoke(new ScreenEvent.OnOpenExternalBrowser(url));

                return Unit.INSTANCE;
            }

            case 27: {
                Function1 onEvent = (Function1) first;
                Intrinsics.checkNotNullParameter(onEvent, "$onEvent");

                DialogState dialogState = (DialogState) second;
                Intrinsics.checkNotNullParameter(dialogState, "$state");

                // Forwards the dialog's stored event to onEvent unchanged.
                onEvent.invoke(dialogState.event);
                return Unit.INSTANCE;
            }

            case 28: {
                // Unlike the other callback cases, the callback arrives in the second slot and the
                // state in the first, so callers must build this case in that order.
                Function1 onEvent = (Function1) second;
                Intrinsics.checkNotNullParameter(onEvent, "$onEvent");

                FetchDataState fetchDataState = (FetchDataState) first;
                FetchDataEvent fetchDataEvent = fetchDataState.event;

                // Nothing is sent when the state holds no event.
                if (fetchDataEvent != null) {
                    onEvent.invoke(fetchDataEvent);
                }

                return Unit.INSTANCE;
            }

            default: {
                // Reached for index 29 and any other value without its own case.
                PasswordState.Ready concretePasswordState = (PasswordState.Ready) first;
                Intrinsics.checkNotNullParameter(concretePasswordState, "$state");

                Function1 onEvent = (Function1) second;
                Intrinsics.checkNotNullParameter(onEvent, "$onEvent");

                ErrorMessage errorMessage = concretePasswordState.error;

                // Only an existing error is forwarded, as its message text; without one the call
                // does nothing.
                if (errorMessage == null) {
                    return Unit.INSTANCE;
                }

                onEvent.invoke(errorMessage.message);
                return Unit.INSTANCE;
            }
        }
    }
}
