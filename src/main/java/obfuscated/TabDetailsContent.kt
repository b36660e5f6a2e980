/*
 * Builds the body of a tab details view in Compose. A header effect based on the selected state
 * comes first. Then a layout node follows, whose children are a header part, a content part, an
 * optional title text and an optional underlined "more details" link. The node's measure policy,
 * composition locals, compound key hash and modifier are set through NodeUpdater before any child
 * is emitted, so those steps keep this order. Text colour switches to selectedTextColor when the
 * state is selected. The link's click action is reused unless onDetailsClick changed.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import de.talvovio.meincongstar.R
import kotlin.jvm.functions.Function0

@ClassMarker
internal class TabDetailsContent(
    val state: TabDetailsState,
    val colors: TabDetailsColors,
    val textStyle: ValueState,
    val styleConfig: TabDetailsTestTags,
    val onDetailsClick: Function0<Any?>?,
    val onDismiss: Function0<Any?>,
) : TwoArgFunction<Composer, Int, UnitResult> {
    override fun invoke(composer: Composer, changed: Int): UnitResult {
        // The whole body is bypassed only when the changed flags masked with 0xb equal 2 and
        // composer.u() returns true. Otherwise the header effect and every child are emitted
        // again.
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.y()
        } else {
            val state = this.state

            // The header effect is emitted before the layout node and takes its style from the
            // current textStyle value. The cast throws ClassCastException if that value is not a
            // StyleSnapshot.
            TabHeaderEffect.Apply(
                state.selected,
                colors.headerColor,
                (textStyle.value as StyleSnapshot).style,
                composer,
                0
            )

            val modifier = Modifier
            val verticalArrangement = androidx.compose.foundation.layout.e.d
            val horizontalAlignment = Alignments.start
            val columnMeasurePolicy =
                androidx.compose.foundation.layout.o.a(verticalArrangement, horizontalAlignment, composer, 0)
            // This hash is compared below, so the stored key hash is rewritten only when
            // composer.o() is true or the stored value differs from it.
            val compoundKeyHash = composer.z().hashCode()

            val contentProvider = composer.C()
            val modifier2 = androidx.compose.ui.f.c(composer, modifier)
            val updaterFactory = UiNodeOps.nodeConstructor

            // A null from composer.w() reports invalidApplier and then throws
            // NullPointerException, before any node setup happens.
            if (composer.w() == null) {
                ComposerErrors.invalidApplier()
                throw NullPointerException()
            }

            composer.t()
            val inserting = composer.o()
            // Exactly one of these two calls runs, chosen by the same composer.o() flag that later
            // forces the key hash update.
            if (inserting) composer.x(updaterFactory)
            else composer.E()

            NodeUpdater.set(composer, columnMeasurePolicy, UiNodeOps.setMeasurePolicy)
            NodeUpdater.set(composer, contentProvider, UiNodeOps.setCompositionLocals)
            val compositionIntKey = UiNodeOps.setCompositeKeyHash

            val recomposeNeeded = composer.o() || composer.h() != compoundKeyHash

            if (recomposeNeeded) {
                unnamed.CompositeKeys.update(compoundKeyHash, composer, compoundKeyHash, compositionIntKey)
            }

            NodeUpdater.set(composer, modifier2, UiNodeOps.setModifier)

            val colors = this.colors
            val styleConfig = this.styleConfig

            TabDetailsParts.Header(state, colors, styleConfig, composer, 0)

            val title = state.title
            val onDetailsClick = this.onDetailsClick

            // For spacing, an empty title counts like a missing one. A non-null empty title still
            // passes the null check below and is emitted.
            val isTitleEmpty = title == null || title.length == 0

            val hasFollowingContent = !isTitleEmpty || onDetailsClick != null

            // Example: with a null title and no callback, sectionGap goes after the content. A
            // title such as "Plan", or a non-null callback, gives contentGap instead.
            val padding2 = if (hasFollowingContent) AppTheme.spacing.contentGap else AppTheme.spacing.sectionGap

            val modifier3 = androidx.compose.foundation.layout.o0.d(modifier, 1.0f)
            val spacing = AppTheme.spacing

            // spacing.sectionGap and padding2 fill the second and fourth value slots, so the gap
            // after the content follows the case chosen above.
            val modifier4 = androidx.compose.foundation.layout.g0.j(modifier3, 0.0f, spacing.sectionGap, 0.0f, padding2, 5)

            TabDetailsParts.Content(state, styleConfig, onDismiss, colors, modifier4, composer, 0)
            // On every path, each O call here is followed by a G call, whether or not its block
            // emits anything. Keep each pair matched when editing either optional block.
            composer.O(-1604669411)

            val selected = state.selected

            // The title carries styleConfig.titleTag and TitleSemantics. It uses body typography
            // in the colour picked by the selected flag.
            if (title != null) {
                val bottomPadding = spacing.titleBottom
                val padded = androidx.compose.foundation.layout.g0.j(
                    modifier,
                    spacing.startInset,
                    0.0f,
                    spacing.endInset,
                    bottomPadding,
                    2
                )

                TextFontConfigInfo.Text(
                    title,
                    SemanticsModifiers.semantics(
                        androidx.compose.ui.platform.y0.a(padded, styleConfig.titleTag),
                        false,
                        TitleSemantics.INSTANCE
                    ),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyleSpec.copy(
                        AppTheme.typography.body,
                        if (selected) colors.selectedTextColor else colors.textColor,
                        0L, null, null, 0L, null, 0, 0L, null, null, 0, 0, 16777214
                    ),
                    composer, 0, 0, 65532
                )
            }

            composer.G()
            composer.O(-1604643646)

            // The link exists only when a callback is given. Its label comes from the more_details
            // string resource and it carries styleConfig.detailsTag.
            if (onDetailsClick != null) {
                val detailsLabel = StringResources.get(R.string.more_details, composer)
                val detailsHeight = spacing.sectionGap

                val labelModifier = androidx.compose.ui.platform.y0.a(
                    androidx.compose.foundation.layout.g0.j(
                        modifier,
                        spacing.startInset,
                        0.0f,
                        0.0f,
                        detailsHeight,
                        6
                    ),
                    styleConfig.detailsTag
                )

                composer.O(-1604628739)
                val invalidationKey = composer.N(onDetailsClick)
                var lambdaRecompositionTarget: Any? = composer.h()

                // 点击回调变化或尚未缓存时重新创建
                if (invalidationKey || lambdaRecompositionTarget === Composer.a.b) {
                    lambdaRecompositionTarget = DetailsClickAction(onDetailsClick)
                    composer.H(lambdaRecompositionTarget)
                }
                val onClick = lambdaRecompositionTarget as Function0<*>
                composer.G()

                // The click modifier invokes the cached DetailsClickAction, not onDetailsClick
                // directly, so the same action instance is passed while the callback stays
                // unchanged.
                val clickableModifier = ClickModifiers.clickable(labelModifier, null, null, onClick, composer, 31)

                val typography = AppTheme.typography.body
                val underline = TextDecorationKind.underline

                // The link uses the same body typography and colour rule as the title, plus
                // underline decoration.
                TextFontConfigInfo.Text(
                    detailsLabel,
                    clickableModifier,
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyleSpec.copy(
                        typography,
                        if (selected) colors.selectedTextColor else colors.textColor,
                        0L, null, null, 0L, underline, 0, 0L, null, null, 0, 0, 16773118
                    ),
                    composer, 0, 0, 65532
                )
            }

            composer.G()
            composer.M()
        }

        return UnitResult.INSTANCE
    }
}
