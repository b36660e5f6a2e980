/*
 * Deprecated abstract base whose isEnabled and dispose throw UnsupportedOperationException unless
 * a subclass overrides them.
 */
package obfuscated;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

@Deprecated
public abstract class LegacyBase2 {
    /**
     * Backed by a WeakHashMap, so membership does not stop elements from being garbage collected.
     */
    public static final Set weakSet;

    static {
        weakSet = Collections.newSetFromMap(new WeakHashMap());
    }

    public boolean isEnabled() {
        throw new UnsupportedOperationException();
    }

    public void dispose() {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public static final class Params {
    }

    @Deprecated
    public interface Callbacks extends CallbacksBase {
    }

    @Deprecated
    public interface Listener extends ListenerBase {
    }
}
