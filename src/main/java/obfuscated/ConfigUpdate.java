/*
 * Value object wrapping the set of updated keys. Equality accepts any ConfigUpdateBase whose
 * getUpdatedKeys set is equal, so it compares by content across implementations.
 */
package obfuscated;

import java.util.HashSet;
import java.util.Set;

final class ConfigUpdate extends ConfigUpdateBase {
    public final HashSet updatedKeys;

    public ConfigUpdate(HashSet hashSet) {
        this.updatedKeys = hashSet;
    }

    @Override // obfuscated.ConfigUpdateBase
    public final Set getUpdatedKeys() {
        return this.updatedKeys;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ConfigUpdateBase) {
            return this.updatedKeys.equals(((ConfigUpdateBase) obj).getUpdatedKeys());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR with 1000003 keeps this consistent with equals, because equal key sets give equal
        // set hashes.
        return this.updatedKeys.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ConfigUpdate{updatedKeys=" + this.updatedKeys + "}";
    }
}
