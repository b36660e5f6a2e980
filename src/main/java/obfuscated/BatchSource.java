/*
 * Concrete BatchLoader whose methods are all final except loadBatch, so a subclass can replace
 * only how a batch is loaded into the given list.
 */
package obfuscated;

import java.util.ArrayList;

public class BatchSource implements BatchLoader {
    @Override
    public final void seekTo(int i) {
        throw null;
    }

    @Override
    public BatchResult loadBatch(ArrayList arrayList, int i, int i2) {
        throw null;
    }

    @Override
    public final BatchResult loadRange(int i, int i2) {
        throw null;
    }

    @Override
    public final void reset() {
        throw null;
    }

    @Override
    public final void release() {
        throw null;
    }
}
