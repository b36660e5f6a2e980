/*
 * A file-tree visitor whose directory and file callbacks both throw NullPointerException, so a
 * walk using it ends with that exception at the first entry it reaches, whether that is a
 * directory or a file.
 */
package obfuscated

import java.nio.file.FileVisitResult
import java.nio.file.Path
import java.nio.file.SimpleFileVisitor
import java.nio.file.attribute.BasicFileAttributes

@GeneratedMarker
internal class ThrowingFileVisitor : SimpleFileVisitor<Path>() {

    override fun preVisitDirectory(dir: Path, attrs: BasicFileAttributes): FileVisitResult {
        attrs.fileKey()
        throw NullPointerException()
    }

    override fun visitFile(file: Path, attrs: BasicFileAttributes): FileVisitResult {
        throw NullPointerException()
    }
}
