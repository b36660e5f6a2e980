/*
 * No-argument function holding an owner and an integer id. In invoke, case 0 leaves the switch and
 * the default returns directly, but both routes return owner.U(), so every id gives the same
 * result.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

public final class ResultSupplier2 implements Function0 {
    public final int $id;
    public final androidx.compose.runtime.b owner;

    public ResultSupplier2(androidx.compose.runtime.b owner, int id) {
        this.$id = id;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            default: {
                return this.owner.U();
            }
            case 0: 
        }
        return this.owner.U();
    }
}
