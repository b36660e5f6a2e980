/*
 * Helpers for a recursive directory copy. They reject dot-only entry names, map a source path to
 * its place under the target root while refusing results outside that root, and turn an error
 * callback's choice into a file-tree walk result.
 */
package obfuscated

import java.nio.file.FileVisitResult
import java.nio.file.Path

@GeneratedMarker
internal open class RecursiveCopyUtils {

    companion object {

        @Throws(IllegalEntryNameException::class)
        @JvmStatic
        fun validateEntryName(path: Path) {
            val illegalFileNames = setOf("..", ".", "./", "../", ".\\", "..\\")
            // Only the last name element is checked, so a dot name earlier in the path passes this
            // test.
            val fileName = path.fileName?.toString().orEmpty()
            if (fileName in illegalFileNames)
                throw IllegalEntryNameException(path, null, null)
        }

        @JvmStatic
        fun resolveTarget(
            baseSource: Path,
            baseTarget: Path,
            normalizedBaseTarget: Path,
            thisSource: Path
        ): Path {
            val subPath = try {
                PathUtils.relativeTo(thisSource, baseSource)
            } catch (e: IllegalArgumentException) {
                throw IllegalArgumentException(
                    "${e.message}\nthis path: $thisSource\nbase path: $baseSource",
                    e
                )
            }

            // The relative part is resolved as a string, so the target's own file system parses it
            // even if the source uses another one.
            val thisTarget = baseTarget.resolve(subPath.toString())
            val normalizedThisTarget = thisTarget.normalize()

            // Containment is checked on the normalized form: a subpath x/../../y under /t
            // normalizes to /y and is refused. The caller must pass baseTarget already normalized.
            if (!normalizedThisTarget.startsWith(normalizedBaseTarget))
                throw IllegalEntryNameException(
                    thisSource,
                    thisTarget,
                    "Copying files to outside the specified target directory is prohibited. " +
                            "The directory being recursively copied might contain an entry with an illegal name."
                )

            return thisTarget
        }

        @JvmStatic
        fun handleError(
            onError: (source: Path, target: Path, exception: Exception) -> CopyErrorAction,
            baseSource: Path,
            baseTarget: Path,
            normalizedBaseTarget: Path,
            thisSource: Path,
            exception: Exception
        ): FileVisitResult {
            // Resolving the target here can itself throw, so an entry outside the target root
            // fails in this handler before onError is called.
            val result = onError(
                thisSource,
                resolveTarget(baseSource, baseTarget, normalizedBaseTarget, thisSource),
                exception
            )

            return when (result) {
                CopyErrorAction.SKIP_SUBTREE -> FileVisitResult.SKIP_SUBTREE
                CopyErrorAction.TERMINATE -> FileVisitResult.TERMINATE
            }
        }

    }

}
