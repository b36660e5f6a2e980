/*
 * Callable whose call returns UAirship.i().h(null), passing a null argument to h.
 */
package obfuscated;

import com.urbanairship.UAirship;

import java.util.concurrent.Callable;

class AirshipCallable implements Callable {
    @Override // java.util.concurrent.Callable
    public final Object call() {
        return UAirship.i().h(null);
    }
}
