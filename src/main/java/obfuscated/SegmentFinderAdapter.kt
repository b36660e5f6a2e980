/*
 * Adapts a WhitespaceScanner to Android's SegmentFinder. Each of the four boundary queries for an
 * offset is forwarded to one of the scanner's mapping methods.
 */
package obfuscated

import android.text.SegmentFinder

public class SegmentFinderAdapter(public val boundaries: WhitespaceScanner) : SegmentFinder() {
    public override fun nextStartBoundary(offset: Int): Int = boundaries.mapFirstIndex(offset)

    public override fun nextEndBoundary(offset: Int): Int = boundaries.mapFourthIndex(offset)

    public override fun previousStartBoundary(offset: Int): Int = boundaries.mapThirdIndex(offset)

    public override fun previousEndBoundary(offset: Int): Int = boundaries.mapSecondIndex(offset)
}
