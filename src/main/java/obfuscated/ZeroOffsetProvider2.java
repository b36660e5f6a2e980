/*
 * OffsetSource whose getOffset always returns zero.
 */
package obfuscated;

class ZeroOffsetProvider2 implements OffsetSource {
    ZeroOffsetProvider2() {
    }

    @Override // obfuscated.OffsetSource
    public final long getOffset() {
        return 0;
    }
}
