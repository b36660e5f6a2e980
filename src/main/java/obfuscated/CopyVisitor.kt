/*
 * Handles one entry of a directory-tree copy. It first checks that the entry is not the same file
 * as the last path on stack, then asks onCopy what to do with the entry and its resolved
 * destination. The answer is turned into a FileVisitResult. Every exception, the loop error
 * included, goes to CopyHelper.handleError together with onFailure. All lateinit fields must be
 * set before the first invoke, or reading them throws.
 */
package obfuscated

import java.nio.file.FileVisitResult
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.attribute.BasicFileAttributes
import java.util.ArrayList

import kotlin.jvm.functions.Function3

internal class CopyVisitor protected constructor() : FunctionReferenceBase(
  0,
  null,
  null,
  null,
  0
), Function2<Path, BasicFileAttributes, FileVisitResult> {
  /**
   * Only its last element is read here; invoke never pushes or pops, so the caller must keep it in
   * step with the walk.
   */
  internal lateinit var stack: ArrayList<Path>
  internal lateinit var onCopy: Function3<CopyTypeSource, Path, Path, CopyOutcome>
  internal lateinit var source: Path
  internal lateinit var target: Path
  internal lateinit var targetNormalized: Path
  internal lateinit var onFailure: Function3<Path, Path, Exception, ErrorAction>

  override fun invoke(path: Path, attributes: BasicFileAttributes): FileVisitResult {
    try {
      // With an empty stack there is no parent to compare against, so both path validation and the
      // loop check are skipped.
      if (stack.isEmpty()) {
      } else {
        CopyHelper.validatePath(path)
        val parent: Path = stack.last()
        // Symbolic links are exempt. A non-link that is the same file as the last stacked path
        // ends this entry with the loop error.
        if (Files.isSymbolicLink(path) == false) {
          if (Files.isSameFile(
              path,
              parent
            ) != false
          ) {
            LoopErrors.prepare()
            throw LoopErrors.create(path.toString())
          }
        }
      }
      val copyType: CopyOutcome = onCopy(
        DefaultCopyTypeSource,
        path,
        CopyHelper.resolveDestination(source, target, targetNormalized, path)
      )
      return when (copyType) {
        CopyOutcome.CONTINUE -> FileVisitResult.CONTINUE
        CopyOutcome.SKIP_SUBTREE -> FileVisitResult.SKIP_SUBTREE
        CopyOutcome.TERMINATE -> FileVisitResult.TERMINATE
      }
    } catch (ex: Exception) {
      // After any failure, the visit result is whatever handleError decides from onFailure and the
      // paths.
      return CopyHelper.handleError(onFailure, source, target, targetNormalized, path, ex)
    }
  }
}
