/*
 * Renders a current-discount explanation from its UI state as one layout node holding the tariff
 * name, a calculation heading, one bullet per calculation line, a divider, a price heading and a
 * detailed price block. Node setup must finish before the first child is emitted, and composer.M()
 * runs only after the price block.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@AnnotationD
internal class CurrentDiscountExplanation(
    val state: CurrentDiscountExplanationUiState,
    val recommendedTariffCaption: String,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is bypassed only when changed masked with 0xb equals 2 and composer.u() is
        // true; changed = 2 gives 2 and may bypass, while changed = 3 gives 3 and always renders.
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.y()
        } else {
            val a1 = Modifier
            val c2 = AppTheme.dimens
            val r = c2.horizontalPadding
            val modifier = androidx.compose.foundation.layout.g0.j(a1, r, c2.itemSpacing, r, 0.0F, 8)
            val d = androidx.compose.foundation.layout.e.d
            val p = androidx.compose.foundation.layout.o.a(d, Alignments.Values.start, composer, 0)
            val hashCode = composer.z().hashCode()
            val ts = composer.C()
            val modifier1 = androidx.compose.ui.f.c(composer, modifier)
            val nodeFactory = UiNodeFactory.Defaults.nodeFactory
            // A null result from composer.w() is reported through ComposeErrors.invalidApplier
            // before the NullPointerException is thrown, so nothing below runs.
            if (composer.w() == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.t()
            // composer.o() chooses between building a node from nodeFactory and calling
            // composer.E(); the setters below run in both cases.
            if (composer.o()) {
                composer.x(nodeFactory)
            } else {
                composer.E()
            }
            // Measure policy, locals, key hash and modifier are applied in this order.
            NodeUpdater.set(composer, p, UiNodeFactory.Defaults.setMeasurePolicy)
            NodeUpdater.set(composer, ts, UiNodeFactory.Defaults.setLocals)
            val setKeyHash = UiNodeFactory.Defaults.setKeyHash
            // The key hash is written only when composer.o() is true or composer.h() no longer
            // matches the hash taken from composer.z() above.
            if (composer.o() || composer.h() != hashCode) {
                unnamed.KeyHashUpdater.update(hashCode, composer, hashCode, setKeyHash)
            }
            NodeUpdater.set(composer, modifier1, UiNodeFactory.Defaults.setModifier)
            val modifier2 = SemanticsModifiers.semantics(
                androidx.compose.ui.platform.y0.a(a1, "current discount explanation tariff"),
                false, SemanticsBlock(14)
                )
            val d1 = AppTheme.typography
            val m1 = d1.titleStyle
            val b1 = ColorPalette.current
            TextComponents.text(
                state.tariffName, modifier2, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                TextStyleSpec.copyOf(m1, b1.content, 0L, null, null, 0L, null, 0, 0L, null, null, 0, 0, 16777214),
                composer, 0, 0, 65532
                )
            Spacers.vertical(c2.sectionSpacing, composer, 0)
            // The heading uses the theme highlight colour and the standard alignment over the body
            // style recoloured with the palette's content colour.
            val s = StringResources.get(de.talvovio.meincongstar.R.string.recommend_tariff_calculation, composer)
            val hz = TextStyleSpec.copyOf(d1.bodyStyle, b1.content, 0L, null, null, 0L, null, 0, 0L, null, null, 0, 0, 16777214)
            val u = AppTheme.colors.highlight
            val g = TextAlignment.standard
            TextComponents.text(
                s,
                androidx.compose.ui.platform.y0.a(
                    androidx.compose.foundation.layout.o0.d(a1, 1.0F), "current discount explanation title"
                    ),
                u, 0L, null, 0L, TextAlignment(g), 0L, 0, false, 0, 0, null, hz, composer, 48, 0, 65016
                )
            Spacers.vertical(c2.itemSpacing, composer, 0)
            // composer.O(-1703186660) and composer.G() must stay paired around the loop, whose
            // number of iterations follows the state.
            composer.O(-1703186660)
            // Each line becomes a bullet item with its index plus an item-spacing spacer, so three
            // lines give three bullets and three spacers; an empty list emits neither.
            state.calculationLines.forEachIndexed { i, s1 ->
                val s2 = AppTheme.typography.bodyStyle
                BulletItems.item(s1, i, null, 0, null, BulletItemTextStyles(s2, 2), composer, 0, 28)
                Spacers.vertical(AppTheme.dimens.itemSpacing, composer, 0)
            }
            composer.G()
            val b2 = ColorPalette.current
            Dividers.horizontal(null, 0.0F, b2.divider, composer, 384, 3)
            val s1 = StringResources.get(de.talvovio.meincongstar.R.string.recommend_explanation_current_tariff_price, composer)
            val hz1 = TextStyleSpec.copyOf(
                AppTheme.typography.bodyStyle, b2.content, 0L, null, null, 0L, null, 0, 0L, null, null, 0, 0, 16777214
                )
            val a4 = Modifier
            TextComponents.text(
                s1,
                androidx.compose.ui.platform.y0.a(
                    androidx.compose.foundation.layout.g0.h(a4, 0.0F, AppTheme.dimens.itemSpacing, 1),
                    "current discount explanation price title"
                    ),
                0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, hz1, composer, 0, 0, 65532
                )
            // The price block carries recommendedTariffCaption; label, amount, period and unit
            // come from state.price and are shown in DETAILED mode.
            val modifier3 = TagModifiers.tagged(a4, recommendedTariffCaption)
            val c10 = state.price
            val d2 = c10.label
            val a5 = c10.amount
            val c11 = c10.period
            val b3 = c10.unit
            val k = SerializablePair(a5, null, c11, b3, null, d2, null, null, 466)
            val f1 = PriceLayout.Mode.DETAILED
            FairPriceComponents.fairPriceContent(
                modifier3, FairPriceViewModel(
                    k, 0.0F, false, 0L, 0L, 0, f1, null, 382
                    ), null, composer, 64, 4
                )
            composer.M()
        }
    }
}
