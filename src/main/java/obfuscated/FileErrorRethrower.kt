/*
 * Error handler for a pair of paths that rethrows the given exception unchanged.
 */
package obfuscated

import java.nio.file.Path

private object FileErrorRethrower : (Path, Path, Exception) -> Unit {
    override fun invoke(p1: Path, p2: Path, e: Exception): Unit {
        throw e
    }
}
