/*
 * Orders android.util.Size values by pixel area; descending is always false here, so the smallest
 * area comes first.
 */
package obfuscated;

import android.util.Size;

import java.util.Comparator;

public final class SizeAreaComparator implements Comparator {
    public final boolean descending;

    public SizeAreaComparator() {
        descending = false;
    }

    public final int compare(Object obj, Object obj2) {
        Size size = (Size) obj;
        Size size2 = (Size) obj2;
        // Widths are widened to long before multiplying, so large areas do not overflow int; for
        // 4000x3000 against 1920x1080 this gives 12000000 minus 2073600, and signum returns 1.
        int signum = Long.signum(((long) size.getWidth()) * size.getHeight() - ((long) size2.getWidth()) * size2.getHeight());
        return this.descending ? signum * -1 : signum;
    }
}
