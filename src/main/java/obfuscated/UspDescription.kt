/*
 * Builds a bullet entry for a USP: a main description, shown as "-" when text is null, and an
 * optional additional description with top padding. Both use the theme text color and test tags
 * built from packageGuid and cycles. The items pass through zG2.b to BulletItemList, whose bullet
 * is UspDescriptionBody for the same cycles and packageGuid.
 */
@file:GeneratedMarker

package obfuscated

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

@Composable
fun UspDescriptionContent(
    text: String?,
    cycles: Int,
    modifier: Modifier = Modifier,
    packageGuid: Int = 0,
    textAdditionalDescription: String? = null,
    textStyles: BulletItemTextStyles = BulletItemTextStyles()
) {

    val textValue: String = text ?: "-"
    // Test tags include both numbers; packageGuid 0 with cycles 3 gives "usp description 0 3".
    val textItems = mutableListOf<TextItem>().apply {
        add(
            TextItem(
                text = textValue,
                textStyle = textStyles.descriptionStyle.copy(color = NoopBudget.colors.textColor),
                modifier = Modifier.testTag("usp description $packageGuid $cycles"),
                false
            )
        )

        // The list holds one item, or two when an additional description is given.
        if (textAdditionalDescription != null) {
            add(
                TextItem(
                    text = textAdditionalDescription,
                    textStyle = textStyles.additionalDescriptionStyle.copy(color = NoopBudget.colors.textColor),
                    modifier = Modifier
                        .padding(top = AppDimens.dimensions.topPadding)
                        .testTag("usp additional description $packageGuid $cycles"),
                    false
                )
            )
        }
    }

    BulletItemList(
        bulletContent = { UspDescriptionBody(cycles, packageGuid) },
        items = zG2.b(textItems),
        columModifier = modifier,
        spaceBetween = AppDimens.dimensions.itemSpacing
    )
}
