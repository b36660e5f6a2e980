/*
 * Returns its i<Drawable> argument unchanged; INSTANCE provides one shared copy of this identity
 * function.
 */
package obfuscated

import android.graphics.drawable.Drawable

internal class IdentityRequestBuilderFunction : (
    com.bumptech.glide.i<Drawable>
) -> com.bumptech.glide.i<Drawable> {
    override fun invoke(
        req: com.bumptech.glide.i<Drawable>
    ) = req
    companion object {
        val INSTANCE = IdentityRequestBuilderFunction()
    }
}
