/*
 * Holds a package name, its optional signing info and a certificate string. Construction throws
 * IllegalArgumentException when the name is empty.
 */
package obfuscated

import android.content.pm.SigningInfo

@CompiledMarker
class PackageSigningInfo(
    val packageName: String,
    val signingInfo: SigningInfo?,
    val certificate: String
) {
    init {
        require(packageName.isNotEmpty()) {
            "packageName must not be empty"
        }
    }

    companion object

    @NestedMarker
    class Singleton
}
