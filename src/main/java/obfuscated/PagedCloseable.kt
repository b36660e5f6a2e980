/*
 * Abstract context element that is also Closeable; its companion is the key, matching elements
 * through a safe cast.
 */
package obfuscated

import java.io.Closeable

abstract class PagedCloseable : ContextElement(), Closeable {
    @ProtectedAnnotation
    companion object PagedCloseableFactory : ContextKey<ContextElement, PagedCloseable>(
        ContextElement.Key,
        { element -> element as? PagedCloseable }
    )
}
