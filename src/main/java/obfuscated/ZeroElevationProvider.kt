/*
 * Returns a spring spec built from 0.0f, DpValue(0.1f) and 3 for any transition segment.
 */
package obfuscated

import androidx.compose.runtime.Composer

public object ZeroElevationProvider :
  Function3<StateTransition.Segment<Any>, Composer, Int, MotionSpec<DpValue>> {
  override fun invoke(
    segment: StateTransition.Segment<Any>,
    composer: Composer,
    changed: Int
  ): MotionSpec<DpValue> {
    composer.O(-1953972046)
    // Neither segment nor changed is read, so every call yields an equal spec.
    val spec: MotionSpec<DpValue> = MotionSpecs.spring(
      0.0f,
      DpValue(0.1f),
      3
    )
    composer.G()
    return spec
  }
}
