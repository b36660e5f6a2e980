/*
 * Value type holding a clear and an encrypted byte array, compared, hashed and printed by array
 * content rather than by reference. The nested Builder collects both arrays through chained
 * setters, and build passes them to the constructor, which stores them as given without copying.
 */
package obfuscated;

import java.util.Arrays;

final class ExperimentIds extends ExperimentIdsBase {

    public final byte[] clearBlob;

    public final byte[] encryptedBlob;

    public ExperimentIds(byte[] bArr, byte[] bArr2) {
        this.clearBlob = bArr;
        this.encryptedBlob = bArr2;
    }

    @Override
    public final byte[] getClearBlob() {
        return this.clearBlob;
    }

    @Override
    public final byte[] getEncryptedBlob() {
        return this.encryptedBlob;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any ExperimentIdsBase may be equal. For another ExperimentIds the fields are read
        // directly, otherwise through the getters. Arrays.equals treats two null arrays as equal.
        if (obj instanceof ExperimentIdsBase) {
            ExperimentIdsBase experimentIdsBase = (ExperimentIdsBase) obj;
            boolean z = experimentIdsBase instanceof ExperimentIds;
            byte[] bArr = this.clearBlob;
            byte[] otherClear = z ? ((ExperimentIds) experimentIdsBase).clearBlob : experimentIdsBase.getClearBlob();
            if (Arrays.equals(bArr, otherClear)) {
                byte[] bArr2 = this.encryptedBlob;
                byte[] otherEncrypted = z ? ((ExperimentIds) experimentIdsBase).encryptedBlob : experimentIdsBase.getEncryptedBlob();
                if (Arrays.equals(bArr2, otherEncrypted)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes both content hashes with 1000003 in the same order equals checks them; a null
        // array hashes as 0.
        return ((Arrays.hashCode(this.clearBlob) ^ 1000003) * 1000003) ^ Arrays.hashCode(this.encryptedBlob);
    }

    @Override
    public final String toString() {
        return "ExperimentIds{clearBlob=" + Arrays.toString(this.clearBlob) + ", encryptedBlob=" + Arrays.toString(this.encryptedBlob) + "}";
    }

    public static final class Builder extends ExperimentIdsBase.Builder {
        public byte[] clearBlob;
        public byte[] encryptedBlob;

        /**
         * Fields that were never set stay null and are passed on as null.
         */
        @Override
        public final ExperimentIdsBase build() {
            return new ExperimentIds(clearBlob, encryptedBlob);
        }

        @Override
        public final ExperimentIdsBase.Builder setClearBlob(byte[] bArr) {
            clearBlob = bArr;
            return this;
        }

        @Override
        public final ExperimentIdsBase.Builder setEncryptedBlob(byte[] bArr) {
            encryptedBlob = bArr;
            return this;
        }
    }
}
