/*
 * Composable body that lays out a price inside a constraint scope: main label, bottom label, euro
 * amount, cent amount, duration text and footnote icon, each bound to its own LayoutReference.
 * Sizes and offsets scale with fontSizeFractionInlined, and centerBottomLabelInlined switches the
 * bottom label's style, size and offsets. Inputs arrive through mutable fields that must all be
 * set before invoke. Each constraint lambda is stored in the composer and rebuilt only when its
 * key references or dirty flags call for it.
 */
package obfuscated

import androidx.compose.foundation.layout.c0
import androidx.compose.foundation.layout.o0
import androidx.compose.foundation.p
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.y0
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AppTheme
import kotlin.jvm.internal.Lambda

@GeneratedMarker
class PricingContent2 protected constructor() : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
	/**
	 * The constructor is protected and takes nothing, so every input is assigned from outside;
	 * invoking before each lateinit field is set throws UninitializedPropertyAccessException.
	 */
	lateinit var composerInlined: Composer
	var dirtyInlined: Int = 0
	var dirty1Inlined: Int = 0
	var textColorInlined: Long = 0L
	var centerBottomLabelInlined: Boolean = false
	lateinit var scope: PendingActions
	var footnoteIconColorInlined: Long = 0L
	var fontSizeFractionInlined: Float = 0f
	var showFootNotesInlined: Boolean = false
	lateinit var onFootnoteClickedInlined: () -> Unit
	lateinit var contentTracker: MutableState<Unit>
	lateinit var onHelpersChanged: () -> Unit
	lateinit var stateInlined: PriceViewUiState

	override fun invoke(`$composer`: Composer, `$changed`: Int) {
		// The layout is built unless the low two bits of $changed equal 2 and $composer.u()
		// returns true; then only $composer.y() runs at the end.
		if (`$changed` and 3 != 2 || !`$composer`.u()) {
			// contentTracker is written and scope reset before any reference is created, so all
			// the createRef calls below go through the reset scope.
			contentTracker.value = Unit
			scope.reset()
			val `$this$ConstraintLayout3`: PendingActions = scope
			`$composer`.O(3744805)
			val createRefs: PendingActions = `$this$ConstraintLayout3`.createRefs().`this$0`
			val veuroLabel: LayoutReference = createRefs.createRef()
			val vsmallLabel: LayoutReference = createRefs.createRef()
			val veuro: LayoutReference = createRefs.createRef()
			val vcent: LayoutReference = createRefs.createRef()
			val vduration: LayoutReference = createRefs.createRef()
			createRefs.createRef()
			val vfootnoteIcon: LayoutReference = createRefs.createRef()
			val modifier: Modifier = Modifier.T2
			/* constrainAs */
			`$composer`.O(2078332432)
			// Caching pattern used for every constraint lambda: $composer.h() yields the stored
			// value, and a new one is built and passed to $composer.H only when N reports true for
			// a key reference or the stored value equals Composer.a.b.
			val invalid: Boolean = `$composer`.N(veuro)
			var it: Any? = `$composer`.h()
			if (invalid || it === Composer.a.b) {
				it = ChoiceHandlerFirst(veuro)
				`$composer`.H(it)
			}
			`$composer`.G()
			val constrainAs: Modifier = PendingActions.constrainAs(modifier, veuroLabel, it as (Any?) -> Unit)
			// The second number given to c0.c scales with the fraction: 8 at 1.0, 6.4 at 0.8.
			val constrainAs2: Modifier = y0.a(c0.c(constrainAs, 0.0f, fontSizeFractionInlined * 8, 1), "pricing main label")
			val mainLabelStyle: TextStyle = PricingTextStyles.mainLabelStyle
			val mainLabelSize: Long = mainLabelStyle.spanStyle.fontSize
			// checkSpecified must pass before valueOf; the new size is the old number times the
			// fraction, packed with the original's bits under 0xff00000000 so only the number
			// changes, e.g. 20 at fraction 0.8 becomes 16.
			TextUnits.checkSpecified(mainLabelSize)
			val mainTextStyle: TextStyle = TextStyle.copy(
				mainLabelStyle,
				0L,
				TextUnits.pack(PackedTextUnits.valueOf(mainLabelSize) * fontSizeFractionInlined, mainLabelSize and 0xff00000000L),
				null,
				null,
				0L,
				null,
				0,
				0L,
				null,
				null,
				0,
				0,
				16777213
			)

			TextStyles.StyledText(
				"",
				constrainAs2,
				textColorInlined,
				0L,
				null,
				null,
				null,
				0L,
				null,
				null,
				0L,
				0,
				false,
				1,
				0,
				null,
				mainTextStyle,
				`$composer`,
				dirtyInlined shr 15 and 0x380,
				3072,
				57336
			)
			// In the centred case euroBaseline is 12, which gives the bottom label the pair 9.6
			// and 12 through c0.b; otherwise both values are 0.
			val euroBaseline: Float = if (centerBottomLabelInlined) 12f else 0f
			val euroSize: Long = AppTheme.textStyleDefaults(MaterialTheme.typography(`$composer`), `$composer`).spanStyle.fontSize
			// Centred case: the multiplier is the truncated inverse of the fraction times 1.5, so
			// 0.5 gives 2 × 1.5 = 3 and 0.8 gives 1 × 1.5 = 1.5. Otherwise the fraction itself is
			// truncated, so 1.0 and 1.9 both give 1.
			val smallLabelSize: Long = if (centerBottomLabelInlined) {
				val invertedPricing: Float = 1.5f
				val centerBottomLabelFractionSize: Int = (1 / fontSizeFractionInlined).toInt()
				TextUnits.checkSpecified(euroSize)
				TextUnits.pack(PackedTextUnits.valueOf(euroSize) * (centerBottomLabelFractionSize * invertedPricing), euroSize and 0xff00000000L)
			} else {
				val fractionSize: Int = fontSizeFractionInlined.toInt()
				TextUnits.checkSpecified(euroSize)
				TextUnits.pack(PackedTextUnits.valueOf(euroSize) * fractionSize, euroSize and 0xff00000000L)
			}

			val smallLabelTextStyle: TextStyle
			// Centred bottom labels start from the typography's labelStyle, the others from
			// AppTheme.textStyleDefaults; both take smallLabelSize as font size.
			if (centerBottomLabelInlined) {
				`$composer`.O(4756396)
				smallLabelTextStyle = TextStyle.copy(
					MaterialTheme.typography(`$composer`).labelStyle,
					0L,
					smallLabelSize,
					null,
					null,
					0L,
					null,
					0,
					0L,
					null,
					null,
					0,
					0,
					16777213
				)
				`$composer`.G()
			} else {
				`$composer`.O(4864400)
				smallLabelTextStyle = TextStyle.copy(
					AppTheme.textStyleDefaults(MaterialTheme.typography(`$composer`), `$composer`),
					0L,
					smallLabelSize,
					null,
					null,
					0L,
					null,
					0,
					0L,
					null,
					null,
					0,
					0,
					16777213
				)
				`$composer`.G()
			}
			/* constrainAs */
			`$composer`.O(2078373460)
			// Besides the veuro check, AnnotationCFirst is rebuilt when the 0x380000 slot of
			// dirtyInlined equals 1048576; the lambda also captures centerBottomLabelInlined.
			val invalid3: Boolean = composerInlined.N(veuro) or ((dirtyInlined and 0x380000) == 1048576)
			var it3: Any? = `$composer`.h()
			if (invalid3 || it3 === Composer.a.b) {
				it3 = AnnotationCFirst(veuro, centerBottomLabelInlined)
				`$composer`.H(it3)
			}
			`$composer`.G()
			val constrainAs3: Modifier = y0.a(c0.b(PendingActions.constrainAs(modifier, vsmallLabel, it3 as (Any?) -> Unit), 0.8f * euroBaseline, euroBaseline), "pricing bottom label")

			TextStyles.StyledText(
				"",
				constrainAs3,
				textColorInlined,
				0L,
				null,
				null,
				null,
				0L,
				null,
				null,
				0L,
				0,
				false,
				1,
				0,
				null,
				smallLabelTextStyle,
				`$composer`,
				dirtyInlined shr 15 and 0x380,
				3072,
				57336
			)
			/* constrainAs */
			`$composer`.O(2078394859)
			val invalid6: Boolean = `$composer`.N(vcent)
			var it6: Any? = `$composer`.h()
			if (invalid6 || it6 === Composer.a.b) {
				it6 = AnnotationDFirst(vcent)
				`$composer`.H(it6)
			}
			`$composer`.G()
			val constrainAs5: Modifier = y0.a(PendingActions.constrainAs(modifier, veuro, it6 as (Any?) -> Unit), "pricing euro amount")
			val amountStyle: TextStyle = PricingTextStyles.amountStyle
			val amountWeight: TextWeight = TextWeight.amountWeight
			val euroAmountSize: Long = amountStyle.spanStyle.fontSize
			TextUnits.checkSpecified(euroAmountSize)
			// The amount style is scaled by the fraction like the main label and also gets
			// amountWeight.
			val euroAmountStyle: TextStyle = TextStyle.copy(
				amountStyle,
				0L,
				TextUnits.pack(PackedTextUnits.valueOf(euroAmountSize) * fontSizeFractionInlined, euroAmountSize and 0xff00000000L),
				amountWeight,
				null,
				0L,
				null,
				0,
				0L,
				null,
				null,
				0,
				0,
				16777209
			)

			TextStyles.StyledText(
				null,
				constrainAs5,
				textColorInlined,
				0L,
				null,
				null,
				null,
				0L,
				null,
				null,
				0L,
				0,
				false,
				1,
				0,
				null,
				euroAmountStyle,
				`$composer`,
				dirtyInlined shr 15 and 0x380,
				3072,
				57336
			)
			/* constrainAs */
			`$composer`.O(2078416048)
			// Cent constraints are keyed on both veuro and vfootnoteIcon, so either one reporting
			// true from N rebuilds them.
			val invalid9: Boolean = `$composer`.N(veuro) or `$composer`.N(vfootnoteIcon)
			var it9: Any? = `$composer`.h()
			if (invalid9 || it9 === Composer.a.b) {
				it9 = CentAmountConstraints(veuro, vfootnoteIcon)
				`$composer`.H(it9)
			}
			`$composer`.G()
			val constrainAs8: Modifier = y0.a(c0.c(PendingActions.constrainAs(modifier, vcent, it9 as (Any?) -> Unit), 0.0f, 8 * fontSizeFractionInlined, 1), "pricing cent amount")
			val centAmountSize: Long = amountStyle.spanStyle.fontSize
			// Cents use 42% of the amount size times the fraction: an amount size of 50 at
			// fraction 1.0 gives 21.
			val centFraction: Float = fontSizeFractionInlined * 0.42f
			TextUnits.checkSpecified(centAmountSize)
			val centAmountStyle: TextStyle = TextStyle.copy(
				amountStyle,
				0L,
				TextUnits.pack(PackedTextUnits.valueOf(centAmountSize) * centFraction, centAmountSize and 0xff00000000L),
				amountWeight,
				null,
				0L,
				null,
				0,
				0L,
				null,
				null,
				0,
				0,
				16777209
			)

			TextStyles.StyledText(
				null,
				constrainAs8,
				textColorInlined,
				0L,
				null,
				null,
				null,
				0L,
				null,
				null,
				0L,
				0,
				false,
				0,
				0,
				null,
				centAmountStyle,
				`$composer`,
				dirtyInlined shr 15 and 0x380,
				0,
				65528
			)
			/* constrainAs */
			`$composer`.O(2078436518)
			val invalid12: Boolean = `$composer`.N(vcent) or `$composer`.N(veuro)
			var it12: Any? = `$composer`.h()
			if (invalid12 || it12 === Composer.a.b) {
				it12 = DurationConstraints(vcent, veuro)
				`$composer`.H(it12)
			}
			`$composer`.G()
			// The duration's c0.c value is negative and scales with the fraction, -10 at 1.0 and
			// -8 at 0.8; its style is the unscaled AppTheme default.
			val endBarrier: Modifier = y0.a(c0.c(PendingActions.constrainAs(modifier, vduration, it12 as (Any?) -> Unit), 0.0f, -(10 * fontSizeFractionInlined), 1), "pricing duration")

			TextStyles.StyledText(
				null,
				endBarrier,
				textColorInlined,
				0L,
				null,
				null,
				null,
				0L,
				null,
				null,
				0L,
				0,
				false,
				0,
				0,
				null,
				AppTheme.textStyleDefaults(MaterialTheme.typography(`$composer`), `$composer`),
				`$composer`,
				dirtyInlined shr 15 and 0x380,
				0,
				65528
			)
			`$composer`.O(2078450625)
			`$composer`.G()
			`$composer`.O(2078477850)
			// OptionalAction is rebuilt only when the 0xe slot of dirty1Inlined equals 4 or the
			// stored value is Composer.a.b; the callback instance itself is not compared.
			val invalid15: Boolean = (dirty1Inlined and 0xe) == 4
			var it15: Any? = `$composer`.h()
			if (invalid15 || it15 === Composer.a.b) {
				it15 = OptionalAction(onFootnoteClickedInlined)
				`$composer`.H(it15)
			}
			`$composer`.G()
			// showFootNotesInlined only switches alpha between 1 and 0 and the o0.n value between
			// 16 and 0; p.d receives the click callback in both cases.
			val constrainAs13: Modifier = o0.n(AlphaModifiers.alpha(p.d(modifier, null, null, it15 as () -> Unit, 15), if (showFootNotesInlined) 1.0f else 0.0f), if (showFootNotesInlined) 16f else 0f)
			/* constrainAs */
			`$composer`.O(2078485611)
			val invalid18: Boolean = `$composer`.N(vcent) or `$composer`.N(vduration)
			var it18: Any? = `$composer`.h()
			if (invalid18 || it18 === Composer.a.b) {
				it18 = FootnoteIconConstraints(vcent, vduration)
				`$composer`.H(it18)
			}
			`$composer`.G()
			// The icon's constraints chain onto that footnote modifier, not onto the plain
			// Modifier.T2 the texts use.
			val footnoteIconModifier: Modifier = y0.a(PendingActions.constrainAs(constrainAs13, vfootnoteIcon, it18 as (Any?) -> Unit), "pricing footnote icon")
			ImageComposables.icon(PainterResources.painterResource(R.drawable.ic_footnote_white, `$composer`, 0), "Icon Fu\u00dfnote", footnoteIconModifier, null, null, 0.0f, androidx.compose.ui.graphics.d.a.a(androidx.compose.ui.graphics.d.b, footnoteIconColorInlined), `$composer`, 56, 56)
			`$composer`.G()

			return
		}
		`$composer`.y()
	}
}
