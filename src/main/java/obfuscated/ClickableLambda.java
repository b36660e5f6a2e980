/*
 * Zero-argument function whose behaviour is picked by kind on a shared ClickableNode. Kind 0
 * reloads the indication factory from the composition local and rebuilds the node's indication
 * delegate when the factory changes; any other kind runs the node's click handler. Both paths read
 * and write fields of the same owner node.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

public final class ClickableLambda implements Function0 {
  public final int kind;
  public final ClickableNode owner;

  /**
   * Only kind 0 is special; every other value selects the click path.
   */
  public ClickableLambda(final ClickableNode owner, final int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    ClickableNode node = this.owner;
    switch(kind) {
      case 0: {
        ClickableNode.Companion companion = ClickableNode.Companion;
        Indication indication =
            (Indication) CompositionLocalConsumers.currentValueOf(node, androidx.compose.foundation.K.a);
        // A null value also fails this check, since null is never an instance.
        if (!(indication instanceof IndicationNodeFactory)) {
          Preconditions.throwIllegalArgumentException(
              "clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. You can also use ComposeFoundationFlags.isNonComposedClickableEnabled to temporarily opt-out; note that this flag will be removed in a future release and is only intended to be a temporary migration aid. The Indication instance provided here was: "
                  + indication);
        }
        IndicationNodeFactory previous = node.indicationNodeFactory;
        // The new factory is stored before comparing, so previous keeps the old one.
        IndicationNodeFactory current = node.indicationNodeFactory = (IndicationNodeFactory) indication;
        // Recreate the indication node when the factory changed
        if (previous != null && !Equality.areEqual(current, previous)) {
          DelegatableNode indicationNode = node.indicationNode;
          // With lazy creation and no existing node there is nothing to replace, and creation
          // stays deferred.
          if (indicationNode != null || !node.lazilyCreateIndication) {
            if (indicationNode != null) {
              // The old delegate is detached before the field is cleared so it is not left
              // attached.
              node.undelegate(indicationNode);
            }
            node.indicationNode = null;
            node.createIndicationIfNeeded();
          }
        }
        return Unit.INSTANCE;
      }
      default: {
        // The click path always returns TRUE after running onClick.
        node.onClick.invoke();
        return Boolean.TRUE;
      }
    }
  }
}
