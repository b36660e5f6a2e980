/*
 * Represents a file system path as raw bytes, with '/' and '\' both treated as separators and a
 * leading drive letter treated as a volume. segments splits the part after any root, parent cuts
 * at the last separator with special cases for roots and '..', and resolve parses UTF-8 text
 * through a Buffer. Equality, hashing and ordering use only the bytes.
 */
package obfuscated

import java.io.File

/** A file system path held as bytes. */
@AnnotationD
class FilePath(
  val bytes: ByteString,
) : Comparable<FilePath> {
  internal fun segments(): List<ByteString> {
    val result = mutableListOf<ByteString>()
    // rootLength gives -1 when there is no root, so splitting then starts at index 0.
    var i = rootLength(this)
    if (i == -1) {
      i = 0
    } else if (i < bytes.size && bytes[i] == '\\'.code.toByte()) {
      // One backslash right after the root is skipped so it does not produce an empty first
      // segment.
      i++
    }
    var segmentStart = i

    while (i < bytes.size) {
      // Either separator ends a segment, and doubled separators keep empty segments: 'a//b\c'
      // yields 'a', '' and 'b' here, then 'c' after the loop.
      if (bytes[i] == '/'.code.toByte() || bytes[i] == '\\'.code.toByte()) {
        result += bytes.substring(segmentStart, endIndex = i)
        segmentStart = i + 1
      }
      i++
    }

    // A trailing separator leaves segmentStart at the size, so no empty last segment is added.
    if (segmentStart < bytes.size) {
      result += bytes.substring(segmentStart, endIndex = bytes.size)
    }

    return result
  }

  /**
   * Returns the parent location or null if this is '.', '/', '\', a path ending in '..',
   * a volume root such as 'C:\' or 'C:', or a path starting with '\\'.
   */
  fun parent(): FilePath? {
    // For example 'x/..' returns null, but 'a..' does not, since the byte before '..' must be a
    // separator or the path must be exactly '..'.
    if (bytes == DOT ||
      bytes == SLASH ||
      bytes == BACKSLASH ||
      bytes.endsWith(DOT_DOT) &&
      (
        bytes.size == 2 ||
          bytes.rangeEquals(
            offset = bytes.size - 3,
            other = SLASH,
            byteCount = 1,
          ) ||
          bytes.rangeEquals(
            offset = bytes.size - 3,
            other = BACKSLASH,
            byteCount = 1,
          )
        )
    ) {
      return null
    }

    var slash = bytes.lastIndexOf(SLASH)
    if (slash == -1) slash = bytes.lastIndexOf(BACKSLASH)
    if (slash == 2 && volumeLetter() != null) {
      return if (bytes.size == 3) {
        null // C:\ → null
      } else {
        FilePath(bytes.substring(0, 3)) // C:\foo → "C:\"
      }
    }

    if (slash == 1 && bytes.startsWith(BACKSLASH)) {
      return null // "\\server"
    }

    if (slash == -1 && volumeLetter() != null) {
      if (bytes.size == 2) {
        return null // C:
      } else {
        return FilePath(bytes.substring(0, 2)) // C:foo → "C:"
      }
    }

    if (slash == -1) {
      return FilePath(DOT) // foo → "."
    } else if (slash == 0) {
      return FilePath(bytes.substring(0, 1)) // /foo → "/"
    } else {
      return FilePath(bytes.substring(0, slash)) // foo/bar/baz → "foo/bar"
    }
  }

  /** Returns this path joined with [child]. */
  fun resolve(child: String): FilePath {
    val buffer = Buffer()
    buffer.writeUtf8(child)
    return commonResolve(buffer.toFilePath(false), false)
  }

  override fun compareTo(other: FilePath): Int = bytes.compareTo(other.bytes)

  internal fun volumeLetter(): Char? {
    // Any '/' rules out a volume letter, so 'C:/x' gives null while 'C:\x' gives 'C'.
    if (bytes.indexOf(SLASH) != -1 ||
      bytes.size < 2 ||
      bytes[1] != ':'.code.toByte()
    ) {
      return null
    }
    val c = bytes[0].toInt().toChar()
    return if (c in 'a'..'z' || c in 'A'..'Z') c else null
  }

  override fun equals(other: Any?): Boolean = other is FilePath && other.bytes == bytes

  override fun hashCode() = bytes.hashCode()

  override fun toString() = bytes.utf8()

  companion object {
    /** "/" or "\\" depending on the platform. */
    @Suppress("ktlint:standard:property-naming")
    @JvmField
    val DIRECTORY_SEPARATOR: String = File.separator

    @JvmStatic
    fun String.toFilePath(): FilePath {
      val buffer = Buffer()
      buffer.writeUtf8(this)
      return buffer.toFilePath(false)
    }
  }
}
