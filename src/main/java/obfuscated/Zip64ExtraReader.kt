/*
 * Extra-field callback for a zip entry that acts only on header id 1, the zip64 field, rejecting
 * it with IOException if it appears twice or its data is shorter than requiredZip64ExtraSize.
 */
package obfuscated

import java.io.IOException

internal class Zip64ExtraReader(
private val hasZip64Extra: ValueRefs.ReporterHolder, private val requiredZip64ExtraSize: Long, private val size: ValueRefs.LongHolder, private val thisReadEntry: ByteSource2, private val compressedSize: ValueRefs.LongHolder, private val offset: ValueRefs.LongHolder) : Function2<Int, Long, Unit> {
override fun invoke(headerId: Int, dataSize: Long) {
if (headerId == 1) {
if (hasZip64Extra.element) {
throw IOException("bad zip: zip64 extra repeated")
}
hasZip64Extra.element = true
if (dataSize < requiredZip64ExtraSize) {
throw IOException("bad zip: zip64 extra too short")
}
// Values are read in size, compressed size, offset order, and only for fields equal to 4294967295,
// so the order of these three steps must stay as it is.
size.element =  if (size.element == 4294967295L) thisReadEntry.readLong() else size.element
compressedSize.element =  if (compressedSize.element == 4294967295L) thisReadEntry.readLong() else
compressedSize.element
offset.element =  if (offset.element == 4294967295L) thisReadEntry.readLong() else offset.element
}
}
}
