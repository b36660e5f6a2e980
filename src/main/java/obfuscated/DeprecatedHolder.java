/*
 * Deprecated holder types that only their own code can construct; only Item has a public
 * constructor.
 */
package obfuscated;

@Deprecated
public final class DeprecatedHolder {

    private DeprecatedHolder() {}

    @Deprecated
    public static final class NestedHolder {
        private NestedHolder() {
            new Item();
        }

        public static class Item {
            public Item() {}
        }
    }
}
