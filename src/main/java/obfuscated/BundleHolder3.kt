/*
 * Final class extending Rm6 with itself as type argument, whose initializer constructs a Bundle.
 */
package obfuscated

import android.os.Bundle

@AQ6
public final class BundleHolder3() : Rm6<BundleHolder3>() {

    init {
        Bundle()
    }

}
