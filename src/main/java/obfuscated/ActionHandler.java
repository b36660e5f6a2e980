/*
 * Declares a two-type-parameter handler that dispatches a Contracts.Action together with a
 * NextHandler.
 */
package obfuscated;

@InterfaceMarker
public interface ActionHandler<T, U> {
    void dispatch(Contracts.Action action, NextHandler handler);
}
