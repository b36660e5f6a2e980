/*
 * Implements ResultCallback4 for results of any Object type through onResult.
 */
package obfuscated;

class NoOpConsumer3 implements ResultCallback4<Object> {
    @Override
    public final void onResult(Object t) {
        throw null;
    }
}
