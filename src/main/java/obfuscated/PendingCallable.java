/*
 * Callable with no state and no constructor arguments, returning an Object.
 */
package obfuscated;

import java.util.concurrent.Callable;

class PendingCallable implements Callable {

    @Override
    public final Object call() {
        throw null;
    }
}
