/*
 * Lays out a data-volume reading inside a constraint scope. It shows an amount label, a " - max"
 * label when there is a range, a unit label and, only when there is no range, an optional
 * additional-volume text. invoke first updates the shared contentTracker, compositionSource and
 * scope. It then builds a constraints lambda for each label, reusing the stored one unless that
 * label's key input changed. All labels are tied together through the four refs from one
 * createRefs call. Last, it hands the composer an effect lambda that captures scope, start, end
 * and channel.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import de.talvovio.meincongstar.R

/**
 * Every lateinit field must be assigned before invoke reads it, because reading an unassigned one
 * throws UninitializedPropertyAccessException; composerInlined is read only in the
 * additional-volume branch.
 */
@GeneratedMarker
class DataVolumeContent protected constructor() : LambdaBase<Unit>(2), Function2<Composer, Int, Unit> {

  internal lateinit var composerInlined: Composer
  internal var dirtyInlined: Int = 0
  /**
   * channel, start and end are not used by the layout itself; they are only captured, with scope,
   * in the ConstraintsChangedEffect built at the end of invoke.
   */
  internal lateinit var channel: UpdateChannel
  internal lateinit var compositionSource: ValueRef
  internal lateinit var contentTracker: StateHolder
  internal lateinit var dataVolumeTestTagsInlined: DataVolumeTestTags
  internal lateinit var dataVolumeUiStateInlined: DataVolumeUiState
  internal lateinit var dataVolumeViewTypographyInlined: DataVolumeViewTypography
  internal lateinit var end: StateHolder
  /**
   * String resource id used as the format for the additional-volume text, filled with its rounded
   * amount and its unit.
   */
  internal var replacementTextInlined: Int = 0
  internal lateinit var scope: ConstraintScope
  internal lateinit var start: StateHolder

  override fun invoke(composer: Composer, changed: Int): Unit {
      if ((changed and 3) == 2 && composer.u()) {
          composer.y()
      } else {
          // These updates run on every non-skipped pass, and scope.reset() comes before createRefs
          // is called on the same scope. compositionSource moves to Content only while it is still
          // Unknown, so any other value is left unchanged.
          this.contentTracker.setValue(Unit)
          val source = this.compositionSource
          if (source.value == CompositionSource.Unknown) {
              source.value = CompositionSource.Content
          }
          this.scope.reset()

          val layoutScope = this.scope
          composer.O(-1291442348)
          val volume = this.dataVolumeUiStateInlined.volume
          val amount = volume.amount
          val (minRef, maxRef, unitRef, additionalRef) = layoutScope.createRefs()
          // Whole amounts drop the decimals and other amounts keep one: 2.0 gives "2" and 2.46
          // gives "2.5". String.format uses the default locale, so the separator may be a comma.
          val amountText = if (UtilsKt.isWholeNumber(amount)) {
              String.format("%.0f", amount)
          } else {
              String.format("%.1f", amount)
          }
          val maxAmount = volume.maxAmount
          val maxAmountText = if (UtilsKt.isWholeNumber(maxAmount)) {
              String.format("%.0f", maxAmount)
          } else {
              String.format("%.1f", maxAmount)
          }
          // A range is shown only when the maximum differs from the amount and is not zero
          val hasRange = if (amount == maxAmount || maxAmount == 0.0) {
              false
          } else {
              true
          }
          // With a range, the amount label's constraints are built from maxRef's anchor, otherwise
          // from unitRef's. Because this choice flips with hasRange, minAnchor is the key checked
          // before reusing the stored lambda.
          val minAnchor = if (hasRange) {
              maxRef.anchor
          } else {
              unitRef.anchor
          }
          val baseModifier = Modifier.a
          composer.O(1759479967)
          val anchorChanged = composer.N(minAnchor)
          var rememberedMin = composer.h()
          // The lambda is rebuilt and passed to H only when N reports minAnchor changed or h()
          // returns Composer.a.b; otherwise the object from h() is reused. The max, unit and
          // additional labels repeat this pattern with their own keys.
          if (anchorChanged || rememberedMin === Composer.a.b) {
              rememberedMin = AmountConstraints(minAnchor)
              composer.H(rememberedMin)
          }
          val minConstraints = rememberedMin as Function1<*, *>
          composer.G()
          // The tag string is the amount tag plus " min"; the max label uses the same base plus "
          // max".
          val minModifier = androidx.compose.ui.platform.y0.a(
              ConstraintScope.constrainAs(baseModifier, minRef, minConstraints),
              this.dataVolumeTestTagsInlined.amount + " min"
          )
          TextLabels.Label(amountText, this.dataVolumeViewTypographyInlined.amount, minModifier, false, false, null, composer, 0, 120)
          // O and G surround the if, so they are called on every pass whether or not the max label
          // is drawn.
          composer.O(1759488182)
          if (hasRange) {
              composer.O(1759492235)
              val unitRefChanged = composer.N(unitRef)
              var rememberedMax = composer.h()
              if (unitRefChanged || rememberedMax === Composer.a.b) {
                  rememberedMax = MaxAmountConstraints(unitRef)
                  composer.H(rememberedMax)
              }
              val maxConstraints = rememberedMax as Function1<*, *>
              composer.G()
              val maxModifier = androidx.compose.ui.platform.y0.a(
                  ConstraintScope.constrainAs(baseModifier, maxRef, maxConstraints),
                  this.dataVolumeTestTagsInlined.amount + " max"
              )
              val maxText = " - " + maxAmountText
              // Only the max label gets this extra text: the max_amount_until string, a space and
              // the formatted maximum. The amount and unit labels pass null in that position.
              val maxDescription = StringResources.string(R.string.max_amount_until, composer) + " " + maxAmountText
              TextLabels.Label(maxText, this.dataVolumeViewTypographyInlined.amount, maxModifier, false, false, maxDescription, composer, 0, 56)
          }
          composer.G()
          composer.O(1759508054)
          val minRefChanged = composer.N(minRef)
          var rememberedUnit = composer.h()
          if (minRefChanged || rememberedUnit === Composer.a.b) {
              rememberedUnit = UnitConstraints(minRef)
              composer.H(rememberedUnit)
          }
          val unitConstraints = rememberedUnit as Function1<*, *>
          composer.G()
          val unitBase = ConstraintScope.constrainAs(baseModifier, unitRef, unitConstraints)
          val spacing = AppTheme.spacing
          val unitModifier = androidx.compose.ui.platform.y0.a(
              androidx.compose.foundation.layout.g0.j(unitBase, spacing.indent, 0.0f, 0.0f, 0.0f, 14),
              this.dataVolumeTestTagsInlined.unit
          )
          TextLabels.Label(this.dataVolumeUiStateInlined.volume.unit, this.dataVolumeViewTypographyInlined.unit, unitModifier, false, false, null, composer, 0, 120)
          composer.O(1759520522)
          val uiState = this.dataVolumeUiStateInlined
          val additionalVolume = uiState.additionalVolume
          // Additional volume is drawn only when there is no range; a null additionalVolume or an
          // existing range emits nothing between this O and its G.
          if (additionalVolume != null && !hasRange) {
              val startPadding: Float
              // A compact state sets the start offset to 0; otherwise it uses the same
              // spacing.indent as the unit label.
              if (uiState.compact) {
                  startPadding = 0.0f
                  val dimensionDefaults = Dimension.defaults
              } else {
                  startPadding = spacing.indent
              }
              val paddedModifier = androidx.compose.foundation.layout.g0.j(baseModifier, startPadding, 0.0f, 0.0f, 0.0f, 14)
              composer.O(1759535698)
              // Both N(minRef) and the bit test run, since or does not short-circuit. Either one
              // being true rebuilds the lambda, which captures the whole ui state as well as
              // minRef.
              val dirtyChanged = (this.dirtyInlined and 0x70) == 32
              val additionalChanged = this.composerInlined.N(minRef) or dirtyChanged
              var rememberedAdditional = composer.h()
              if (additionalChanged || rememberedAdditional === Composer.a.b) {
                  rememberedAdditional = AdditionalVolumeConstraints(this.dataVolumeUiStateInlined, minRef)
                  composer.H(rememberedAdditional)
              }
              val additionalConstraints = rememberedAdditional as Function1<*, *>
              composer.G()
              val additionalModifier = androidx.compose.ui.platform.y0.a(
                  ConstraintScope.constrainAs(paddedModifier, additionalRef, additionalConstraints),
                  this.dataVolumeTestTagsInlined.additional
              )
              // The amount is rounded to no decimals, so 1.5 becomes "2" and 0.4 becomes "0". It
              // is passed with the unit as the format arguments.
              StyledText.Text(
                  StringResources.formattedString(
                      this.replacementTextInlined,
                      arrayOf<Any?>(String.format("%.0f", additionalVolume.amount), additionalVolume.unit),
                      composer
                  ),
                  additionalModifier, this.dataVolumeViewTypographyInlined.additional, null, null, null, 0, 0, 0, 0,
                  composer, 0, 1016
              )
          }
          composer.G()
          composer.G()
          // The effect is rebuilt only when n reports scope or channel changed; changes to start
          // or end alone keep the old lambda. It is passed to P on every non-skipped pass.
          val effectChanged = composer.n(this.scope) or composer.n(this.channel)
          val effectScope = this.scope
          val startState = this.start
          val endState = this.end
          val updateChannel = this.channel
          var rememberedEffect = composer.h()
          if (effectChanged || rememberedEffect === Composer.a.b) {
              rememberedEffect = ConstraintsChangedEffect(effectScope, startState, endState, updateChannel)
              composer.H(rememberedEffect)
          }
          val sideEffect = rememberedEffect as Function0<*>
          val effectsInstance = EffectsRuntime.instance
          composer.P(sideEffect)
      }
      return Unit
  }
}
