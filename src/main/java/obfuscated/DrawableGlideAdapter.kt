/*
 * Bound function reference that turns a Drawable into a Glide RequestBuilder by passing it to the
 * receiver's n method.
 */
package obfuscated

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder

internal class DrawableGlideAdapter(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceBase(arity, receiver, owner, name, signature, flags), Function1<Drawable, RequestBuilder<Drawable>> {
    override fun invoke(p0: Drawable): RequestBuilder<Drawable> {
        // A receiver that is not a RequestBuilder makes this cast throw ClassCastException.
        return (receiver as RequestBuilder<Drawable>).n(p0)
    }
}
