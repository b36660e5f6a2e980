/*
 * Packs many two-argument callbacks into one class: an integer kind picks a branch in invoke, and
 * two captured objects feed that branch. Most kinds treat the first argument as a Compose Composer
 * and forward the captured state plus a second object to one screen or component function,
 * returning Unit. Kinds 8, 9 and 10 instead update a mutable holder in place from their arguments.
 * Kinds 22 and 23 build text-classification context-menu actions from a text selection. The fields
 * are final, so an instance always runs the same branch.
 */
package obfuscated;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposableLambda4 implements BiInvokable {
    /**
     * Selects the branch in invoke; values 0 to 28 each have their own branch, and every other
     * value falls into the last one.
     */
    public final int kind;
    /**
     * First captured object; each branch casts it to the type it expects, so a value that does not
     * match the kind fails with ClassCastException only when invoke runs, not at construction.
     */
    public final Object captured;
    /**
     * Second captured object; in many kinds this is a Function1 action callback, but other kinds
     * store a Modifier, a String, a content lambda, an icon, a number transform or an ActionScope
     * here.
     */
    public final Object callback;

    /**
     * General constructor where the caller chooses the kind directly and the branch is decided
     * from it.
     */
    public ComposableLambda4(int kind, Object captured, Object callback) {
        this.kind = kind;
        this.captured = captured;
        this.callback = callback;
    }

    /**
     * Fixes kind to 11, whose branch calls SelectAddressContent; the int argument only tells this
     * overload apart from the others and is never stored.
     */
    public ComposableLambda4(AddressSelectionUiState sheetState, Function1 callback, int ignored) {
        this.kind = 11;
        SheetValue re = SheetValue.Hidden;
        this.captured = sheetState;
        this.callback = callback;
    }

    /**
     * Fixes kind to 4; the branch passes the callback first and the String second to
     * RecommendationHeader, which is the reverse of this constructor's parameter order.
     */
    public ComposableLambda4(Function1 n, String s, int ignored) {
        this.kind = 4; this.callback = n; this.captured = s;
    }

    /**
     * Fixes kind to 17; the callback is cast to LambdaReference here, so a Function1 of another
     * class fails at construction rather than inside invoke.
     */
    public ComposableLambda4(SmsTelephonyCardData data, Function1 n, int ignored) {
        this.kind = 17; this.captured = data; this.callback = (LambdaReference) n;
    }

    /**
     * Same as the general constructor but with kind last; the third int is ignored.
     */
    public ComposableLambda4(Object captured, Object callback, int ignored, int kind) {
        this.kind = kind;
        this.captured = captured;
        this.callback = callback;
    }

    /**
     * Tests kind one value at a time in ascending order, and every branch returns Unit.INSTANCE.
     * In the Composer branches param2 is unboxed as an Integer and then discarded, so a
     * non-Integer second argument throws ClassCastException. Each of those branches instead passes
     * its own fixed result from updateChangedFlags, with 1, 7, 9 or 49 as the input depending on
     * the kind.
     */
    @Override
    public final Object invoke(Object param1, Object param2) {
        // Kind 0: the captured password-change state must be non-null, which checkNotNullParameter
        // enforces before the content function is called.
        if (this.kind == 0) {
            Composer $composer = (Composer) param1;
            ((Integer) param2).intValue();
            PasswordChangeInput uiState = (PasswordChangeInput) captured;
            Intrinsics.checkNotNullParameter(uiState, "$uiState");
            Function1 onUiAction = (Function1) callback;
            ProfileChangePasswordScreens.ProfileChangePasswordContent(uiState, onUiAction, $composer, ComposeBits.updateChangedFlags(9));
            return Unit.INSTANCE;
        }
        // Kind 1: same state-and-callback pattern, rendering the pin card with the captured state.
        if (this.kind == 1) {
            Composer $composer = (Composer) param1;
            ((Integer) param2).intValue();
            LegiPinState state = (LegiPinState) captured;
            Intrinsics.checkNotNullParameter(state, "$state");
            Function1 onAction = (Function1) callback;
            ProfileSections.LegiPinCard(state, onAction, $composer, ComposeBits.updateChangedFlags(1));
            return Unit.INSTANCE;
        }
        // Kind 2 does no null check on the captured promotion, and its second object is the
        // Modifier rather than a callback.
        if (this.kind == 2) {
            Composer $composer = (Composer) param1;
            ((Integer) param2).intValue();
            PromotionBubbleUiState promotion = (PromotionBubbleUiState) captured;
            Modifier modifier = (Modifier) callback;
            int changed = ComposeBits.updateChangedFlags(1);
            PromotionBubbles.PromotionBubble(promotion, modifier, $composer, changed);
            return Unit.INSTANCE;
        }
        // Kind 3: push settings content, with the state null-checked first.
        if (this.kind == 3) {
            Composer $composer = (Composer) param1;
            ((Integer) param2).intValue();
            PushSettingsUiState uiState = (PushSettingsUiState) captured;
            Intrinsics.checkNotNullParameter(uiState, "$uiState");
            Function1 onUiAction = (Function1) callback;
            PushSettingsScreensKt.PushSettingsContent(uiState, onUiAction, $composer, ComposeBits.updateChangedFlags(1));
            return Unit.INSTANCE;
        }
        // Kind 4: the String title sits in captured and the action callback in callback.
        if (this.kind == 4) {
            Composer $composer = (Composer) param1;
            ((Integer) param2).intValue();
            Function1 onAction = (Function1) callback;
            int changed = ComposeBits.updateChangedFlags(1);
            RecommendationScreenKt.RecommendationHeader(onAction, (String) captured, $composer, changed);
            return Unit.INSTANCE;
        }
        // Kind 5: recommendation content, with the state null-checked before rendering.
        if (this.kind == 5) {
            Composer $composer = (Composer) param1;
            ((Integer) param2).intValue();
            RecommendationViewUiState uiState = (RecommendationViewUiState) captured;
            Intrinsics.checkNotNullParameter(uiState, "$uiState");
            Function1 onUiAction = (Function1) callback;
            RecommendationScreenKt.RecommendationContent(uiState, onUiAction, $composer, ComposeBits.updateChangedFlags(9));
            return Unit.INSTANCE;
        }
        // Kind 6: details content, following the same null-check-then-render pattern as kind 5.
        if (this.kind == 6) {
            Composer $composer = (Composer) param1;
            ((Integer) param2).intValue();
            DetailsUiState uiState = (DetailsUiState) captured;
            Intrinsics.checkNotNullParameter(uiState, "$uiState");
            Function1 onUiAction = (Function1) callback;
            DetailsScreenKt.DetailsContent(uiState, onUiAction, $composer, ComposeBits.updateChangedFlags(9));
            return Unit.INSTANCE;
        }
        // Kind 7: reset-password content, with the captured state null-checked first.
        if (this.kind == 7) {
            Composer $composer = (Composer) param1;
            ((Integer) param2).intValue();
            StateHolder6 uiState = (StateHolder6) captured;
            Intrinsics.checkNotNullParameter(uiState, "$uiState");
            Function1 onUiAction = (Function1) callback;
            ResetPasswordScreens2.ResetPasswordContent(uiState, onUiAction, $composer, ComposeBits.updateChangedFlags(9));
            return Unit.INSTANCE;
        }
        // Kind 8 treats both arguments as Float and uses only the first. It shifts metric.element
        // by the transformed difference between that value and the current one. For example, if
        // transform returned its input unchanged, element 2 and lhs 5 give 2 + 3 = 5, so the
        // element lands on the new value.
        if (this.kind == 8) {
            float lhs = (float) (Float) param1;
            ((Float) param2).floatValue();
            RefHolder.SliderMetric metric = (RefHolder.SliderMetric) captured;
            FloatTransform transform = (FloatTransform) callback;
            // Despite its name, delta holds the current stored value; the actual difference is
            // computed on the next line as lhs minus it.
            float delta = metric.element;
            metric.element = delta + transform.transform(lhs - delta);
            return Unit.INSTANCE;
        }
        // Kind 9 takes two ColorValueBox arguments and reads only the first one's packed value. It
        // subtracts the stored packed value with ColorValueBox.minus, maps that difference through
        // trackMapper, and adds the result back onto state.element, so the state accumulates
        // mapped steps.
        if (this.kind == 9) {
            ColorValueBox first = (ColorValueBox) param1;
            ColorValueBox second = (ColorValueBox) param2;
            RefHolder.LongElement state = (RefHolder.LongElement) captured;
            OffsetMapper trackMapper = (OffsetMapper) callback;
            long sliderFraction = ColorValueBox.minus(first.packedValue, state.element);
            long previous = state.element;
            long mapped = trackMapper.map(sliderFraction);
            // The value read before mapping is the base, so the update is previous plus mapped
            // rather than first plus mapped.
            state.element = ColorValueBox.plus(previous, mapped);
            return Unit.INSTANCE;
        }
        // Kind 10 follows the kind 9 pattern, but the step added to the state comes from
        // computeEnd called with ChangeSource.USER_INPUT and the packed difference.
        if (this.kind == 10) {
            ColorValueBox first = (ColorValueBox) param1;
            ColorValueBox second = (ColorValueBox) param2;
            // The difference is taken against the stored value before it is updated; captured is
            // cast twice here but refers to the same holder.
            long sliderFraction = ColorValueBox.minus(first.packedValue, ((RefHolder.LongElement) captured).element);
            int source = ChangeSource.USER_INPUT;
            long end = ((TimeOffsetProvider) callback).computeEnd(source, sliderFraction);
            RefHolder.LongElement state = (RefHolder.LongElement) captured;
            long previous = state.element;
            state.element = ColorValueBox.plus(previous, end);
            return Unit.INSTANCE;
        }
        // Kind 11: address selection content; the state is null-checked, and the SheetValue local
        // read alongside it is not passed on.
        if (this.kind == 11) {
            Composer $composer = (Composer) param1;
            ((Integer) param2).intValue();
            AddressSelectionUiState uiState = (AddressSelectionUiState) captured;
            Intrinsics.checkNotNullParameter(uiState, "$uiState");
            SheetValue expiredSheetValue = SheetValue.Hidden;
            Function1 onAction = (Function1) callback;
            SelectAddressScreenKt.SelectAddressContent(uiState, onAction, $composer, ComposeBits.updateChangedFlags(49));
            return Unit.INSTANCE;
        }
        // Kind 12: captured is the Modifier and callback is the content lambda, both handed to
        // ContentContainer.
        if (this.kind == 12) {
            Composer $composer = (Composer) param1;
            ((Integer) param2).intValue();
            int changed = ComposeBits.updateChangedFlags(49);
            ComposableLambda content = (ComposableLambda) callback;
            ContainerLayouts.ContentContainer((Modifier.a) captured, content, $composer, changed);
            return Unit.INSTANCE;
        }
        // Kind 13: service content, with the captured state null-checked before
        // renderServiceContent.
        if (this.kind == 13) {
            Composer $composer = (Composer) param1;
            ((Integer) param2).intValue();
            ServiceViewUiState serviceViewUiState = (ServiceViewUiState) captured;
            Intrinsics.checkNotNullParameter(serviceViewUiState, "$serviceViewUiState");
            Function1 onAction = (Function1) callback;
            ServiceScreen.renderServiceContent(serviceViewUiState, onAction, $composer, ComposeBits.updateChangedFlags(9));
            return Unit.INSTANCE;
        }
        // Kind 14: settings content, with the captured state null-checked first.
        if (this.kind == 14) {
            Composer $composer = (Composer) param1;
            ((Integer) param2).intValue();
            ContractCardSlotHolder uiState = (ContractCardSlotHolder) this.captured;
            Intrinsics.checkNotNullParameter(uiState, "$uiState");
            Function1 onAction = (Function1) this.callback;
            SettingsScreenKt.SettingsContent(uiState, onAction, $composer, ComposeBits.updateChangedFlags(1));
            return Unit.INSTANCE;
        }
        // Kind 15 passes the SIM card state on without a null check.
        if (this.kind == 15) {
            Composer $composer = (Composer) param1;
            ((Integer) param2).intValue();
            SimCardDetailsUiState uiState = (SimCardDetailsUiState) this.captured;
            Function1 onAction = (Function1) this.callback;
            SimCardScreenKt.SimCardDetails(uiState, onAction, $composer, ComposeBits.updateChangedFlags(1));
            return Unit.INSTANCE;
        }
        // Kind 16: callback holds the subtitle String, and only the card data is null-checked.
        if (this.kind == 16) {
            Composer $composer = (Composer) param1;
            ((Integer) param2).intValue();
            SmsTelephonyCardData data = (SmsTelephonyCardData) this.captured;
            Intrinsics.checkNotNullParameter(data, "$data");
            CardSubtitle.subtitle(data, (String) this.callback, $composer, ComposeBits.updateChangedFlags(49));
            return Unit.INSTANCE;
        }
        // Kind 17 casts the stored LambdaReference back to Function1 for renderCard.
        if (this.kind == 17) {
            Composer $composer = (Composer) param1;
            ((Integer) param2).intValue();
            int changed = ComposeBits.updateChangedFlags(1);
            LambdaReference onAction = (LambdaReference) this.callback;
            SmsCardBinder.renderCard((SmsTelephonyCardData) this.captured, (Function1) onAction, $composer, changed);
            return Unit.INSTANCE;
        }
        // Kind 18: the consumption type and a String are passed to CardHeaderIcon, which is the
        // only call here built with the input 7.
        if (this.kind == 18) {
            Composer $composer = (Composer) param1;
            ((Integer) param2).intValue();
            ConsumptionType type = (ConsumptionType) this.captured;
            ConsumptionCards.CardHeaderIcon(type, (String) this.callback, $composer, ComposeBits.updateChangedFlags(7));
            return Unit.INSTANCE;
        }
        // Kind 19: both captured objects are composable content lambdas, passed as the two slots
        // of TextActionLayout.
        if (this.kind == 19) {
            Composer $composer = (Composer) param1;
            ((Integer) param2).intValue();
            int changed = ComposeBits.updateChangedFlags(1);
            DialogActionLayouts.TextActionLayout((ComposableLambda) this.captured, (ComposableLambda) this.callback, $composer, changed);
            return Unit.INSTANCE;
        }
        // Kind 20: survey invite content, with the captured state null-checked first.
        if (this.kind == 20) {
            Composer $composer = (Composer) param1;
            ((Integer) param2).intValue();
            SurveyInviteUiState uiState = (SurveyInviteUiState) this.captured;
            Intrinsics.checkNotNullParameter(uiState, "$uiState");
            Function1 onAction = (Function1) this.callback;
            SurveyInviteScreens.SurveyInviteContent(uiState, onAction, $composer, ComposeBits.updateChangedFlags(1));
            return Unit.INSTANCE;
        }
        // Kind 21 null-checks the callback rather than the model, so a null model is passed
        // through to TextSwitchRow.
        if (this.kind == 21) {
            Composer $composer = (Composer) param1;
            ((Integer) param2).intValue();
            TextSwitchModel model = (TextSwitchModel) this.captured;
            Function1 onCheckedChange = (Function1) this.callback;
            Intrinsics.checkNotNullParameter(onCheckedChange, "$onCheckedChange");
            SwitchComponents.TextSwitchRow(model, onCheckedChange, $composer, ComposeBits.updateChangedFlags(1));
            return Unit.INSTANCE;
        }
        // Kind 22 builds classification menu actions for the legacy text field selection manager;
        // here param1 is the menu scope and param2 an Android Context.
        if (this.kind == 22) {
            ContextMenuScope scope = (ContextMenuScope) param1;
            Context context = (Context) param2;
            TextFieldSelectionManager manager = (TextFieldSelectionManager) this.captured;
            // Editability is read from the observable state each time the menu is built, so it
            // reflects the value at that moment.
            boolean editable = (Boolean) ((ObservableState) manager.editableState).getValue();
            AnnotatedText text = manager.currentText();
            // When there is no current text, a null string is passed on instead of failing.
            String textValue = text != null ? text.text : null;
            TextRange selection = manager.selection;
            TextRange transformedSelection;
            // A null selection stays null; otherwise both ends are mapped through offsetMapping.
            if (selection != null) {
                OffsetTranslator offsetMapping = manager.offsetMapping;
                long packed = selection.packedValue;
                // The packed selection holds its first offset in the high 32 bits and its second
                // in the low 32. Each offset is translated on its own and then repacked; for
                // example, offsets 3 and 7 arrive as (3L << 32) | 7.
                long range = TextRangeUtils.packRange(offsetMapping.translate((int) (packed >> 32)), offsetMapping.translate((int) (packed & 0xffffffffL)));
                transformedSelection = new TextRange(range);
            } else {
                transformedSelection = null;
            }

            // The dispatcher is built with branch 9 and receives the manager, the captured
            // ActionScope and the context.
            TextClassificationKt.applyClassificationActions(scope, context, editable, textValue, transformedSelection, manager.contextMenu, new LambdaDispatcher8(9, manager, (ActionScope) this.callback, context));
            return Unit.INSTANCE;
        }
        // Kind 23 does the same for the newer selection state. It takes the text and the selection
        // from visualText without any offset translation, and its dispatcher is built with branch
        // 10.
        if (this.kind == 23) {
            ContextMenuScope scope = (ContextMenuScope) param1;
            Context context = (Context) param2;
            TextFieldSelectionState state = (TextFieldSelectionState) this.captured;
            boolean editable = state.isEditable();
            // visualText is called twice, once for the text and once for the selection.
            String text = state.textState.visualText().text;
            TextRange selection = new TextRange(state.textState.visualText().selection);
            LambdaDispatcher8 onAction = new LambdaDispatcher8(10, state, (ActionScope) this.callback, context);
            TextClassificationKt.applyClassificationActions(scope, context, editable, text, selection, state.contextMenu, onAction);
            return Unit.INSTANCE;
        }
        // Kind 24 passes the focus indicator state and the content lambda on to FocusIndicator.
        if (this.kind == 24) {
            Composer $composer = (Composer) param1;
            ((Integer) param2).intValue();
            FocusIndicators.FocusIndicator((FocusIndicatorState) this.captured, (ComposableLambda) this.callback, $composer, ComposeBits.updateChangedFlags(49));
            return Unit.INSTANCE;
        }
        // Kind 25: captured is the up-navigation Function0 and callback is the icon; the
        // focusRequester read before the call is not passed on.
        if (this.kind == 25) {
            Composer $composer = (Composer) param1;
            ((Integer) param2).intValue();
            FocusRequestHandle focusRequester = FocusHolder.focusRequester;
            NavigationIcon navigationIcon = (NavigationIcon) this.callback;
            int changed = ComposeBits.updateChangedFlags(1);
            FocusHolder.NavigateUpButton((Function0) this.captured, navigationIcon, $composer, changed);
            return Unit.INSTANCE;
        }
        // Kind 26: top-up confirm content, with the captured state null-checked first.
        if (this.kind == 26) {
            Composer $composer = (Composer) param1;
            ((Integer) param2).intValue();
            TopUpConfirm uiState = (TopUpConfirm) this.captured;
            Intrinsics.checkNotNullParameter(uiState, "$uiState");
            TopUpConfirmDialogs.TopUpConfirmContent(uiState, (Function1) this.callback, $composer, ComposeBits.updateChangedFlags(1));
            return Unit.INSTANCE;
        }
        // Kind 27: top-up step content, with the captured state null-checked first.
        if (this.kind == 27) {
            Composer $composer = (Composer) param1;
            ((Integer) param2).intValue();
            TopUpStepUiState uiState = (TopUpStepUiState) this.captured;
            Intrinsics.checkNotNullParameter(uiState, "$uiState");
            TopUpStepScreenKt.TopUpStepContent(uiState, (Function1) this.callback, $composer, ComposeBits.updateChangedFlags(1));
            return Unit.INSTANCE;
        }
        // Kind 28: confirm details with a handler, with the captured state null-checked first.
        if (this.kind == 28) {
            Composer $composer = (Composer) param1;
            ((Integer) param2).intValue();
            TopUpDetailsUiState uiState = (TopUpDetailsUiState) this.captured;
            Intrinsics.checkNotNullParameter(uiState, "$uiState");
            TopUpConfirmScreens.ConfirmDetailsWithHandler(uiState, (Function1) this.callback, $composer, ComposeBits.updateChangedFlags(1));
            return Unit.INSTANCE;
        }
        else {
            // Every kind outside 0 to 28 reaches this branch and renders top-up status. If
            // captured is not a TopUpStatusUiState, it fails with ClassCastException.
            Composer $composer = (Composer) param1;
            ((Integer) param2).intValue();
            TopUpStatusUiState uiState = (TopUpStatusUiState) this.captured;
            Intrinsics.checkNotNullParameter(uiState, "$uiState");
            TopUpStatusScreenKt.TopUpStatusContent(uiState, (Function1) this.callback, $composer, ComposeBits.updateChangedFlags(9));
            return Unit.INSTANCE;
        }
    }
}
