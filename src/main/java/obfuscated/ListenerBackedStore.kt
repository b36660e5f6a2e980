package obfuscated

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Keeps the current state and the registered listeners; starts listening on the main dispatcher when created.
 */
class ListenerBackedStore(initialState: ListenerState) {
    private val _state = MutableStateFlow(initialState)
    val state: StateFlow<ListenerState> = _state

    private val listeners = CopyOnWriteArrayList<Any>()

    var started = false

    init {
        // The scope is not kept, so this class cannot cancel the launched work. SupervisorJob
        // stops one failing child from cancelling others.
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            // Receives the constructor state, not any later value of _state.
            startListeners(initialState)
        }
    }
}
