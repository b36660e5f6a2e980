/*
 * Interface exposing a State and a Repository; its Holder singleton offers a shared
 * DefaultStateProvider built on Repository.Companion.INSTANCE.
 */
package obfuscated;

public interface StateProvider extends StateBase {
    public static final Holder HOLDER = Holder.INSTANCE;

    State getState();

    Repository getRepository();

    public static final class Holder {
        public static final Holder INSTANCE = new Holder();
        public static final DefaultStateProvider DEFAULT_STORE = new DefaultStateProvider(Repository.Companion.INSTANCE);

        private Holder() {
        }
    }
}
