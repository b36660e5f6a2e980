/*
 * Error handler for an operation on a source and a target path; it rethrows the given exception
 * and never returns a FileVisitResult.
 */
package obfuscated

import java.nio.file.FileVisitResult
import java.nio.file.Path

/**
 * Rethrows [Exception]s.
 */
private object PathExceptionThrower : (Path, Path, Exception) -> FileVisitResult {
    override fun invoke(source: Path, target: Path, exception: Exception): FileVisitResult {
        throw exception
    }
}
