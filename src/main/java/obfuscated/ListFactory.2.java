package obfuscated;

import java.util.ArrayList;
import java.util.List;

class ListFactory implements ObjectPools.Factory<List<Object>> {

    public ListFactory() {
    }

    /**
     * Returns a new empty ArrayList on every call, never a shared one.
     */
    @Override
    public final List<Object> create() {
        return new ArrayList<>();
    }
}
