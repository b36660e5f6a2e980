/*
 * A BundleRequest subtype that passes its key and Bundle unchanged to the base constructor.
 */
package obfuscated

import android.os.Bundle

class BundleHolder2(key: String, bundle: Bundle) : BundleRequest(key, bundle) {
    companion object
}
