/*
 * Composable that fills a constraint scope with an optional promotion label and a content row. It
 * writes the tracker state, resets the scope and creates two refs. The label is constrained
 * against the content's ref, and the content is constrained against the label's ref. The content
 * modifier merges in semantics built from the card's texts before it is handed to ColorSelector
 * with the list row content.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
internal fun InfoCardContent2(contentTracker: MutableState<Unit>, scope: PendingActions, onHelpersChanged: Function0<Unit>, labelText: String?, testTags: ForwardingCardTestTags, title: String?, description: TextFieldState, infoText: String?, infoTextContentDescription: String?, labelContentDescription: String?, logoImageUrl: String?, iconResource: Int, iconColor: Long, titleTextColor: Long) {
    // The state is written on every run of this body, not only when an input changes.
    contentTracker.value = Unit

    scope.reset()

    // The first ref belongs to the content and the second to the label; each is used to constrain
    // the other.
    val (contentHelperId, contentLabelId) = scope.createRefs()

    // Start label row
    if (!labelText.isNullOrEmpty()) {
        val m2 = androidx.compose.foundation.layout.g0.j(Modifier, 0.0F, 0.0F, AppDimens.spacing.regular, 0.0F, 11)
        // Keyed on contentHelperId, so the label constraints are rebuilt only when that ref
        // changes.
        val labelConstraints = remember(contentHelperId) { LabelConstrainBlock(contentHelperId) }
        val labelModifier = SemanticsModifiers.mergeSemantics(PendingActions.constrainAs(m2, contentLabelId, labelConstraints), LabelSemantics)
        // A null label test tag falls back to an empty tag.
        val m3 = testTags.labelTestTag ?: ""
        PromotionLabel(labelText, m2.let { labelModifier }, m3)
    }
    // End label row

    val hasLabel = (labelText?.isNotEmpty() ?: false)
    // The content gets top padding only when a label is shown. For example, labelText null or
    // empty gives 0F, and "New" gives spacing.regular.
    val contentTopPadding = if (hasLabel) {
        AppDimens.spacing.regular
    } else {
        0.0F
    }

    val m1 = androidx.compose.foundation.layout.g0.j(androidx.compose.foundation.layout.o0.d(Modifier, 1.0F), 0.0F, contentTopPadding, 0.0F, 0.0F, 13)
    // Remembered per contentLabelId, the label's ref, which this block receives.
    val contentConstraints = remember(contentLabelId) { ContentConstrainBlock(contentLabelId) }
    val contentModifier = PendingActions.constrainAs(m1, contentHelperId, contentConstraints)
    // Rebuilt only when one of the six text inputs changes; the colors, icon and logo are not
    // keys.
    val semantics = remember(title, description, infoText, infoTextContentDescription, labelText, labelContentDescription) {
        SemanticsTextSetter(title, description, infoText, infoTextContentDescription, labelText, labelContentDescription)
    }
    ColorSelector(
        modifier = SemanticsModifiers.mergeSemantics(contentModifier, semantics),
        contentPadding = androidx.compose.foundation.layout.g0.a(3, 0.0F),
        content = ListRowContent(logoImageUrl, description, testTags, iconResource, iconColor, title, titleTextColor, infoText, infoTextContentDescription)
    )
}
