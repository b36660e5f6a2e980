/*
 * An AsyncWork whose start returns qj3.g(null) unchanged.
 */
package obfuscated;

public final class EmptyFlowSource extends AsyncWork {
    @Override // obfuscated.AsyncWork
    public final kw4 start() {
        return qj3.g(null);
    }
}
