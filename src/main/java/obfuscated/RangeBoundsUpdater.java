/*
 * A Kotlin callback that updates a shared start/end pair of IntCell values each time it is called
 * with a RangedElement. Both mode values update the cells the same way, and every call returns an
 * empty string.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

public final class RangeBoundsUpdater implements Function1 {
    public final int mode;
    public final RefHolder.IntCell start;
    public final RefHolder.IntCell end;

    public RangeBoundsUpdater(RefHolder.IntCell start, RefHolder.IntCell end, int mode) {
        this.mode = mode;
        this.start = start;
        this.end = end;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        Object obj;
        switch (this.mode) {
            case 0:
                RangedElement element = (RangedElement) it;
                RangeBoundsFinder finder = RangeBoundsFinder.INSTANCE;
                // A start of -1 means unset, so only the first element to arrive sets it and later
                // elements leave it unchanged.
                if (this.start.element == -1) {
                    this.start.element = element.range().start;
                }
                // End is exclusive and is overwritten by the latest element. For example, ranges
                // 3..5 then 7..9 give a start of 3 and an end of 10.
                this.end.element = element.range().end + 1;
                obj = "";
                break;
            default:
                RangedElement element2 = (RangedElement) it;
                RangeBoundsFinder finder2 = RangeBoundsFinder.INSTANCE;
                if (this.start.element == -1) {
                    this.start.element = element2.range().start;
                }
                this.end.element = element2.range().end + 1;
                obj = "";
                break;
        }
        return obj;
    }
}
