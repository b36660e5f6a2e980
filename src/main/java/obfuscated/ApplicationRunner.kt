/*
 * Resolves an Application from ComponentContainer and runs its runWithApplicationTask on
 * IoDispatchers, suspending the caller until that task returns.
 */
package obfuscated

import android.app.Application
import kotlinx.coroutines.withContext

object ApplicationRunner {

    suspend fun runWithApplication(path: String, number: Int?, number1: Int?) =
        runWithApplication(path, ComponentContainer.resolve(), number, number1)

    private suspend fun runWithApplication(path: String, application: Application, number: Int?, number1: Int?) =
        withContext(IoDispatchers) {
            application.runWithApplicationTask(path, number, number1)
        }
}
