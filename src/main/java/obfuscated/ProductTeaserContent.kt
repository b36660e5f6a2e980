/*
 * Composes a product-change teaser laid out with constraint references: a headline, an image and a
 * show-all-tariffs button. When not skipped, each call writes contentTracker, resets the layout
 * scope and creates three references from one owner; the constraint lambdas and click handler are
 * remembered and rebuilt only when the values they capture change. One outer replace group wraps
 * all three pieces.
 */
package obfuscated

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import de.talvovio.meincongstar.R

@AnnotationD
class ProductTeaserContent(
    private val contentTracker: MutableValue<Unit>,
    private val scope: PendingActions,
    private val onHelpersChanged: () -> Unit,
    private val onEvent: Function1<*, *>,
    private val type: ContractType
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the masked change flags equal 2 and the composer reports skipping.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            contentTracker.setValue(Unit)
            scope.reset()

            val layoutScope = scope
            composer.startReplaceGroup(-1432585200)
            // All three references share one owner, so each constraint lambda below can capture
            // the other elements' references.
            val refsOwner = layoutScope.createRefs().owner
            val headlineRef = refsOwner.createRef()
            val imageRef = refsOwner.createRef()
            val buttonRef = refsOwner.createRef()

            // Headline
            composer.startReplaceGroup(923622379)
            // The headline constraints capture only the image reference, so only a change to it
            // rebuilds the remembered lambda.
            val imageRefChanged = composer.changed(imageRef)
            var headlineConstraints = composer.rememberedValue()
            if (imageRefChanged || headlineConstraints === Composer.Empty) {
                headlineConstraints = HeadlineConstraints(imageRef)
                composer.updateRememberedValue(headlineConstraints)
            }
            composer.endReplaceGroup()
            // The testTag gives UI tests a stable handle on the headline.
            val headlineModifier = PendingActions.constrainAs(
                Modifier,
                headlineRef,
                headlineConstraints as Function1<*, *>
            ).testTag("product teaser headline")
            val headline = StringResources.stringResource(R.string.product_change_teaser_bucket_title, composer)
            AppText.text(
                headlineModifier,
                headline,
                AppDimens.typography.headline,
                AppColors.palette.headlineColor,
                0,
                0,
                null,
                composer,
                3072,
                112
            )

            // Image
            composer.startReplaceGroup(923640160)
            // The image constraints capture both the headline and button references; the
            // non-short-circuit or runs both changed checks on every pass, so each records its
            // value even when the first already reports a change.
            val neighbourRefsChanged = composer.changed(headlineRef) or composer.changed(buttonRef)
            var imageConstraints = composer.rememberedValue()
            if (neighbourRefsChanged || imageConstraints === Composer.Empty) {
                imageConstraints = ImageConstraints(headlineRef, buttonRef)
                composer.updateRememberedValue(imageConstraints)
            }
            composer.endReplaceGroup()
            val imageModifier = PendingActions.constrainAs(
                Modifier,
                imageRef,
                imageConstraints as Function1<*, *>
            ).testTag("product teaser image")
            // The image is cropped to its constrained bounds and uses a string resource as content
            // description.
            Images.image(
                PainterResources.painterResource(R.drawable.product_change_teaser_bg_woman, composer, 0),
                StringResources.stringResource(R.string.product_change_teaser_bucket_image, composer),
                imageModifier,
                null,
                ImageScaling.Presets.crop,
                0.0f,
                null,
                composer,
                24584,
                104
            )

            // Button
            val buttonModifier = PendingActions.constrainAs(Modifier, buttonRef, ButtonConstraints.INSTANCE)
                .padding(bottom = AppDimens.spacing.large)
            // The button constraints are a shared singleton and need no remembering; only the
            // click handler is remembered, rebuilt when onEvent or the contract type changes.
            composer.startReplaceGroup(923672808)
            val clickInputsChanged = composer.changed(onEvent) or composer.changed(type)
            var onClick = composer.rememberedValue()
            if (clickInputsChanged || onClick === Composer.Empty) {
                onClick = ShowAllTariffsClick(onEvent, type)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            FairThemeButtons.stringResourceButton(
                R.string.product_change_teaser_bucket_show_all_tariffs,
                "product teaser button",
                buttonModifier,
                null,
                null,
                null,
                null,
                0,
                false,
                onClick as Function0<*>,
                composer,
                48,
                0,
                1016
            )
            // Closes the outer replace group opened before the references, keeping start and end
            // calls paired.
            composer.endReplaceGroup()
        }
    }
}
