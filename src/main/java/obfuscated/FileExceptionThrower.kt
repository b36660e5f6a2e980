/*
 * File error handler that rethrows every IOException it receives, so it never returns an
 * OnErrorAction.
 */
package obfuscated

import java.io.File
import java.io.IOException

private object FileExceptionThrower : (File, IOException) -> OnErrorAction {
    override fun invoke(file: File, exception: IOException): OnErrorAction {
        throw exception
    }
}
