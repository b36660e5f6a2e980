/*
 * Compares two Bundles key by key, recursing into nested Bundles, and hashes a Bundle the same
 * way. Two null Bundles are equal, and one null Bundle is never equal to a non-null one.
 */
package obfuscated

import android.os.Bundle

@AnnotationD
object BundleEquality {
    fun bundlesEqual(bundle1: Bundle?, bundle2: Bundle?): Boolean {
            return if (bundle1 != null && bundle2 != null) {
                if (bundle1.size() != bundle2.size()) return false
                // With equal sizes, containment in one direction means the key sets are the same.
                if (!(bundle1.keySet() ?: emptySet()).containsAll(bundle2.keySet() ?: emptySet())) return false
                for (key in bundle1.keySet() ?: emptySet()) {
                    val val1 = bundle1.get(key)
                    val val2 = bundle2.get(key)

                    if (val1 is Bundle && val2 is Bundle) {
                        if (!bundlesEqual(val1, val2)) return false
                    } else {
                        // Uses equals, so arrays and other types without value equality compare by
                        // identity.
                        if (val1 != val2) return false
                    }
                }
                true
            } else if (
                (bundle1 == null && bundle2 != null)
            ) {
                false
            } else if (bundle1 == null){
                // Only reached when both Bundles are null.
                true
            } else {
                false
            }
        }

        fun bundleHashCode(bundle: Bundle): Int {
            var result = 1
            for (key in bundle.keySet() ?: emptySet()) {
                result = 31 * result + key.hashCode()
                val value = bundle.get(key)
                // Example: a single key "a" mapped to null gives 31*1+97 = 128, then 31*128+0 =
                // 3968.
                result = 31 * result + when (value) {
                    is Bundle -> bundleHashCode(value)
                    else -> value?.hashCode() ?: 0
                }
            }
            return result
        }
}
