/*
 * Width-side methods answer from the delegate's height-side methods and the reverse, while
 * getRange and canSwapWidthHeight pass straight through.
 */
package obfuscated;

import android.util.Range;

// Presents the wrapped info with width and height swapped.
public class RangeDelegate implements SizeRangeInfo {
    public final SizeRangeInfo delegate;

    public RangeDelegate(SizeRangeInfo info) {
        // The wrapped info must report that swapping is allowed, and the argument check rejects it
        // otherwise.
        Preconditions4.checkArgument(info.canSwapWidthHeight());
        this.delegate = info;
    }

    @Override
    public final int getWidthAlignment() {
        return this.delegate.getHeightAlignment();
    }

    @Override
    public final Range getRange() {
        // Returned unswapped, unlike the width and height queries.
        return this.delegate.getRange();
    }

    @Override
    public final boolean canSwapWidthHeight() {
        return this.delegate.canSwapWidthHeight();
    }

    @Override
    public final Range getSupportedWidthsFor(int i) {
        return this.delegate.getSupportedHeightsFor(i);
    }

    @Override
    public final Range getSupportedHeightsFor(int i) {
        return this.delegate.getSupportedWidthsFor(i);
    }

    @Override
    public final int getHeightAlignment() {
        return this.delegate.getWidthAlignment();
    }

    @Override
    public final Range getSupportedWidths() {
        return this.delegate.getSupportedHeights();
    }

    @Override
    public final boolean isSizeSupported(int i, int i2) {
        // The arguments are reversed, so isSizeSupported(1080, 1920) asks the delegate about width
        // 1920 and height 1080.
        return this.delegate.isSizeSupported(i2, i);
    }

    @Override
    public final Range getSupportedHeights() {
        return this.delegate.getSupportedWidths();
    }
}
