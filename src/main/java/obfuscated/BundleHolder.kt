/*
 * Extends BaseBundleHolder, creates a Bundle during construction and declares an empty companion
 * object.
 */
package obfuscated

import android.os.Bundle

class BundleHolder() : BaseBundleHolder() {

    init {
        val sharedBundle = Bundle()
    }

    companion object;
}
