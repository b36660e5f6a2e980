/*
 * A Compose modifier node holding an alpha value from Of6.a(0f). onAttach calls c() on the
 * graphics context obtained through ZV1.h and then throws, l and both LayerScope methods throw on
 * every call, and onDetach does nothing.
 */
package obfuscated

import androidx.compose.ui.Modifier

@WR7
@YX7
class LayerModifierNode : Modifier.Node(), Eg2, C35 {

  val alpha = Of6.a(0f)

  override fun l(drawScope: pg4) {
    throw IllegalArgumentException("Error: layer never initialized")
  }

  override fun onAttach() {
    val graphicsContext = ZV1.h(this@LayerModifierNode).getGraphicsContext()

    graphicsContext.c()
    throw NullPointerException()
  }

  override fun onDetach() {
  }

  @WR7
  inner class LayerScope : Qe4 {

    override fun a(): Float {
      throw NullPointerException()
    }

    override fun b(vn: vn1) {
      throw NullPointerException()
    }
  }
}
