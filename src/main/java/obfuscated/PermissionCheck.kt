/*
 * Adds two static extensions on i, each returning a call to d with values from i.b.
 */
package obfuscated

import com.urbanairship.i

@AnnotationD
object PermissionCheck {
    @JvmStatic
    fun i.isOptedInAndEnabled(): Boolean {
        return d(i.b.h, i.b.g)
    }

    @JvmStatic
    fun i.isOptedIn(): Boolean {
        return d(i.b.h)
    }
}
