/*
 * Builds the data consumption widget's configuration screen as one Compose column. The column
 * holds an optional contract section, three color rows, an SDK-dependent hint, a finish button and
 * a color picker. Each user action goes back through the single onChange callback. The callback
 * wrappers are remembered and rebuilt only when onChange, or a row's key and color, change. The
 * three color rows and the picker share usedVolumeColorState, selectedColorState and
 * colorPickerLabelState, which tie every row to the one picker placed last. The column node opened
 * first must be closed by endNode after all children, and each startReplaceGroup needs its
 * matching endReplaceGroup.
 */
package obfuscated

import android.os.Build
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import de.talvovio.meincongstar.R

/**
 * Carries everything the screen needs as fields and is itself the composable lambda, invoked with
 * a composer and the caller's changed mask.
 */
@ClassMarker
internal class DataConsumptionConfigContent(
    val backgroundShape: ComposeShape,
    val horizontalMargin: Float,
    val dataConsumptionConfig: DataConsumptionWidgetConfigUiState,
    val onChange: (message: Any) -> Unit,
    val verticalSpacing: Float,
    val backgroundColor: Long,
    val backgroundColorKey: String,
    val textColor: Long,
    val textColorKey: String,
    val usedVolumeColor: Long,
    val usedVolumeColorKey: String,
    val usedVolumeColorState: MutableValueState<ColorValue>,
    val selectedColorState: MutableValueState<ColorValue>,
    val colorPickerLabelState: MutableValueState<String>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The low bits of changed report which arguments changed; when nothing changed and the
        // composer allows skipping, the body is left as it was last composed.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Each child below is laid out inside a modifier built from this shaped, test-tagged
            // one.
            val modifier = ShapeModifiers.withShape(
                Modifier.testTag("data consumption widget config content"),
                backgroundShape,
                true,
            )
            // topMargin comes from a dimension resource, while horizontalMargin is passed in by
            // the caller.
            val topMargin = DimensionResources.dimensionDp(R.dimen.default_horizontal_double_margin, composer)
            val columnModifier = androidx.compose.foundation.layout.g0.j(
                modifier,
                horizontalMargin,
                topMargin,
                horizontalMargin,
                0.0f,
                8,
            ).then(androidx.compose.foundation.layout.o0.c)
            val verticalArrangement = androidx.compose.foundation.layout.e.d
            val measurePolicy = androidx.compose.foundation.layout.o.a(
                verticalArrangement,
                LayoutAlignments.horizontal,
                composer,
                0,
            )
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = androidx.compose.ui.f.c(composer, columnModifier)
            val nodeFactory = LayoutNodes.factory
            // Emits the column layout node and applies its measure policy, locals and modifier.
            if (composer.applier == null) {
                // Emitting a node without an applier is an invalid state, so it is reported before
                // any node is created.
                ApplierChecks.invalidApplier()
            }
            // Opens the column node, which stays open until endNode at the end of invoke, so
            // everything emitted in between becomes a child of this column.
            composer.startReusableNode()
            // On first composition the node is created from the factory; on later passes the
            // existing node is reused and only the setters below run.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, LayoutNodes.measurePolicySetter)
            NodeUpdater.set(composer, localMap, LayoutNodes.localMapSetter)
            val keyHashSetter = LayoutNodes.keyHashSetter
            // The key hash is written only on insertion or when it differs from the stored value,
            // so an unchanged node is not updated on every pass.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                unnamed.CompositeKeyHashes.update(compositeKeyHash, composer, compositeKeyHash, keyHashSetter)
            }
            NodeUpdater.set(composer, materializedModifier, LayoutNodes.modifierSetter)
            // Wraps the conditional contract section in its own group so the slot table lines up
            // whether or not the section is emitted.
            composer.startReplaceGroup(-1188705489)
            // With an empty contract list, the headline, description, selector and trailing spacer
            // are all left out, and the screen starts with the color section.
            if (!dataConsumptionConfig.contracts.isEmpty()) {
                val msisdnTitle = StringResources.get(
                    R.string.data_consumption_widget_config_msisdn_title,
                    composer,
                )
                val headlineStyle = AppTheme.typography(composer).headline
                val headlineColor = AppTheme.colors(composer).content()
                ThemedText.text(
                    msisdnTitle,
                    Modifier.testTag("data consumption widget contract selection headline"),
                    headlineColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, headlineStyle, composer, 48, 0, 65528,
                )
                Spacers.vertical(
                    DimensionResources.dimensionDp(R.dimen.default_vertical_half_margin, composer),
                    composer,
                    0,
                )
                val msisdnDescription = StringResources.get(
                    R.string.data_consumption_widget_config_msisdn_description,
                    composer,
                )
                val bodyStyle = AppTheme.typography(composer).body
                val bodyColor = AppTheme.colors(composer).content()
                ThemedText.text(
                    msisdnDescription,
                    Modifier.testTag("data consumption widget contract selection infotext"),
                    bodyColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 65528,
                )
                Spacers.vertical(
                    DimensionResources.dimensionDp(R.dimen.default_vertical_half_margin, composer),
                    composer,
                    0,
                )
                // The contract callback is remembered and rebuilt only when onChange changes, so
                // the selector keeps the same instance across recompositions.
                composer.startReplaceGroup(-1188668440)
                val contractCallbackInvalid = composer.changed(onChange)
                var contractCallback = composer.rememberedValue()
                if (contractCallbackInvalid || contractCallback === Composer.Empty) {
                    contractCallback = ForwardingCallback(15, onChange)
                    composer.updateRememberedValue(contractCallback)
                }
                composer.endReplaceGroup()
                // Gets the full contract list, the currently selected contract and the remembered
                // callback built around onChange.
                WidgetConfigItems.contractSelection(
                    dataConsumptionConfig.contracts,
                    dataConsumptionConfig.selectedContract,
                    contractCallback as Function1<*, *>,
                    composer,
                    8,
                )
                Spacers.vertical(verticalSpacing, composer, 0)
            }
            // Closes the contract group, which runs even when the list was empty.
            composer.endReplaceGroup()
            val colorTitle = StringResources.get(
                R.string.data_consumption_widget_config_color_title,
                composer,
            )
            val headlineStyle = AppTheme.typography(composer).headline
            val headlineColor = AppTheme.colors(composer).content()
            ThemedText.text(
                colorTitle,
                Modifier.testTag("data consumption widget color selection headline"),
                headlineColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, headlineStyle, composer, 48, 0, 65528,
            )
            Spacers.vertical(
                DimensionResources.dimensionDp(R.dimen.default_vertical_half_margin, composer),
                composer,
                0,
            )
            val colorDescription = StringResources.get(
                R.string.data_consumption_widget_config_color_description,
                composer,
            )
            val bodyStyle = AppTheme.typography(composer).body
            val bodyColor = AppTheme.colors(composer).content()
            ThemedText.text(
                colorDescription,
                Modifier.testTag("data consumption widget color selection infotext"),
                bodyColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 65528,
            )
            Spacers.vertical(verticalSpacing, composer, 0)
            // Each color row has its own group, so its remembered opener keeps a fixed slot.
            composer.startReplaceGroup(-1188631466)
            // Uses `or` rather than `||` so every changed() call runs on each pass. Each call
            // records its own slot, and short-circuiting would shift the slots that follow. The
            // opener is rebuilt when onChange, the key or the color changes.
            val backgroundCallbackInvalid = composer.changed(onChange) or
                composer.changed(backgroundColorKey) or
                composer.changed(backgroundColor)
            var backgroundCallback = composer.rememberedValue()
            if (backgroundCallbackInvalid || backgroundCallback === Composer.Empty) {
                // The last argument is 0 here, 1 for the text row and 2 for the used-volume row.
                // The other arguments differ only in the row's key and color; the three states are
                // the same for all rows.
                backgroundCallback = ColorPickerOpener(
                    onChange,
                    colorPickerLabelState,
                    backgroundColorKey,
                    usedVolumeColorState,
                    backgroundColor,
                    selectedColorState,
                    0,
                )
                composer.updateRememberedValue(backgroundCallback)
            }
            composer.endReplaceGroup()
            // Passes null for the modifier, and the trailing 1 flags that argument for its default
            // value.
            WidgetConfigItems.colorSelection(
                null,
                backgroundColor,
                backgroundColorKey,
                backgroundCallback as Function0<*>,
                "backgroundColor",
                composer,
                24576,
                1,
            )
            Spacers.vertical(verticalSpacing, composer, 0)
            composer.startReplaceGroup(-1188614364)
            val textCallbackInvalid = composer.changed(onChange) or
                composer.changed(textColorKey) or
                composer.changed(textColor)
            var textCallback = composer.rememberedValue()
            if (textCallbackInvalid || textCallback === Composer.Empty) {
                textCallback = ColorPickerOpener(
                    onChange,
                    colorPickerLabelState,
                    textColorKey,
                    usedVolumeColorState,
                    textColor,
                    selectedColorState,
                    1,
                )
                composer.updateRememberedValue(textCallback)
            }
            composer.endReplaceGroup()
            WidgetConfigItems.colorSelection(
                null,
                textColor,
                textColorKey,
                textCallback as Function0<*>,
                "textColor",
                composer,
                24576,
                1,
            )
            Spacers.vertical(verticalSpacing, composer, 0)
            // SDK_INT is read once and serves both the dimmed used-volume row and the hint below,
            // so the two always agree.
            val sdkInt = Build.VERSION.SDK_INT
            // Below API 31 the used-volume row is drawn at half alpha; from API 31 on it gets a
            // plain modifier. For example, on API 30 the row is dimmed to 0.5 and the hint shows,
            // while on API 33 neither happens.
            val usedVolumeModifier = (if (sdkInt >= 31) Modifier else OpacityModifiers.withAlpha(Modifier, 0.5f))
                .testTag("data consumption widget usedVolumeColor")
            composer.startReplaceGroup(-1188591000)
            val usedVolumeCallbackInvalid = composer.changed(onChange) or
                composer.changed(usedVolumeColorKey) or
                composer.changed(usedVolumeColor)
            var usedVolumeCallback = composer.rememberedValue()
            if (usedVolumeCallbackInvalid || usedVolumeCallback === Composer.Empty) {
                usedVolumeCallback = ColorPickerOpener(
                    onChange,
                    colorPickerLabelState,
                    usedVolumeColorKey,
                    usedVolumeColorState,
                    usedVolumeColor,
                    selectedColorState,
                    2,
                )
                composer.updateRememberedValue(usedVolumeCallback)
            }
            composer.endReplaceGroup()
            // Unlike the other two rows, this row supplies its own modifier, so the trailing
            // default mask is 0. Its opener is built and passed on every API level; only the alpha
            // depends on the SDK.
            WidgetConfigItems.colorSelection(
                usedVolumeModifier,
                usedVolumeColor,
                usedVolumeColorKey,
                usedVolumeCallback as Function0<*>,
                "usedVolumeColor",
                composer,
                24576,
                0,
            )
            // The hint group uses the same API 31 threshold as the alpha choice above.
            composer.startReplaceGroup(-1188575644)
            // On API 30 and lower, a not-supported hint appears under the used-volume row. Its
            // modifier is built from a half-alpha modifier, the theme background color and the
            // standard shape.
            if (sdkInt < 31) {
                val notSupportedModifier = androidx.compose.foundation.g.b(
                    OpacityModifiers.withAlpha(Modifier, 0.5f),
                    AppTheme.colors(composer).background(),
                    BasicShapes.standard,
                ).testTag("data consumption widget not supported text")
                val notSupportedText = StringResources.get(
                    R.string.data_consumption_widget_config_bar_color_label_not_supported,
                    composer,
                )
                val hintStyle = de.talvovio.meincongstar.core.ui.TypographyStyles.hint(
                    AppTheme.typography(composer),
                    composer,
                )
                ThemedText.text(
                    notSupportedText,
                    notSupportedModifier,
                    AppTheme.colors(composer).content(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, hintStyle,
                    composer, 0, 0, 65528,
                )
            }
            composer.endReplaceGroup()
            Spacers.vertical(
                DimensionResources.dimensionDp(R.dimen.default_vertical_one_and_a_half_margin, composer),
                composer,
                0,
            )
            val buttonModifier = androidx.compose.foundation.layout.o0.d(Modifier, 1.0f)
            composer.startReplaceGroup(-1188544901)
            val finishCallbackInvalid = composer.changed(onChange)
            var finishCallback = composer.rememberedValue()
            // The finish callback is remembered and rebuilt only when onChange changes.
            if (finishCallbackInvalid || finishCallback === Composer.Empty) {
                finishCallback = ForwardingAction(10, onChange)
                composer.updateRememberedValue(finishCallback)
            }
            composer.endReplaceGroup()
            FairThemeButtons.button(
                R.string.data_consumption_widget_finish_config,
                "data consumption widget finish config button",
                buttonModifier,
                null,
                null,
                null,
                null,
                0,
                false,
                finishCallback as Function0<*>,
                composer,
                432,
                0,
                1016,
            )
            // The picker is seeded from usedVolumeColorState whichever row opened it, and its
            // label is read from colorPickerLabelState, the same state given to all three openers.
            val initialColor = usedVolumeColorState.value.value
            val pickerBackground = ColorResources.get(R.color.widget_config_color_picker_background, composer)
            val pickerLabel = colorPickerLabelState.value
            composer.startReplaceGroup(-1188532587)
            val colorCallbackInvalid = composer.changed(onChange)
            var colorCallback = composer.rememberedValue()
            if (colorCallbackInvalid || colorCallback === Composer.Empty) {
                colorCallback = ForwardingCallback(16, onChange)
                composer.updateRememberedValue(colorCallback)
            }
            composer.endReplaceGroup()
            // Emitted on every composition as the column's last child, after the button. It
            // receives selectedColorState and the remembered color callback built on onChange.
            ColorPickerSurface.content(
                initialColor,
                pickerBackground,
                selectedColorState,
                pickerLabel,
                colorCallback as Function1<*, *>,
                composer,
                384,
            )
            // Closes the column node; skipping it would put the node tree and the slot table out
            // of step.
            composer.endNode()
        }
    }
}
