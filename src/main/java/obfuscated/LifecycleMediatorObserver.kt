/*
 * Startable that launches MediatorStartTask for this source and mediator on
 * Dispatchers.Main.immediate. That dispatcher runs the task at once when start is called on the
 * main thread.
 */
package obfuscated

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LifecycleMediatorObserver(
    val source: LiveData<*>,
    val mediator: SourceMediator
) : Startable {
    var started: Boolean = false

    override fun start() {
        CoroutineScope(Dispatchers.Main.immediate).launch(block = MediatorStartTask(this, null))
    }

}
