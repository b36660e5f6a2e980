/*
 * Composes a product change teaser inside a constraint layout scope: a headline, a background
 * image and a button for showing all tariffs, each tied to a created reference and given a test
 * tag. Each constraint lambda is remembered against the references it points at, so it is rebuilt
 * only when those change. A side effect built from the channel and the start and end values runs
 * after each composition.
 */
package obfuscated

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

@Composable
internal fun PendingActions.ProductTeaserContent2(
    channel: LayoutChannel,
    compositionSource: ResourceHolder,
    contentTracker: MutableValue<Unit>,
    end: MutableValue<*>,
    onEvent: (Any) -> Unit,
    start: MutableValue<*>,
    type: ProductType
) {
    contentTracker.setValue(Unit)
    // Only an Unknown kind is replaced with Content; any other kind is kept as it is.
    if (compositionSource.kind == ContentKind.Unknown) {
        compositionSource.kind = ContentKind.Content
    }

    reset()

    // The three references are destructured in this order, and the constraint objects below refer
    // to one another through them.
    val (headline, image, button) = createRefs()

    val onEvent1 = remember(image) { HeadlineConstraints(image) }
    val headlineModifier = Modifier.constrainAs(headline, onEvent1).testTag("product teaser headline")

    val string = stringResource(de.talvovio.meincongstar.R.string.product_change_teaser_bucket_title)
    val value = AppTheme.typography.headline
    AppText(headlineModifier, string, value, AppColors.colors.text)

    // The image is constrained against both the headline and the button, so both are its remember
    // keys.
    val onEvent2 = remember(headline, button) { ImageConstraints(headline, button) }
    val imageModifier = Modifier.constrainAs(image, onEvent2).testTag("product teaser image")

    PainterImage(
        painterResource(de.talvovio.meincongstar.R.drawable.product_change_teaser_bg_woman),
        stringResource(de.talvovio.meincongstar.R.string.product_change_teaser_bucket_image),
        imageModifier,
        scale = ImageScale.Cover
    )

    // ButtonConstraints takes no arguments, so it is used directly rather than remembered.
    val buttonModifier = Modifier.constrainAs(button, ButtonConstraints)
        .padding(bottom = AppTheme.dimensions.contentPadding)
    // The click handler is rebuilt only when the callback or the product type changes.
    val onEvent3 = remember(onEvent, type) { ShowAllTariffsClick(onEvent, type) }
    AppButton(
        de.talvovio.meincongstar.R.string.product_change_teaser_bucket_show_all_tariffs,
        "product teaser button",
        buttonModifier,
        onClick = onEvent3
    )

    // Pushes the measured constraints back to the layout after every composition.
    val onEvent4 = remember(this, channel) { ConstraintSync(this, start, end, channel) }
    SideEffect(onEvent4)
}
