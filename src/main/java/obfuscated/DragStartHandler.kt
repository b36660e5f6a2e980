/*
 * Adapts a one-argument pointer callback to onDrag. The event goes to onDrag with a NoopBudget
 * built from getPanOffset.
 */
package obfuscated

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class DragStartHandler(private val `$onDrag`: TwoArgFunction<PointerEventHit,
    NoopBudget, Unit>) : Lambda<Unit>(1), Function1<PointerEventHit, Unit> {
  public override fun invoke(pointerEvent: PointerEventHit) {
    this.`$onDrag`.invoke(pointerEvent, NoopBudget(getPanOffset(pointerEvent, false)))
    // The event is consumed only after onDrag returns.
    pointerEvent.consume()
  }
}
