/*
 * Declares an Executor subtype that adds no methods of its own.
 */
package obfuscated;

import java.util.concurrent.Executor;

public interface ExecutorContract extends Executor {
}
