/*
 * Generic interface with no methods. Its HOLDER constant points to the LazyHolder singleton, which
 * also carries a shared EMPTY_VALUE built from CollectionsKtHelper.empty().
 */
package obfuscated;

public interface LazyValue<T> {

    final class LazyHolder {

        public static final LazyHolder INSTANCE = new LazyHolder();
        public static final EmptyValue EMPTY_VALUE = new EmptyValue(CollectionsKtHelper.empty());

        private LazyHolder() {
        }
    }

    LazyValue.LazyHolder HOLDER = LazyValue.LazyHolder.INSTANCE;
}
