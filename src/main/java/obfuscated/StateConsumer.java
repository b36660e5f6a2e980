/*
 * Single-method callback that receives the state as a plain Object rather than as StateT.
 */
package obfuscated;

public interface StateConsumer<StateT> {

    void accept(Object state);
}
