/*
 * Turns one input into one output in a way chosen by mappingId, which is fixed when the object is
 * built, so each instance always applies the same mapping. Each branch casts the argument to the
 * type it expects and then does one of two things. Some branches act on a draw or semantics scope
 * and return Unit. The others build a value: a screen or args object from a Bundle, an enum looked
 * up by name, or an object rebuilt from a list of saved values. Any mappingId outside 0 to 28
 * falls through to the shadow branch at the end.
 */
package obfuscated

import android.os.Bundle
import de.talvovio.meincongstar.core.domain.Link

/**
 * A wrong argument type fails at the branch's cast with ClassCastException; no branch checks the
 * type first.
 */
class ArgumentMapper(@JvmField val mappingId: Int) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        val result: Any?
        when (mappingId) {
            // Clips to a rectangle spanning every x value and every y value from 0 down, using the
            // clip op held in DifferenceMarker.TYPE_ID, and then draws the content inside that
            // clip.
            0 -> {
                val drawScope = obj as DrawLayerListener
                val clipOp = DifferenceMarker.TYPE_ID
                val drawContext = drawScope.drawContext()
                // The size is read before the canvas is saved so it can be passed back in the
                // finally block.
                val previousSize = drawContext.size()
                drawContext.canvas().save()
                try {
                    drawContext.transform.clipRect(-Float.MAX_VALUE, 0.0f, Float.MAX_VALUE, Float.MAX_VALUE, clipOp)
                    drawScope.drawContent()
                } finally {
                    // Runs even if drawContent throws, so clearAndSetLong always receives the size
                    // captured before drawing.
                    HashUtil.clearAndSetLong(drawContext, previousSize)
                }
                result = Unit
            }

            // Returns true for every DragEventWrapper, but any other argument type still fails at
            // the cast.
            1 -> {
                val event = obj as DragEventWrapper
                result = true
            }

            // A null settings object or a null state gives false; only a value that is exactly
            // true gives true.
            2 -> {
                val settings = obj as SettingsState?
                result = settings?.state?.value == true
            }

            // Cases 3, 4 and 5 each wrap the same Bundle in a different type.
            3 -> {
                val bundle = obj as Bundle
                result = BundleScreen(bundle)
            }

            4 -> {
                val bundle = obj as Bundle
                result = BundleArgs(bundle)
            }

            5 -> {
                val bundle = obj as Bundle
                result = RecommendFriendZoneLevelScreen(bundle)
            }

            // Cases 6 to 10 set semantics: 6 and 10 mark a heading with orders 5 and 3, 9 sets
            // order 2, and 8 sets order 1 and hides the node.
            6 -> {
                val semantics = obj as SemanticsScope
                SemanticsKt.markAsHeading(semantics)
                SemanticsKt.setTraversalOrder(semantics, 5.0f)
                result = Unit
            }

            7 -> {
                val semantics = obj as SemanticsScope
                SemanticsKt.markAsGroup(semantics)
                result = Unit
            }

            8 -> {
                val semantics = obj as SemanticsScope
                SemanticsKt.setTraversalOrder(semantics, 1.0f)
                SemanticsKt.hideFromAccessibility(semantics)
                result = Unit
            }

            9 -> {
                val semantics = obj as SemanticsScope
                SemanticsKt.setTraversalOrder(semantics, 2.0f)
                result = Unit
            }

            10 -> {
                val semantics = obj as SemanticsScope
                SemanticsKt.markAsHeading(semantics)
                SemanticsKt.setTraversalOrder(semantics, 3.0f)
                result = Unit
            }

            // Case 11 never casts its argument, so any value, including null, is accepted.
            11 -> {
                result = Unit
            }

            12, 13, 14 -> {
                val semantics = obj as SemanticsScope
                SemanticsKt.hideFromAccessibility(semantics)
                result = Unit
            }

            15 -> {
                val text = obj as String
                result = CharFilter.filter(text)
            }

            // Scans TextOption.entries in declaration order and keeps the first entry whose
            // toString equals the text. If no entry matches, the result is null rather than an
            // exception.
            16 -> {
                val text = obj as String
                var match: Any? = null
                for (entry in TextOption.entries) {
                    if ((entry as TextOption).toString() == text) {
                        match = entry
                        break
                    }
                }
                result = match as TextOption?
            }

            // The result is null when either params or its details is null.
            17 -> {
                val params = obj as ESimActivationParams?
                result = params?.details?.value
            }

            // DeviceCapabilities.update runs only when a Link is present, and the UI state records
            // that presence. For example, null gives ContractDetailUiState(false) and skips the
            // update.
            18 -> {
                val hasLink = (obj as Link?) != null
                if (hasLink) {
                    DeviceCapabilities.update()
                }
                result = ContractDetailUiState(hasLink)
            }

            // Only the first serializer in the list is used, so an empty list throws
            // IndexOutOfBoundsException.
            19 -> {
                val argSerializers = obj as List<*>
                val serializer = argSerializers[0] as TypeSerializer<*>
                result = GenericSerializer(serializer)
            }

            // Identity mapping: the argument is returned unchanged.
            20 -> {
                result = obj
            }

            // Each of the four slots follows the same rule: null gives null, false gives null
            // unless the saver is a NonNullValueSaver, and anything else goes through restore. For
            // example, [null, a, false, b] with a plain saver gives (null, restored a, null,
            // restored b). The list needs at least four elements.
            21 -> {
                val list = obj as List<Any?>
                val firstValue = list[0]
                val saver = SaverRegistry.styleSpanSaver
                val restore = saver.restore
                val firstStyle =
                    if (firstValue == false && (saver as Any?) !is NonNullValueSaver || firstValue == null) null else restore(firstValue) as TextStyleSpan
                val secondValue = list[1]
                val secondStyle =
                    if (secondValue == false && (saver as Any?) !is NonNullValueSaver || secondValue == null) null else restore(secondValue) as TextStyleSpan
                val thirdValue = list[2]
                val thirdStyle =
                    if (thirdValue == false && (saver as Any?) !is NonNullValueSaver || thirdValue == null) null else restore(thirdValue) as TextStyleSpan
                val fourthValue = list[3]
                val fourthStyle =
                    if (fourthValue == false && (saver as Any?) !is NonNullValueSaver || fourthValue == null) null else restore(fourthValue) as TextStyleSpan
                result = StyleSet(firstStyle, secondStyle, thirdStyle, fourthStyle)
            }

            // The ranges at index 1 are restored first and the text at index 0 is read after. A
            // null text throws at the !! when RichText is built.
            22 -> {
                val list = obj as List<Any?>
                val rangesValue = list[1]
                val saver = SaverRegistry.rangeListSaver
                val ranges =
                    if (rangesValue == false && (saver as Any?) !is NonNullValueSaver || rangesValue == null) null else saver.restore(rangesValue) as List<Any?>
                val textValue = list[0]
                val text = textValue as String?
                result = RichText(ranges, text!!)
            }

            23 -> {
                val mask = obj as Int
                result = DecorationFlags(mask)
            }

            // Any Number is accepted and converted, so [1, 2.5] gives 1.0f and 2.5f.
            24 -> {
                val list = obj as List<Number>
                val firstValue = list[0].toFloat()
                val secondValue = list[1].toFloat()
                result = GeometricTransform(firstValue, secondValue)
            }

            // Both units must restore to non-null values, or the !! throws. Their packed values
            // are then passed in list order, first and then second.
            25 -> {
                val list = obj as List<Any>
                val firstValue = list[0]
                val saver = SaverRegistry.sizeUnitSaver
                val firstUnit =
                    (if (firstValue == false && (saver as Any?) !is NonNullValueSaver || firstValue == null) null else saver.restore(firstValue) as SizeUnit)!!
                val secondValue = list[1]
                val secondUnit =
                    (if (secondValue == false && (saver as Any?) !is NonNullValueSaver || secondValue == null) null else saver.restore(secondValue) as SizeUnit)!!
                val secondPacked = secondUnit.packedValue
                val firstPacked = firstUnit.packedValue
                result = IndentSpec(firstPacked, secondPacked)
            }

            26 -> {
                val weight = obj as Int
                result = WeightValue(weight)
            }

            27 -> {
                val shift = obj as Float
                result = ShiftValue(shift)
            }

            // Both elements must be non-null Ints; RangePacking.pack receives start and end in
            // that order.
            28 -> {
                val list = obj as List<Any?>
                val start = list[0] as Int?
                val startValue = start!!.toInt()
                val end = list[1] as Int?
                val packed = RangePacking.pack(startValue, end!!)
                result = PackedRange(packed)
            }

            else -> {
                // Reached by every mappingId not listed above. It expects [color, holder, blur],
                // where color and holder restore to non-null values and blur is a non-null Float.
                val list = obj as List<Any>
                val colorRaw = list[0]
                val colorSaver = SaverRegistry.colorSaver
                val color =
                    (if (colorRaw == false && (colorSaver as Any?) !is NonNullValueSaver || colorRaw == null) null else colorSaver.restore(colorRaw) as ColorValue)!!
                val holderRaw = list[1]
                val holderSaver = SaverRegistry.holderSaver
                val holder =
                    (if (holderRaw == false && (holderSaver as Any?) !is NonNullValueSaver || holderRaw == null) null else holderSaver.restore(holderRaw) as Holder)!!
                val blurRaw = list[2]
                val blur = (blurRaw as Float?)!!.toFloat()
                val holderPacked = holder.packedValue
                val colorPacked = color.packedValue
                result = ShadowSpec(colorPacked, holderPacked, blur)
            }
        }
        return result
    }
}
