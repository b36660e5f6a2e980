/*
 * Each invocation wraps a new ConnectionDataConfigCoroutine, which resets and refreshes the
 * selected contract, and returns the Completable built by coroutineToRx from it and us1.a.
 */
package de.talvovio.meincongstar.features.connectiondata

import obfuscated.us1
import rx.Completable
import unnamed.coroutineToRx

class ConnectionDataConfigLauncher(
    private val repository: ConnectionDataRepository,
) : (Unit) -> Completable {

    override fun invoke(unit: Unit): Completable {
        return coroutineToRx(
            ConnectionDataConfigCoroutine(
                repository
            ),
            us1.a
        )
    }
}
