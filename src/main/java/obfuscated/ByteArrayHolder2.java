/*
 * Any two instances of exactly this class compare equal, because equals compares null arrays,
 * which Arrays.equals treats as equal. hashCode returns Arrays.hashCode(null), which is 0.
 */
package obfuscated;

import java.util.Arrays;

final class ByteArrayHolder2 {

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ByteArrayHolder2.class != obj.getClass()) {
            return false;
        }
        ByteArrayHolder2 byteArrayHolder2 = (ByteArrayHolder2) obj;
        return Arrays.equals((byte[]) null, (byte[]) null);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode((byte[]) null);
    }
}
