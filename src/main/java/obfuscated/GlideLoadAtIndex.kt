/*
 * Function reference bound to a Glide request builder. Invoking it with an Int calls g on that
 * builder and casts the result back to the builder type, so a receiver of another type fails with
 * ClassCastException.
 */
package obfuscated

import android.graphics.drawable.Drawable

internal class GlideLoadAtIndex(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceBase(arity, boundReceiver, owner, name, signature, flags),
    (Int) -> com.bumptech.glide.i<Drawable> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Int): com.bumptech.glide.i<Drawable> {
        return (receiver as com.bumptech.glide.i<Drawable>).g(value) as com.bumptech.glide.i<Drawable>
    }
}
