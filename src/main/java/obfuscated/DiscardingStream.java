/*
 * BaseStream subclass that overrides finalize with an empty body, so no cleanup runs at garbage
 * collection.
 */
package obfuscated;

public final class DiscardingStream extends BaseStream {

    @Override // obfuscated.BaseStream
    public final void close() {
        throw null;
    }

    @Override // java.lang.Object
    public final void finalize() {
    }
}
