/*
 * Models text span styles as a sealed set. Styles that carry values are classes whose equality,
 * hash and text form rest only on those values, while fixed styles such as bold or italic are
 * singleton objects compared by identity. Every style also inherits the mutable startMargin and
 * endMargin and an insertion-ordered spans map from the base. No equals or hashCode here reads
 * them, so two styles with different margins or maps can still be equal. The toString forms drop
 * the Span suffix, for example Heading(level=2).
 */
package obfuscated

import android.text.Layout

import java.util.LinkedHashMap

@DataClassAnnotation
public sealed class SpanStyle {
  @DataClassAnnotation
  public class AbsoluteSizeSpan  constructor(public val size: Int) : SpanStyle() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AbsoluteSizeSpan) return false
      val that: AbsoluteSizeSpan = other
      return size == that.size
    }
    override fun hashCode(): Int {
      var result = Integer.hashCode(size)
      return result
    }
    override fun toString(): String {
      return "AbsoluteSize(textSize=" + size + ")"
    }
  }
  @DataClassAnnotation
  public class AlignmentSpan  constructor(public val alignment: Layout.Alignment) : SpanStyle() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AlignmentSpan) return false
      val that: AlignmentSpan = other
      return alignment == that.alignment
    }
    override fun hashCode(): Int {
      var result = alignment.hashCode()
      return result
    }
    override fun toString(): String {
      return "Alignment(alignment=" + alignment + ")"
    }
  }
  @DataClassAnnotation
  public class BackgroundSpan  constructor(public val color: Int) : SpanStyle() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BackgroundSpan) return false
      val that: BackgroundSpan = other
      return color == that.color
    }
    override fun hashCode(): Int {
      var result = Integer.hashCode(color)
      return result
    }
    override fun toString(): String {
      return "Background(color=" + color + ")"
    }
  }
  @DataClassAnnotation
  public object BoldSpan : SpanStyle()  {
  }
  @DataClassAnnotation
  public class BlockquoteSpan : SpanStyle() {
    /**
     * Every instance sets marginLeft from TextUnits.sp(40), and equality compares only this packed
     * value through PackedTextUnit.equal.
     */
    public val marginLeft: Long = TextUnits.sp(40)
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BlockquoteSpan) return false
      val that: BlockquoteSpan = other
      if (!PackedTextUnit.equal(marginLeft, that.marginLeft)) return false
      return true
    }
    override fun hashCode(): Int {
      var result = java.lang.Long.hashCode(marginLeft)
      return result
    }
    override fun toString(): String {
      return "Blockquote(marginLeft=" + PackedTextUnit.format(marginLeft) + ")"
    }
  }
  @DataClassAnnotation
  public object ItalicSpan : SpanStyle()  {
  }
  @DataClassAnnotation
  public object CodeSpan : SpanStyle()  {
  }
  @DataClassAnnotation
  public class FontSpan : SpanStyle() {
    /**
     * face may be null, and equals and hashCode follow it. Changing it after the span has been
     * used as a hash key leaves the span filed under its old hash.
     */
    public var face: String? = null
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is FontSpan) return false
      val that: FontSpan = other
      if (face != that.face) return false
      return true
    }
    override fun hashCode(): Int {
      // A null face hashes to 0.
      var result = face?.hashCode() ?: 0
      return result
    }
    override fun toString(): String {
      return "Font(face=" + face + ")"
    }
  }
  @DataClassAnnotation
  public class ForegroundSpan  constructor(public val color: Int) : SpanStyle() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ForegroundSpan) return false
      val that: ForegroundSpan = other
      return color == that.color
    }
    override fun hashCode(): Int {
      var result = Integer.hashCode(color)
      return result
    }
    override fun toString(): String {
      return "Foreground(color=" + color + ")"
    }
  }
  @DataClassAnnotation
  public class HeadingSpan  constructor(public val level: Int) : SpanStyle() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is HeadingSpan) return false
      val that: HeadingSpan = other
      return level == that.level
    }
    override fun hashCode(): Int {
      var result = Integer.hashCode(level)
      return result
    }
    override fun toString(): String {
      return "Heading(level=" + level + ")"
    }
  }
  @DataClassAnnotation
  public class HrefSpan : SpanStyle() {
    /**
     * Like FontSpan.face, href is mutable and feeds both equals and hashCode.
     */
    public var href: String? = null
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is HrefSpan) return false
      val that: HrefSpan = other
      if (href != that.href) return false
      return true
    }
    override fun hashCode(): Int {
      var result = href?.hashCode() ?: 0
      return result
    }
    override fun toString(): String {
      return "Href(href=" + href + ")"
    }
  }
  @DataClassAnnotation
  public class ImageSpan  constructor(
    public val source: String?,
    public val imageGetter: ImageDrawableLoader?,
    public val attributes: ImageAttributes?
  ) : SpanStyle() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ImageSpan) return false
      val that: ImageSpan = other
      if (source != that.source) return false
      if (imageGetter != that.imageGetter) return false
      if (attributes != that.attributes) return false
      return true
    }
    override fun hashCode(): Int {
      var result = source?.hashCode() ?: 0
      // With a null source and a null imageGetter, result stays 0 through both steps, so the hash
      // is just the hash of attributes, or 0.
      result = 31 * result + (imageGetter?.hashCode() ?: 0)
      result = 31 * result + (attributes?.hashCode() ?: 0)
      return result
    }
    override fun toString(): String {
      return "Image(source=" + source + ", imageGetter=" + imageGetter + ", attributes=" + attributes + ")"
    }
  }
  @DataClassAnnotation
  public object StrikethroughSpan : SpanStyle()  {
  }
  @DataClassAnnotation
  public object UnderlineSpan : SpanStyle()  {
  }
  @DataClassAnnotation
  public class NewlineSpan  constructor(public val numNewlines: Int) : SpanStyle() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NewlineSpan) return false
      val that: NewlineSpan = other
      return numNewlines == that.numNewlines
    }
    override fun hashCode(): Int {
      var result = Integer.hashCode(numNewlines)
      return result
    }
    override fun toString(): String {
      return "Newline(numNewlines=" + numNewlines + ")"
    }
  }
  @DataClassAnnotation
  public object SubscriptSpan : SpanStyle()  {
  }
  @DataClassAnnotation
  public class RelativeSizeSpan  constructor(public val textProportion: Float) : SpanStyle() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RelativeSizeSpan) return false
      val that: RelativeSizeSpan = other
      // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, which matches
      // Float.hashCode.
      return java.lang.Float.compare(textProportion, that.textProportion) == 0
    }
    override fun hashCode(): Int {
      var result = java.lang.Float.hashCode(textProportion)
      return result
    }
    override fun toString(): String {
      return "RelativeSize(textProportion=" + textProportion + ")"
    }
  }
  @DataClassAnnotation
  public object SuperscriptSpan : SpanStyle()  {
  }
  @DataClassAnnotation
  public object LineBreakSpan : SpanStyle()  {
  }
  @DataClassAnnotation
  public object ListSpan : SpanStyle()  {
  }
  @DataClassAnnotation
  public object RuleSpan : SpanStyle()  {
  }
  @DataClassAnnotation
  public object TableSpan : SpanStyle()  {
  }
  /**
   * These base fields belong to every subclass instance. Each object style has exactly one copy,
   * so margins set on BoldSpan are seen by every use of it.
   */
  public var startMargin: Int = 0
  public var endMargin: Int = 0
  /**
   * LinkedHashMap keeps entries in insertion order; keys and values are untyped Any.
   */
  public val spans: LinkedHashMap<Any, Any> = LinkedHashMap()
}
