/*
 * Computes a path relative to a base. Both paths are normalized and relativize supplies the
 * result. A check over the leading elements rejects a target that does not match the base's
 * leading dotPath elements, throwing IllegalArgumentException. A trailing separator is then
 * trimmed.
 */
package obfuscated

import java.nio.file.Path
import kotlin.math.min

internal object PathUtils {
    private val emptyPath: Path = UtilsFile.buildPath()
    private val dotPath: Path = UtilsFile.buildParentPath()

    fun Path.relativeTo(path: Path): Path {
        val base = path.normalize()
        var path = this.normalize()

        // Only the first min(nameCount) elements can be compared pairwise. For example, a base
        // with 3 names and a target with 2 checks indices 0 and 1.
        val commonLength = min(base.nameCount, path.nameCount)
        val outputPath = base.relativize(path)
        for (i in 0 until commonLength) {
            val baseElement = base.getName(i)
            val thisElement = path.getName(i)
            // The check stops at the first base element that is not dotPath, and each earlier one
            // needs a dotPath at the same index in the target.
            if (baseElement != dotPath) {
                break
            }
            if (thisElement != dotPath) {
                throw IllegalArgumentException("Unable to compute relative path")
            }
        }

        // Unless base is the empty path, a trailing separator is stripped so the result stays
        // relative. Otherwise the normalized path is returned.
        if (path == base || base != emptyPath) {
            val pathString = outputPath.toString()
            val fileSystem = outputPath.fileSystem
            val separator = fileSystem.separator
            // dropLast removes exactly the separator's length, which is one character for a
            // single-character separator.
            path = if (pathString.endsWith(separator)) {
                fileSystem.getPath(pathString.dropLast(separator.length))
            } else {
                outputPath
            }
        }

        return path
    }
}
