/*
 * Adds isTerminal: true for a done state or an active unit whose run state is FINISHED, and false
 * for no state or a running unit.
 */
package obfuscated

/**
 * Whether this [WorkState] has reached a terminal state.
 */
val WorkState.isTerminal
    get(): Boolean =
        when (val state = status) {
            is WorkState.Status.WorkStateNone -> false
            is WorkState.Status.WorkStateActive ->
                when (state.workUnit.runState) {
                    RunState.FINISHED -> true
                    RunState.RUNNING -> false
                }
            is WorkState.Status.WorkStateDone -> true
        }
