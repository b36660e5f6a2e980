package obfuscated;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * Every call returns the same list instance it was built with, so later changes to that list show
 * in the result.
 */
class ListSupplier implements Function0 {
    public final ArrayList list;

    public ListSupplier(ArrayList arrayList) {
        this.list = arrayList;
    }

    @Override
    public final Object invoke() {
        int stableFlags = ConfigHolder.Defaults.stableFlags;
        return this.list;
    }
}
