package obfuscated

class CanvasWrapper(val target: CanvasHost) : CanvasTransform {

  /**
   * Clips the canvas with [path] using the clip operation [i].
   */
  override fun clipPathWithOp(path: GraphicsPath, i: Int) = target.canvas().clipPathWithOp(path, i)

  override fun drawRoundRect(f: Float, f2: Float, f3: Float, f4: Float, i: Int) = target.canvas().drawRoundRect(f, f2, f3, f4, i)

  /** Shrinks the size by the given left, top, right and bottom amounts and moves the origin by [f], [f2]. */
  override fun drawRectOf(f: Float, f2: Float, f3: Float, f4: Float) {
    val canvas = target.canvas()
    // The size packs the width bits in the upper 32 bits and the height bits in the lower 32. Each
    // value here is reduced by the two insets on its axis.
    val width = Float.fromBits((target.size() shr 32).toInt()) - (f3 + f)
    val height = Float.fromBits((target.size() and 0xFFFFFFFFL).toInt()) - (f4 + f2)
    val mask = 0xFFFFFFFFL
    val h = width.toRawBits().toLong() // upcast to long & promote to 64 bits
    val l = height.toRawBits().toLong() // upcast to long & promote to 64 bits
    val d2 = (h shl 32) or (l and mask)
    // The negated comparisons also reject NaN, which fails every >= test.
    if (!(Float.fromBits((d2 shr 32).toInt()) >= 0f) || !(Float.fromBits((d2 and 0xFFFFFFFFL).toInt()) >= 0f)) {
      Preconditions.fail("Width and height must be greater than or equal to zero")
    }
    target.setSize(d2)

    // The origin moves by the left and top insets to match the shrunk size.
    canvas.translate(f, f2)
  }

  /** Rotates the canvas by [f] around the pivot packed into [l]. */
  override fun rotate(f: Float, l: Long) {
    target.canvas().apply {
      run {
        val x = Float.fromBits((l shr 32).toInt())
        val y = Float.fromBits((l and 0xFFFFFFFFL).toInt())
        translate(x, y)
      }
      rotate(f)
      run { // reset translation
        val x = -Float.fromBits((l shr 32).toInt())
        val y = -Float.fromBits((l and 0xFFFFFFFFL).toInt())
        translate(x, y)
      }
    }
  }

  /**
   * Scales the canvas by [f] and [f2] around the pivot packed into [l].
   */
  override fun transform(f: Float, f2: Float, l: Long) {
    val canvas = target.canvas()
    run {
      val x = Float.fromBits((l shr 32).toInt())
      val y = Float.fromBits((l and 0xFFFFFFFFL).toInt())
      canvas.translate(x, y)
    }
    // Scaling sits between the two translations so it happens about the pivot rather than the
    // origin.
    canvas.scale(f, f2)
    run { // reset translation
      val x = -Float.fromBits((l shr 32).toInt())
      val y = -Float.fromBits((l and 0xFFFFFFFFL).toInt())
      canvas.translate(x, y)
    }
  }

  override fun translate(f: Float, f2: Float) = target.canvas().translate(f, f2)

}
