/*
 * Renders an option order checkout page from an OptionOrderCheckoutUiState and reports every user
 * interaction by passing an OrderCheckoutUiAction to onAction. The whole page scrolls vertically
 * as one column. An upper column, inset by pageHorizontal, shows the optional logo, the name, the
 * optional bullets and promotions, two consent checkboxes and informational texts. A footer column
 * below it, with rounded bottom corners, shows the total price and the order button. Checkbox
 * states and error messages are read only from the state, so a tap just emits an action and the
 * box changes once the caller supplies a new state.
 */
package obfuscated

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import de.talvovio.meincongstar.R
import kotlinx.collections.immutable.persistentListOf

@Composable
internal fun OrderCheckoutContent(option: OptionOrderCheckoutUiState, onAction: (OrderCheckoutUiAction) -> Unit) {
    // The remembered scroll state survives recomposition and drives verticalScroll below, so the
    // footer scrolls together with the content rather than staying pinned.
    val scrollState = rememberScrollState()
    // The context is read here during composition because the link-click lambdas run outside
    // composition, where LocalContext cannot be read; they capture it and pass it inside the link
    // actions.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
    ) {
        VerticalSpacer(AppDimens.spacing.large)

        Column(modifier = Modifier.padding(horizontal = AppDimens.spacing.pageHorizontal)) {
            // A null optionImageUrl drops the whole logo row; otherwise the centered image is
            // capped at logoMaxHeight and keeps its natural width.
            option.optionImageUrl?.let { optionImageUrl ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        modifier = Modifier
                            .padding(
                                start = AppDimens.spacing.logoHorizontal,
                                end = AppDimens.spacing.logoHorizontal,
                                bottom = AppDimens.spacing.extraLarge
                            )
                            .heightIn(max = AppDimens.spacing.logoMaxHeight)
                            .wrapContentWidth()
                            .testTag("option_order_checkout_logo_image"),
                        url = optionImageUrl
                    )
                }
            }

            Text(modifier = Modifier
                    .semantics {}
                    .testTag("option_order_checkout_option_name"), text = option.optionName,
                color = BaseTheme.palette.primaryText, style = AppDimens.typography.textL1Regular)
            VerticalSpacer(AppDimens.spacing.large)

            // A null bullets list skips both the list and its spacer, but an empty list still
            // emits an empty column plus the large spacer.
            option.bullets?.let { bullets ->
                Column(verticalArrangement = Arrangement.spacedBy(AppDimens.spacing.bulletGap)) {
                    // Each bullet is passed with its zero-based position in the list.
                    bullets.forEachIndexed { index, it ->
                        TextBlock(
                            text = it,
                            index = index,
                            style = TextBlockStyle(textStyle = AppDimens.typography.textBodySmall),
                        )
                    }
                }
                VerticalSpacer(AppDimens.spacing.large)
            }

            // Unlike bullets, both null and empty offers skip the badge entirely; each label gets
            // an index-suffixed tag such as "option_order_checkout_promotional_label 0" and is
            // followed by a large spacer, the last one included.
            option.promotionalOffers?.takeIf { they -> they.isNotEmpty() }?.let {
                Badge(text = stringResource(R.string.promotion_title), shape = RoundedCornerShape(AppTheme.shapes.badgeRadius))
                VerticalSpacer(AppDimens.spacing.small)
                it.forEachIndexed { index, rawLabel ->
                    Text(
                        modifier = Modifier.testTag("option_order_checkout_promotional_label $index"),
                        text = rawLabel,
                        style = AppDimens.typography.textBodySmall.copy(color = AppTheme.colors.text)
                    )
                    VerticalSpacer(AppDimens.spacing.large)
                }
            }

            HorizontalDivider(color = AppTheme.colors.divider)
            VerticalSpacer(AppDimens.spacing.large)

            // Both checkbox callbacks are remembered per onAction, so they stay the same instances
            // until onAction changes, and the actions they send carry no checked value, leaving
            // the new value to the state holder. The link callbacks are recreated on each
            // composition and capture context.
            Checkboxes(
                textStyle = AppDimens.typography.textBodySmall.copy(color = AppTheme.colors.text),
                errorTextStyle = AppDimens.typography.textBodySmall.copy(color = AppTheme.colors.error),
                colors = defaultCheckboxColors().copy(borderColor = AppTheme.colors.checkboxBorder),
                items = persistentListOf(
                    CheckboxItem(
                        text = stringResource(R.string.accept_agb_text),
                        tag = "option_order_checkout_agb",
                        checked = option.termsAndPrivacyAccepted,
                        errorMessage = option.termsAndPrivacyAcceptedErrorMessage,
                        onCheckedChanged = remember(onAction) { { onAction(OrderCheckoutUiAction.OnTermsAndPrivacyAcceptedClicked) } },
                        onLinkClicked = { onAction(OrderCheckoutUiAction.OnTermsLinkClicked(context)) }
                    ),
                    CheckboxItem(
                        text = stringResource(R.string.revocation_right_info_text),
                        tag = "option_order_checkout_withdrawal",
                        checked = option.withDrawalAccepted,
                        errorMessage = option.withDrawalAcceptedErrorMessage,
                        onCheckedChanged = remember(onAction) { { onAction(OrderCheckoutUiAction.OnWithdrawalAcceptedClicked) } },
                        onLinkClicked = { onAction(OrderCheckoutUiAction.OnWithdrawalLinkClicked(context)) }
                    )
                )
            )
            VerticalSpacer(AppDimens.spacing.extraLarge)
            // A null prepaidAdvice removes both the text and its trailing spacer, while
            // changeInfoText below is always shown.
            option.prepaidAdvice?.let {
                OrderCheckoutText(text = it, tag = "option_order_checkout_prepaid_advice")
                VerticalSpacer(AppDimens.spacing.large)
            }
            OrderCheckoutText(text = option.changeInfoText, tag = "option_order_checkout_change_info_text")
            VerticalSpacer(AppDimens.spacing.extraLarge)
        }

        // The footer sits outside the inset column, so it is not indented by pageHorizontal and
        // pads its own children with spacing.large. clip comes before background so that the fill
        // is cut to the rounded bottom corners; in the reverse order the square background would
        // show.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(bottomEnd = AppDimens.spacing.cornerRadius, bottomStart = AppDimens.spacing.cornerRadius))
                .background(AppTheme.colors.footerBackground)
        ) {
            VerticalSpacer(AppDimens.spacing.extraLarge)
            // The tax note gets extra top padding on top of the centered vertical alignment, so it
            // sits slightly lower than the title.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.product_change_configurator_total_price_title),
                    modifier = Modifier
                        .padding(start = AppDimens.spacing.large, end = AppDimens.spacing.medium)
                        .testTag("option_order_checkout_total_price_title"),
                    style = AppDimens.typography.textL1Regular.copy(color = AppTheme.colors.text)
                )
                Text(
                    text = stringResource(R.string.product_change_configurator_total_price_title_tax),
                    modifier = Modifier
                        .padding(top = AppDimens.spacing.extraSmall, end = AppDimens.spacing.large)
                        .testTag("option_order_checkout_total_price_tax"),
                    style = AppDimens.typography.textBodySmall.copy(color = AppTheme.colors.text)
                )
            }
            VerticalSpacer(AppDimens.spacing.large)
            // The price fields are copied one by one from optionOrderPrice; the formatting is
            // taken from the nested formatting property of its formatting field.
            PriceView(
                modifier = Modifier
                    .padding(horizontal = AppDimens.spacing.large)
                    .testTag("option_order_checkout_price_view"),
                config = PriceViewConfig(
                    state = PriceViewState(
                        oldPrice = option.optionOrderPrice.oldPrice,
                        newPrice = option.optionOrderPrice.newPrice,
                        isFree = option.optionOrderPrice.isFree,
                        formatting = option.optionOrderPrice.formatting.formatting
                    ),
                    style = PriceViewStyle.Default(0)
                )
            )
            VerticalSpacer(AppDimens.spacing.extraLarge)
            // The click handler is remembered per onAction and only emits OnOrderNowClicked; the
            // checkbox errors come back through the state fields rather than being checked here.
            LoadingErrorStateButton(
                content = R.string.btn_order_confirm,
                tag = "option_order_checkout_order_button",
                modifier = Modifier.padding(
                    start = AppDimens.spacing.large,
                    end = AppDimens.spacing.large,
                    bottom = AppDimens.spacing.bottom
                ),
                onClick = remember(onAction) { { onAction(OrderCheckoutUiAction.OnOrderNowClicked) } },
            )
        }
    }
}
