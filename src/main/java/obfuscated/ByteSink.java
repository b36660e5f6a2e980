/*
 * Writes each byte array straight to the sink of the owner given first; the second owner is only
 * handed to the BytePipe base class.
 */
package obfuscated;

final class ByteSink extends BytePipe {
    public final ByteStreamOwner owner;

    public ByteSink(ByteStreamOwner rootMatcher, ByteStreamOwner parent) {
        super(parent);
        this.owner = rootMatcher;
    }

    @Override
    public final void writeBytes(byte[] bytes) {
        this.owner.sink.write(bytes);
    }
}
