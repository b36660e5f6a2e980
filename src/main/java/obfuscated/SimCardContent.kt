/*
 * Builds the SIM card screen from a SimCardUiState and passes user actions on to onEvent. invoke
 * nests up to four layout nodes: an outer box, then a root column whose modifier uses the theme
 * surface colour and ScrollSupport.scroll, then a padded full-width content column, and, when a
 * SIM card exists, a card column. The card column holds the card and, when showDetails is set, its
 * details. A terminate-multisim button follows when the card's info allows it, and a dialog is
 * emitted whenever dialogMessage is non-null. Click handlers are stored wrappers around onEvent
 * and are rebuilt only when onEvent changes.
 */
package obfuscated

import android.os.Parcelable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import de.talvovio.meincongstar.R

/**
 * onEvent is passed straight to Card and Details, and also wrapped in three EventCallback
 * instances for the button and the dialog.
 */
@GeneratedMarker
internal class SimCardContent(
  val simCardState: SimCardUiState,
  val onEvent: Function1<*, *>,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int): Unit {
    if ((changed and 0xb) == 2 && composer.u()) {
      composer.y()
    } else {
      val modifier = Modifier.a
      val boxPolicy = androidx.compose.foundation.layout.j.d(LayoutAlignment.Defaults.topStart, false)
      val keyHash = composer.z().hashCode()
      val locals = composer.C()
      val boxModifier = androidx.compose.ui.f.c(composer, modifier)
      val nodeFactory = NodeSetup.Defaults.factory
      // Each node block repeats this sequence. A null w() triggers reportInvalidApplier and then
      // an NPE. Next comes t(), then x(nodeFactory) when o() is true or E() otherwise, then the
      // policy, locals, key-hash and modifier setters. The key-hash setter runs only when o() is
      // true or h() differs from the hash.
      if (composer.w() == null) {
        NodeErrors.reportInvalidApplier()
        throw NullPointerException()
      }
      composer.t()
      if (composer.o()) {
        composer.x(nodeFactory)
      } else {
        composer.E()
      }
      val measurePolicySetter = NodeSetup.Defaults.measurePolicySetter
      NodeUpdater.set(composer, boxPolicy, measurePolicySetter)
      val localsSetter = NodeSetup.Defaults.localsSetter
      NodeUpdater.set(composer, locals, localsSetter)
      val keyHashSetter = NodeSetup.Defaults.keyHashSetter
      if (composer.o() || composer.h() != keyHash) {
        unnamed.CompositeKeyHashUpdate.update(keyHash, composer, keyHash, keyHashSetter)
      }
      val modifierSetter = NodeSetup.Defaults.modifierSetter
      NodeUpdater.set(composer, boxModifier, modifierSetter)
      val boxScope = androidx.compose.foundation.layout.n
      val rootModifier = androidx.compose.ui.platform.y0.a(
        ScrollSupport.scroll(
          androidx.compose.foundation.g.b(modifier, AppTheme.colors.surface, BasicShapes.rectangle)
            .W(androidx.compose.foundation.layout.o0.c),
          ScrollSupport.rememberState(composer),
          true
        ),
        "sim card root"
      )
      val topArrangement = androidx.compose.foundation.layout.e.d
      val startAlignment = LayoutAlignment.Defaults.start
      val rootPolicy = androidx.compose.foundation.layout.o.a(topArrangement, startAlignment, composer, 0)
      val rootKeyHash = composer.z().hashCode()
      val rootLocals = composer.C()
      val materializedRoot = androidx.compose.ui.f.c(composer, rootModifier)
      if (composer.w() == null) {
        NodeErrors.reportInvalidApplier()
        throw NullPointerException()
      }
      composer.t()
      if (composer.o()) {
        composer.x(nodeFactory)
      } else {
        composer.E()
      }
      NodeUpdater.set(composer, rootPolicy, measurePolicySetter)
      NodeUpdater.set(composer, rootLocals, localsSetter)
      if (composer.o() || composer.h() != rootKeyHash) {
        unnamed.CompositeKeyHashUpdate.update(rootKeyHash, composer, rootKeyHash, keyHashSetter)
      }
      NodeUpdater.set(composer, materializedRoot, modifierSetter)
      val columnScope = ColumnScopeImpl
      // The content column uses a width fraction of 1.0f, and spacing.gap is passed as both of its
      // padding arguments.
      val fullWidth = androidx.compose.foundation.layout.o0.c(modifier, 1.0f)
      val spacing = AppTheme.spacing
      val gap = spacing.gap
      val paddedModifier = androidx.compose.foundation.layout.g0.g(fullWidth, gap, gap)
      val contentPolicy = androidx.compose.foundation.layout.o.a(androidx.compose.foundation.layout.e.h,
        startAlignment, composer, 6)
      val contentKeyHash = composer.z().hashCode()
      val contentLocals = composer.C()
      val materializedContent = androidx.compose.ui.f.c(composer, paddedModifier)
      if (composer.w() == null) {
        NodeErrors.reportInvalidApplier()
        throw NullPointerException()
      }
      composer.t()
      if (composer.o()) {
        composer.x(nodeFactory)
      } else {
        composer.E()
      }
      NodeUpdater.set(composer, contentPolicy, measurePolicySetter)
      NodeUpdater.set(composer, contentLocals, localsSetter)
      if (composer.o() || composer.h() != contentKeyHash) {
        unnamed.CompositeKeyHashUpdate.update(contentKeyHash, composer, contentKeyHash, keyHashSetter)
      }
      NodeUpdater.set(composer, materializedContent, modifierSetter)
      val state = this.simCardState
      val simCard = state.simCard
      // O and G wrap the null check, so they run on every pass; the card column exists only when
      // simCard is non-null.
      composer.O(2056956525)
      val eventHandler = onEvent
      if (simCard != null) {
        val cardPolicy = androidx.compose.foundation.layout.o.a(androidx.compose.foundation.layout.e.g(spacing.gap),
          startAlignment, composer, 0)
        val cardKeyHash = composer.z().hashCode()
        val cardLocals = composer.C()
        val materializedCard = androidx.compose.ui.f.c(composer, modifier)
        if (composer.w() == null) {
          NodeErrors.reportInvalidApplier()
          throw NullPointerException()
        }
        composer.t()
        if (composer.o()) {
          composer.x(nodeFactory)
        } else {
          composer.E()
        }
        NodeUpdater.set(composer, cardPolicy, measurePolicySetter)
        NodeUpdater.set(composer, cardLocals, localsSetter)
        if (composer.o() || composer.h() != cardKeyHash) {
          unnamed.CompositeKeyHashUpdate.update(cardKeyHash, composer, cardKeyHash, keyHashSetter)
        }
        NodeUpdater.set(composer, materializedCard, modifierSetter)
        val creator: Parcelable.Creator<SimCardInfo> = SimCardInfo.CREATOR
        SimCardSection.Card(simCard, null, state.cardMode, eventHandler, composer, 8)
        composer.O(-744992976)
        DebugHooks.mark()
        // Details are emitted only when showDetails is set, and they receive simCard.info plus the
        // primary and secondary detail values.
        if (state.showDetails) {
          SimCardDetails.Content(simCard.info, state.primaryDetail, state.secondaryDetail, eventHandler, composer, 8)
        }
        composer.G()
        // Each of the four node blocks is followed by one M() call, innermost first. This call
        // follows the card block, the pair after the button follows the content and root blocks,
        // and the last call follows the box.
        composer.M()
        val result = Unit
      }
      composer.G()
      composer.O(2056990097)
      val card = state.simCard
      if (card != null) {
        val info = card.info
        // The button needs a card, a non-null info and canTerminateMultiSim; a null info hides it
        // even when a card is present.
        if (info != null && info.canTerminateMultiSim) {
          val buttonModifier = androidx.compose.foundation.layout.g0.j(modifier, 0.0f, spacing.gap, 0.0f, 0.0f, 13)
          val label = StringResources.string(R.string.sim_card_secondary_button_terminate_multisim, composer)
          val variant = ButtonVariant.OUTLINED
          DebugHooks.mark()
          val background = ButtonBackground.ON_DARK
          composer.O(2057007679)
          // EventCallback(27, eventHandler) is rebuilt only when N reports eventHandler changed or
          // h() returns Composer.a.b, so a stable onEvent keeps one instance.
          val handlerChanged = composer.N(eventHandler)
          var rememberedClick = composer.h()
          if (handlerChanged || rememberedClick === Composer.a.b) {
            rememberedClick = EventCallback(27, eventHandler)
            composer.H(rememberedClick)
          }
          val onClick = rememberedClick as Function0<*>
          composer.G()
          AppButton.Button(label, "multisim terminate button", buttonModifier, variant, background, null, null, false,
            null, 0, false, onClick, composer, 3120, 0, 2016)
        }
      }
      composer.G()
      composer.M()
      composer.M()
      // The dialog comes after the M() calls that follow the content and root blocks and before
      // the box's final M().
      composer.O(-2145911365)
      val dialogMessage = state.dialogMessage
      if (dialogMessage != null) {
        composer.O(-2145900822)
        // Both dialog actions follow the button's remember pattern, each with its own O/G pair,
        // and differ only in the first EventCallback argument: 28, then 29.
        val firstHandlerChanged = composer.N(eventHandler)
        var rememberedFirst = composer.h()
        if (firstHandlerChanged || rememberedFirst === Composer.a.b) {
          rememberedFirst = EventCallback(28, eventHandler)
          composer.H(rememberedFirst)
        }
        val firstAction = rememberedFirst as Function0<*>
        composer.G()
        composer.O(-2145898386)
        val secondHandlerChanged = composer.N(eventHandler)
        var rememberedSecond = composer.h()
        if (secondHandlerChanged || rememberedSecond === Composer.a.b) {
          rememberedSecond = EventCallback(29, eventHandler)
          composer.H(rememberedSecond)
        }
        val secondAction = rememberedSecond as Function0<*>
        composer.G()
        // The dialog reuses the button's terminate-multisim string id along with dialog_confirm,
        // and takes the two actions in separate argument positions.
        AppDialog.Dialog(dialogMessage, null, R.string.sim_card_secondary_button_terminate_multisim,
          R.string.dialog_confirm, 0, firstAction, false, secondAction, null, false,
          false, composer, 0, 0, 1874)
      }
      composer.G()
      composer.M()
    }
    return Unit
  }
}
