/*
 * Lets a request builder be passed wherever a Drawable-to-builder function is expected, and
 * forwards each drawable to a method on the builder held as the reference's receiver.
 */
package obfuscated

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference that hands a Drawable to its request builder.
 */
internal class DrawableRequestAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    (Drawable) -> RequestBuilder<Drawable> {
    /**
     * Generic types are erased, so this cast checks only for RequestBuilder and not its type
     * argument.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(drawable: Drawable): RequestBuilder<Drawable> {
        // A receiver that is not a RequestBuilder makes this cast throw ClassCastException.
        return (receiver as RequestBuilder<Drawable>).h(drawable)
    }
}
