/*
 * Implements ProxyContract for a state and side-effect pair by holding a ListenerRegistry
 * delegate.
 */
package obfuscated

class ProxyHolder<State, SideEffect>(
    scope: ProxyScope,
    val delegate: ListenerRegistry<State, SideEffect>
) : ProxyContract<State, SideEffect>
