/*
 * Builds a composable that shows a list of pricing steps in a column. Each step is one RichText
 * line formatted from the step's label resource, with the iteration count, the formatted price and
 * the tariff title as format arguments in that order.
 */
package obfuscated

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

internal fun PricingStepsContent(
    pricingState: PricingState,
    color: Color,
    testTagPrefix: String,
    sectionIndex: Int
): @Composable (List<PricingState.Step>) -> Unit = { steps ->
    Column {
        // The test tag joins prefix, section and position with no separator after the prefix:
        // prefix "a ", section 1, index 2 gives "a pricing iteration 1 2". An empty list gives an
        // empty column.
        steps.forEachIndexed { index, step ->
            RichText(
                text = stringResource(
                    step.labelResId,
                    step.iterations,
                    step.formattedPrice,
                    pricingState.tariff.title
                ),
                modifier = Modifier
                    .testTag("${testTagPrefix}pricing iteration $sectionIndex $index")
                    .padding(top = AppTheme.spacing.rowSpacing),
                style = AppTheme.typography.bodyText.copy(color = color)
            )
        }
    }
}
