/*
 * Defines FlowState with two sub-interfaces: one exposes a state and payload, one can complete.
 */
package obfuscated

interface FlowState {

    interface Resultable : FlowState {
        val state: WorkState
        val payload: Any?
    }

    interface Completable : FlowState {
        fun complete()
    }
}
