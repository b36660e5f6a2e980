/*
 * Zero-argument action that reports a fixed "credential manager unsupported" message to its stored
 * callback.
 */
package obfuscated

internal class CredentialUnsupportedCallback3(callback: gz1) : LambdaBase<Unit>(0), Function0<Unit> {
    private val callback: nz1<wy1, ry1> = callback

    override fun invoke() {
        callback.a(yy1("Your device doesn't support credential manager"))
    }
}
