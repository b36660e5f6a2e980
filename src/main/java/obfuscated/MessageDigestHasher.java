/*
 * Feeds bytes into a MessageDigest and turns the final digest into a hash code, optionally cut to
 * a shorter length. The done flag makes each instance single-use: once hash2 has run, both hash2
 * and update throw IllegalStateException.
 */
package obfuscated;

import java.security.MessageDigest;
import java.util.Arrays;

final class MessageDigestHasher extends AbstractHasher
{
    public boolean done;
    public final MessageDigest digest;
    /**
     * Number of digest bytes to keep. For example, 4 keeps the first four bytes of a 32-byte
     * digest.
     */
    public final int truncatedLength;
    
    public MessageDigestHasher(final MessageDigest digest, final int truncatedLength) {
        this.digest = digest;
        this.truncatedLength = truncatedLength;
    }
    
    @Override
    public final HexBytes hash2() {
        if (!this.done) {
            // Set before the digest is computed, so the hasher counts as used even if the steps
            // below throw.
            this.done = true;
            final MessageDigest digest = this.digest;
            final int digestLength = ((MessageDigest)digest).getDigestLength();
            final int truncatedLength = this.truncatedLength;
            byte[] array;
            // When the lengths match, the digest array is used directly without copying.
            if (truncatedLength == digestLength) {
                array = ((MessageDigest)digest).digest();
            }
            else {
                array = Arrays.copyOf(((MessageDigest)digest).digest(), truncatedLength);
            }
            final char[] hexDigits = HexBytes.HEX_DIGITS;
            return new HashCodeImpl(array);
        }
        throw new IllegalStateException("Cannot re-use a Hasher after calling hash() on it");
    }
    
    @Override
    public final void update(final int n, final byte[] array) {
        if (!this.done) {
            // Adds only the first n bytes of array to the digest.
            this.digest.update(array, 0, n);
            return;
        }
        throw new IllegalStateException("Cannot re-use a Hasher after calling hash() on it");
    }
}
