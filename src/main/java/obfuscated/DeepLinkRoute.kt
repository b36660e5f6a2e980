/*
 * Names a Bundle as a TypedBundle route and adds a mutable holder for deep-link parts.
 */
package obfuscated

import android.net.Uri
import android.os.Bundle

class DeepLinkRoute(name: String, bundle: Bundle) : TypedBundle(
    name,
    bundle,
) {
    class DeepLinkBuilder {

        var scheme: String? = null
        var host: String? = null
        var path: String? = null
        /**
         * Unlike the parts that start as null, action and category start non-null.
         */
        var action: String? = ""
        var category: String? = ""
        var query: String? = null
        var uri: Uri? = null
    }

    class DeepLinkBuilderHelper private constructor()
}
