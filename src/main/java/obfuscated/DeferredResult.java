/*
 * Merges Future and Completable into one interface over the same result type R.
 */
package obfuscated;

import java.util.concurrent.Future;

public interface DeferredResult<R> extends Future<R>, Completable<R> {
}
