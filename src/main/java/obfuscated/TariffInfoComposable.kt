/*
 * Lays out the tariff section as one column: title, subtitle, optional bullet points, a divider, a
 * card for the buckets state, and an eSIM status row. The eSIM row appears only when both eSIM
 * fields are present.
 */
package obfuscated

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import de.talvovio.meincongstar.R

@GeneratedMarker
@Composable
fun TariffInfoComposable(state: TariffInfoState) {
    // One plain Modifier is reused as the base for every child, so each child's padding and test
    // tag start from an empty chain.
    val modifier = Modifier
    val typography = AppTheme.typography
    val dimens = AppTheme.dimens

    Column(modifier = modifier) {
        AppText(
            text = resourceString(R.string.contract_details_tariff_order_header),
            modifier = modifier.testTag("tariff info title"),
            style = typography.title.copy(
                color = AppTheme.colors.surface
            ),
        )
        AppText(
            text = resourceString(R.string.contract_details_tariff_order_sub_header),
            modifier = modifier
                .padding(top = dimens.textSpacing)
                .testTag("tariff info subtitle"),
            style = typography.subtitle.copy(
                color = AppTheme.colors.surface
            ),
        )
        // Bullet points are skipped entirely when null, and both description styles use the same
        // body style in the surface colour.
        state.bulletPoints?.let { bulletPoints ->
            val styles = BulletItemTextStyles(
                descriptionStyle = typography.body.copy(
                    color = AppTheme.colors.surface
                ),
                additionalDescriptionStyle = typography.body.copy(
                    color = AppTheme.colors.surface
                ),
            )
            // Calling then on an empty modifier leaves only the top padding.
            UspDescriptionContent(
                bulletPoints = bulletPoints,
                startIndex = 0,
                modifier = modifier.then(modifier.padding(top = dimens.textSpacing)),
                styles = styles,
            )
        }
        AppDivider(
            modifier = modifier.padding(
                top = dimens.dividerSpacing,
                bottom = dimens.sectionSpacing
            )
        )
        ContractDetailsCard(
            bucketsStateValue = state.bucketsState,
            onClick = FunctionAdapter2(22)
        )
        // Both eSIM fields must be non-null, otherwise the divider and the row are left out.
        if (state.esimStatus != null && state.esimInfo != null) {
            AppDivider(modifier = modifier.padding(vertical = dimens.dividerSpacing))
            // The test tags let UI tests find the label and the value separately.
            LabeledRow(
                label = resourceString(R.string.contract_details_esim_status_label),
                labelTestTag = "esim status label",
                valueTestTag = "esim status",
                content = { EsimStatusValue(state) },
            )
        }
    }
}
