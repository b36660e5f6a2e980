package obfuscated

import android.util.Log

@DataClassAnnotation
class RemoveFromStackAction(val entry: BackStackEntry) : NavRequest(0) {
    override fun apply(state: BackStackState) {
        // The back stack is read before the entry is marked removed, and the new stack is built
        // from that earlier list.
        val list = state.backStack()
        if (Log.isLoggable("NavController", 3)) {
            Log.d("NavController", "Removing $entry from the back stack")
        }
        state.markRemoved(listOf(entry))
        // The minus operator drops only the first element equal to the entry.
        state.setBackStack(list - entry)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RemoveFromStackAction) {
            return false
        }
        return entry == other.entry
    }

    override fun hashCode(): Int {
        return entry.hashCode()
    }

    override fun toString(): String {
        return "RemoveFromStack(entry=$entry)"
    }
}
