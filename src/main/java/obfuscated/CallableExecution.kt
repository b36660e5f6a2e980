/*
 * Runs a Callable directly inside a suspend function and returns its value.
 */
package obfuscated

import java.util.concurrent.Callable

internal suspend fun <T> callableExecution(callable: Callable<T>): T {
  return callable.call()
}
