/*
 * Turns a list into a no-argument function that returns that same list instance on every call, not
 * a copy.
 */
package obfuscated;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

class ListSupplier implements Function0 {
    public final ArrayList list;

    public ListSupplier(ArrayList arrayList) {
        this.list = arrayList;
    }

    @Override
    public final Object invoke() {
        return this.list;
    }
}
