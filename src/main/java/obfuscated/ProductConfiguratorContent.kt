/*
 * Composes the product configurator as one column layout node. It emits a header, optional
 * telephony-and-SMS and termination radio sections, three option sections for data, tariff and
 * subscription, a spacer when notices exist, and a continue button. All sections read from
 * uiState.productDetail and share the same actions object. Radio selection callbacks are
 * remembered and rebuilt only when actions changes. Option section titles switch to min-selection
 * variants when ResultUtils.requiresMinSelection holds for that section's options.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import de.talvovio.meincongstar.R
import unnamed.KeyHashUpdater

internal class ProductConfiguratorContent(
    val uiState: ProductUiState.Configurator,
    val actions: ClickHandler2,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, intValue: Int) {
        // Skips the whole body when the masked flags equal 2 and the composer is skipping; e.g.
        // intValue 2 gives 2 and 11 = 2, while 3 gives 3 and always recomposes.
        if ((intValue and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            // Column layout node: top arrangement, start alignment
            val measurePolicy = androidx.compose.foundation.layout.o.a(
                androidx.compose.foundation.layout.e.d,
                Alignments.Start,
                composer,
                0,
            )
            // The hash of composer.z() is written to the node further down only when inserting or
            // when it differs from rememberedValue.
            val compositeKeyHash = composer.z().hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = androidx.compose.ui.f.c(composer, modifier)
            val factory = LayoutNodes.Constructor
            // A null applier is handed to invalidApplier before any node work begins.
            if (composer.applier == null) {
                invalidApplier()
            }
            // The node is created only on first insertion and reused on recomposition; the
            // matching endNode call closes the layout after the button.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Measure policy, composition locals, key hash and modifier are written to the node in
            // this order before any children are emitted.
            NodeUpdater.set(composer, measurePolicy, LayoutNodes.SetMeasurePolicy)
            NodeUpdater.set(composer, localMap, LayoutNodes.SetCompositionLocals)
            val setCompositeKeyHash = LayoutNodes.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                KeyHashUpdater.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            NodeUpdater.set(composer, materializedModifier, LayoutNodes.SetModifier)

            val uiState = uiState
            val itemData = uiState.productDetail
            val surfaceInfo = itemData.headerInfo
            val dimens = AppDimens.Default
            // The header gets two literal strings and headerPadding from AppDimens.Default.
            ProductHeaderInfo(
                surfaceInfo,
                "header info title",
                "header info description",
                dimens.headerPadding,
                composer,
                0,
                0,
            )

            // itemData2 reads the same productDetail as itemData.
            val itemData2 = uiState.productDetail
            val telephonyAndSmsOptions = itemData2.telephonyAndSmsOptions
            composer.O(1826987476)
            val actions = actions
            // The telephony section is emitted only when its options are non-null; the O call
            // before it and the G call after it stay balanced on both branches.
            if (telephonyAndSmsOptions != null) {
                val telephonyAndSmsItems = toImmutableList(telephonyAndSmsOptions)
                composer.O(-2092107375)
                // The handler is rebuilt when N reports a change in actions or nothing is
                // remembered yet, so recompositions with the same actions reuse it.
                val actionsChanged = composer.N(actions)
                var onTelephonySelected = composer.rememberedValue()
                if (actionsChanged || onTelephonySelected === Composer.Empty) {
                    // Built with 1 here and 2 in the termination section; both handlers otherwise
                    // wrap the same actions.
                    onTelephonySelected = OptionSelectionHandler(actions, 1)
                    composer.updateRememberedValue(onTelephonySelected)
                }
                composer.G()
                ProductRadioSection(
                    telephonyAndSmsItems,
                    uiState.selectedTelephonyAndSms,
                    R.string.product_change_configurator_telephony_and_sms_title,
                    "telephony_and_sms",
                    onTelephonySelected as (Any?) -> Unit,
                    composer,
                    3072,
                )
            }
            composer.G()
            composer.O(1827003951)
            val terminationOptions = itemData2.terminationOptions
            // Same pattern as telephony: the section is skipped entirely when terminationOptions
            // is null.
            if (terminationOptions != null) {
                val terminationItems = toImmutableList(terminationOptions)
                composer.O(-2092090931)
                val actionsChanged = composer.N(actions)
                var onTerminationSelected = composer.rememberedValue()
                if (actionsChanged || onTerminationSelected === Composer.Empty) {
                    onTerminationSelected = OptionSelectionHandler(actions, 2)
                    composer.updateRememberedValue(onTerminationSelected)
                }
                composer.G()
                ProductRadioSection(
                    terminationItems,
                    uiState.selectedTermination,
                    R.string.product_change_configurator_without_termination_period_title,
                    "termination",
                    onTerminationSelected as (Any?) -> Unit,
                    composer,
                    3072,
                )
            }
            composer.G()
            val dataOptions = itemData.dataOptions
            // Null dataOptions is passed on as null rather than as an empty list.
            val dataSectionTag = if (dataOptions != null) {
                toImmutableList(dataOptions)
            } else {
                null
            }
            val businessDataTitle = stringResource(R.string.product_change_configurator_data_title, composer)
            // uiState.selectedOptions is passed as the first argument to all three option
            // sections.
            val tariffItems1 = uiState.selectedOptions
            ProductOptionsSection(
                tariffItems1 as List<*>,
                businessDataTitle,
                "data",
                dataSectionTag,
                null,
                null,
                null,
                uiState.dataSectionState,
                actions,
                composer,
                4488,
                112,
            )
            val tariffOptions = itemData.tariffOptions
            val networkSelectionTag = if (tariffOptions != null) {
                toImmutableList(tariffOptions)
            } else {
                null
            }
            val tariffItems = toImmutableList(uiState.monthlyTerminationOptions as Iterable<*>)
            val businessTariffTitle: String
            // Title choice: the min-selection string when requiresMinSelection(tariffOptions) is
            // true, otherwise the plain bookable options string.
            if (ResultUtils.requiresMinSelection(tariffOptions)) {
                composer.O(803771980)
                businessTariffTitle = stringResource(
                    R.string.product_change_configurator_bookable_options_with_min_selection,
                    composer,
                )
                composer.G()
            } else {
                composer.O(803904319)
                businessTariffTitle = stringResource(R.string.product_change_configurator_bookable_options, composer)
                composer.G()
            }
            // Monthly termination title and items go to the tariff section; the subscription
            // section gets the title but null items.
            val tariffTitle = stringResource(R.string.product_change_configurator_monthly_termination, composer)
            ProductOptionsSection(
                tariffItems1 as List<*>,
                businessTariffTitle,
                "tariff",
                networkSelectionTag,
                itemData.tariffInfo,
                tariffItems,
                tariffTitle,
                uiState.tariffSectionState,
                actions,
                composer,
                299400,
                0,
            )
            val subscriptionOptions = itemData.subscriptionOptions
            val data1 = if (subscriptionOptions != null) {
                toImmutableList(subscriptionOptions)
            } else {
                null
            }
            val tariffItems2: String
            // Same min-selection switch as the tariff section, applied to subscriptionOptions.
            if (ResultUtils.requiresMinSelection(subscriptionOptions)) {
                composer.O(804507300)
                tariffItems2 = stringResource(
                    R.string.product_change_configurator_bookable_options_subscription_min_selection,
                    composer,
                )
                composer.G()
            } else {
                composer.O(804647730)
                tariffItems2 = stringResource(
                    R.string.product_change_configurator_bookable_options_subscription,
                    composer,
                )
                composer.G()
            }
            val tariffTitle2 = stringResource(R.string.product_change_configurator_monthly_termination, composer)
            ProductOptionsSection(
                tariffItems1 as List<*>,
                tariffItems2,
                "subscription",
                data1,
                null,
                null,
                tariffTitle2,
                uiState.subscriptionSectionState,
                actions,
                composer,
                4488,
                48,
            )
            composer.O(1827084343)
            // A spacer of bottomSpacing appears only when notices is non-empty; an empty list adds
            // nothing.
            if ((itemData.notices as Collection<*>).isNotEmpty()) {
                VerticalSpacer(dimens.bottomSpacing, composer, 0)
            }
            composer.G()
            // Button label: the bank account text when showBankAccountButton is true, otherwise
            // the continue text.
            val resId = if (uiState.showBankAccountButton) {
                R.string.product_change_product_bank_account_button
            } else {
                R.string.product_change_configurator_continue_button
            }
            // The third argument is monthlyPrice.amount > 0.0; e.g. 0.0 passes false and 9.99
            // passes true.
            ContinueButton(
                uiState.continueButtonState,
                resId,
                itemData.monthlyPrice.amount > 0.0,
                actions,
                composer,
                8,
            )
            // Closes the column node opened by startReusableNode; every child emission must stay
            // between the two calls.
            composer.endNode()
        }
    }
}
