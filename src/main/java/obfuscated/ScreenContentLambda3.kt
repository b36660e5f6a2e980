/*
 * Emits one column node for the top-up cash-code screen. The column holds an explanation header, a
 * code input field, a delay info box, a hint with an external-link button, and a redeem button
 * under a weighted spacer that appears only when state.showRedeemButton is true. Text comes from
 * TopUpState and string resources, and user actions reach onInputChange through remembered
 * forwarders. Node starts and ends, replace groups and remembered values must run in the same
 * order on every pass so that slots match between compositions.
 */
package obfuscated

import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

@StabilityMarker
internal class ScreenContentLambda3(@JvmField val state: TopUpState, @JvmField val onInputChange: Function1<*, *>) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {

        // The body is skipped when the masked flags equal 2 and the Composer allows skipping. For
        // example, p2 = 2 gives 2 and 0xb = 2, so nothing is re-emitted; p2 = 3 gives 3, so the
        // body runs again.
        if ((p2 and 0xb) == 2 && p1.skipping) {

            p1.skipToGroupEnd()
        } else {

            val modifier = Modifier
            val fillElement: FillElement = androidx.compose.foundation.layout.o0.c
            modifier.then(fillElement)
            // The scroll chain starts from fillElement rather than the bare modifier, and the
            // scroll state is obtained through this Composer.
            val scrollModifier = ScrollModifiers.verticalScroll(fillElement, ScrollModifiers.rememberScrollState(p1), true)
            val spacing = AppDimens.spacing
            val paddedModifier = androidx.compose.foundation.layout.g0.f(scrollModifier, spacing.contentPadding)
            val arrangement: androidx.compose.foundation.layout.e.m = androidx.compose.foundation.layout.e.d
            val measurePolicy: androidx.compose.foundation.layout.p =
                androidx.compose.foundation.layout.o.a(arrangement, Alignments.horizontalCenter, p1, 0)
            val hashCode = p1.z().hashCode()
            val localMap = p1.currentCompositionLocalMap
            val materializedModifier = androidx.compose.ui.f.c(p1, paddedModifier)
            val constructor = UiNodeOps.constructor
            // A node cannot be emitted without an applier, so this branch reports the error and
            // throws instead of continuing.
            if (p1.applier == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            p1.startReusableNode()
            // A node is constructed only while inserting. On recomposition the existing node is
            // reused, and the setters below update its properties.
            if (p1.inserting) {
                p1.createNode(constructor)
            } else {
                p1.useNode()
            }
            NodeUpdater.set(p1, measurePolicy, UiNodeOps.setMeasurePolicy)
            NodeUpdater.set(p1, localMap, UiNodeOps.setResolvedLocals)
            val setCompositeKeyHash = UiNodeOps.setCompositeKeyHash
            // The key hash is written only when inserting or when the remembered value differs
            // from the current hash. An unchanged hash on recomposition therefore costs no setter
            // call.
            if (p1.inserting || p1.rememberedValue() != hashCode) {
                unnamed.CompositeKeyHashSetter.apply(hashCode, p1, hashCode, setCompositeKeyHash)
            }
            NodeUpdater.set(p1, materializedModifier, UiNodeOps.setModifier)
            val columnScope = ColumnContentScope.INSTANCE
            val headerModifier = androidx.compose.ui.platform.y0.a(modifier, "top up cash code explanation header")
            val explanation = state.explanationText
            val typography = AppDimens.typography
            val bodyStyle = typography.body
            val colors = AppDimens.colors
            HeaderText.render(
                explanation, headerModifier,
                TextStyleSpec.copy(bodyStyle, colors.textColor, 0L, null, null, 0L, null, 0, 0L, null, null, 0, 0, 16777214),
                null, null, null, 0, 0, 0, 0, p1, 48, 1016
            )
            // The activity is looked up once from LocalContext and is shared by the keyboard
            // action and the external-link button action.
            val activity = ActivityLookup.findActivity(p1.consume(LocalContext))
            val inputModifier = androidx.compose.foundation.layout.g0.j(
                androidx.compose.foundation.layout.o0.d(modifier, 1.0f),
                0.0f, spacing.inputTopPadding, 0.0f, 0.0f, 13
            )
            val cashCode = state.cashCode
            // A null cashCode yields an empty InputTextValue, so the field stays blank until the
            // state carries a code.
            val inputText = if (cashCode != null) InputTextValues.create(cashCode, null, 3) else InputTextValue("")
            val stringResource = StringResources.get(
                de.talvovio.meincongstar.R.string.top_up_cash_code_input_hint,
                p1
            )
            val keyboardSettings = KeyboardSettings(0, KeyboardTypeValues.codeInput, ImeActionValues.codeInput, 115)
            val defaultKeyboardAction = ActionHandler3(activity, 1)
            // Each startReplaceGroup must be matched by an endReplaceGroup. The group gives the
            // remembered callback its own stable slot.
            p1.startReplaceGroup(293801710)
            val onEvent = onInputChange
            val eventChanged = p1.changed(onEvent)
            var inputCallback = p1.rememberedValue()
            // The forwarder is rebuilt only when onInputChange differs from the last composition
            // or nothing has been remembered yet. Otherwise the stored instance is reused, so the
            // text field receives the same callback object each time.
            if (eventChanged || inputCallback === Composer.Empty) {
                inputCallback = ValueChangeForwarder(1, onEvent)
                p1.updateRememberedValue(inputCallback)
            }
            val onValueChange = inputCallback as Function1<*, *>
            p1.endReplaceGroup()
            TextFieldKt.textField(
                inputModifier, inputText, "top up cash code input", stringResource,
                null, state.inputError, 0,
                false, true, false, false, false, null, null, 0, null, keyboardSettings,
                defaultKeyboardAction, null, null, null, onValueChange, p1,
                805306752, 12583296, 3796432
            )
            val delayModifier = androidx.compose.foundation.layout.g0.j(modifier, 0.0f, spacing.sectionTopPadding, 0.0f, 0.0f, 13)
            val infoBoxTestTags = InfoBoxTestTags(
                null,
                null, 15
            )
            InfoBox.show(
                StringResources.get(de.talvovio.meincongstar.R.string.top_up_delay_explanation, p1),
                infoBoxTestTags, delayModifier, 0, null, 0L, 0L, null, false, null, p1, 0, 1016
            )
            p1.startReplaceGroup(293815075)
            val hintModifier = androidx.compose.ui.platform.y0.a(
                androidx.compose.foundation.layout.g0.j(modifier, 0.0f, spacing.sectionTopPadding, 0.0f, 0.0f, 13),
                "top up cash code other msisdn hint"
            )
            BodyText.render(
                StringResources.get(de.talvovio.meincongstar.R.string.top_up_cash_code_other_msisdn, p1),
                hintModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                TextStyleSpec.copy(typography.body, colors.textColor, 0L, null, null, 0L, null, 0, 0L, null, null, 0, 0, 16777214),
                p1, 0, 0, 65532
            )
            val buttonModifier = androidx.compose.foundation.layout.g0.j(modifier, 0.0f, spacing.itemSpacing, 0.0f, 0.0f, 13)
            val buttonText = StringResources.get(de.talvovio.meincongstar.R.string.top_up_cash_code_other_msisdn_button, p1)
            val iconPadding = spacing.itemSpacing
            // The link action receives both the activity and onInputChange, so this button reports
            // through the same callback as the input field.
            LinkButton.render(
                buttonModifier, "top up cash code other msisdn button", buttonText, false,
                ButtonIconSpec(de.talvovio.meincongstar.R.drawable.fair_external_link, IconPlacement.AFTER_TEXT, null, null, iconPadding, 0.0f, 44),
                null, false, ExternalLinkAction(activity, onEvent, 0), p1, 48, 104
            )
            p1.endReplaceGroup()
            p1.startReplaceGroup(293856896)
            // The spacer and the redeem button exist only when showRedeemButton is true. The
            // enclosing group opens and closes either way, which keeps the slot positions of later
            // content fixed.
            if (state.showRedeemButton) {
                Spacers.fill(p1, columnScope.weight(modifier, 1.0f, true))
                p1.startReplaceGroup(293867414)
                val redeemChanged = p1.changed(onEvent)
                var redeemCallback = p1.rememberedValue()
                if (redeemChanged || redeemCallback === Composer.Empty) {
                    // Same rule as the input forwarder: it is rebuilt only when onInputChange
                    // changes.
                    redeemCallback = RedeemForwarder(5, onEvent)
                    p1.updateRememberedValue(redeemCallback)
                }
                val onRedeem = redeemCallback as Function0<*>
                p1.endReplaceGroup()
                PrimaryButton.render(
                    de.talvovio.meincongstar.R.string.top_up_cash_code_button, "top up cash code redeem button",
                    fillElement, null, null, null, null, 0, false, onRedeem, p1, 432, 0, 1016
                )
            }
            p1.endReplaceGroup()
            // Closes the node opened by startReusableNode. The two calls must stay paired on both
            // the insert path and the reuse path.
            p1.endNode()
        }
    }
}
