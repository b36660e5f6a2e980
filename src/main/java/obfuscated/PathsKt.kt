/*
 * Resolves and normalizes file paths held as UTF-8 bytes, with slash or backslash separators,
 * drive letters and UNC roots. resolve returns a rooted or volume-naming child unchanged;
 * otherwise it joins parent and child with a separator taken from the parent, the child or the
 * platform default, and hands the joined buffer to normalizeSegments. That function consumes the
 * buffer, writes the root, then keeps names while dropping '.', empty names and, where allowed,
 * '..'.
 */
package obfuscated

import okio.Buffer
import obfuscated.ByteString
import obfuscated.ByteString.Companion.encodeUtf8

/**
 * Separators and dot names as UTF-8 byte strings, so they compare directly against raw path bytes,
 * and DIRECTORY_SEPARATORS lets indexOfElement find either separator.
 */
internal val SLASH = "/".encodeUtf8()

internal val BACKSLASH = "\\".encodeUtf8()

internal val DIRECTORY_SEPARATORS = "/\\".encodeUtf8()

internal val DOT = ".".encodeUtf8()

internal val DOT_DOT = "..".encodeUtf8()

/** Returns -1 if there is no path root. */
internal fun FilePath.resolveRootLength(): Int =
    when {
        bytes.size == 0 -> -1

        // "/a/b".
        bytes[0] == '/'.code.toByte() -> 1

        bytes[0] == '\\'.code.toByte() -> {
            when {
                // "\\host\share\a\b".
                ((bytes.size > 2) && (bytes[1] == '\\'.code.toByte())) -> {
                    // For "\\host\share" the root ends at the backslash after the host, length 6;
                    // with no later backslash the whole path is root.
                    val uncRemainder = bytes.indexOf(BACKSLASH, 2)
                    when (uncRemainder) {
                        -1 -> bytes.size
                        else -> uncRemainder
                    }
                }

                // "\a\b".
                else -> 1
            }
        }

        // A drive root needs letter, colon and backslash: "C:\foo" gives 3, while "C:foo" falls
        // through to -1.
        bytes.size > 2 && bytes[1] == ':'.code.toByte() && bytes[2] == '\\'.code.toByte() ->

            when (bytes[0].toInt().toChar()) {
                in 'a'..'z', in 'A'..'Z' -> 3 // "C:\foo\bar".
                else -> -1
            }

        else -> -1
    }

/** Returns [child] resolved against this path. */
internal fun FilePath.resolve(
    child: FilePath,
    normalize: Boolean,
): FilePath {
    when (child.resolveRootLength()) {
        // Child is relative.
        -1 -> Unit

        // Child is rooted.
        else -> return child
    }

    when (child.volumeLetter()) {
        // Child names no volume.
        null -> Unit

        // Child names a volume.
        else -> return child
    }

    // The parent's separator wins: parent "a\b" with child "c" resolves to "a\b\c".
    val slash =
        findRootSeparator(
            this,
        ) ?: findRootSeparator(child) ?: stringToSeparator(FilePath.DIRECTORY_SEPARATOR)

    val resolved = Buffer()
    resolved.write(bytes)

    // An empty parent gets no separator, so "c" resolved against an empty path stays "c" instead
    // of becoming rooted.
    if (resolved.size > 0L) {
        resolved.write(slash)
    }

    resolved.write(child.bytes)

    return normalizeSegments(resolved, normalize)
}

// Returns the directory separator used in `path`, or `null` if there is none. This prefers `/`.
internal fun findRootSeparator(path: FilePath): ByteString? =
    when {
        path.bytes.indexOf(SLASH) != -1 -> SLASH
        path.bytes.indexOf(BACKSLASH) != -1 -> BACKSLASH
        else -> null
    }

internal fun normalizeSegments(
    buffer: Buffer,
    normalize: Boolean,
) : FilePath {
    val result = Buffer()
    var separator: ByteString? = null
    // The number of leading separators.
    var dotDotCount = 0

    // The loop repeats only while reading leading separators; after them it does one full pass and
    // leaves through the final break.
    while (true) {
        if (buffer.rangeEquals(0L, SLASH) || buffer.rangeEquals(0L, BACKSLASH)) {
            val byte = buffer.readByte()
            if (separator == null) separator = byte.byteToSeparator()
            // Count consecutive leading slashes.
            dotDotCount++
            continue
        }

        // Two or more leading backslashes mark a UNC root; repeated leading slashes only mark a
        // root and collapse to one.
        val rooted = dotDotCount > 0
        // A UNC path like `\\server`.
        val uncRooted = dotDotCount >= 2 && separator == BACKSLASH

        when {
            uncRooted -> {
                // Preserve initial double backslash.
                result.write(separator!!)
                result.write(separator)
            }
            rooted -> {
                result.write(separator!!)
            }
            separator == null -> {
                // No leading separator: use the first separator in the path.
                val componentEnd = buffer.indexOfElement(DIRECTORY_SEPARATORS)
                separator = when (componentEnd) {
                    -1L -> stringToSeparator(FilePath.DIRECTORY_SEPARATOR)
                    else -> buffer[componentEnd].byteToSeparator()
                }
                // For a path starting with a drive letter the drive is moved into the result
                // first: "C:\x" moves "C:\", while "C:x\y" moves only "C:".
                if (separator == BACKSLASH && buffer.size >= 2L && buffer[1L] == ':'.code.toByte()) {
                    when (buffer[0L].toInt().toChar()) {
                        in 'a'..'z', in 'A'..'Z' -> {
                            // Preserve the drive.
                            if (componentEnd == 2L) result.write(buffer, 3L) else result.write(buffer, 2L)
                        }
                        else -> Unit
                    }
                }
            }
        }

        // We've normalized the leading slashes and holding a drive letter (if present).
        val canDrop = result.size > 0L
        val newSegments = mutableListOf<ByteString>()

        while (true) {
            if (buffer.exhausted()) break

            // Each step reads one name and drops the separator after it, so "a//b" gives an empty
            // name between a and b.
            val nextSegmentEnd = buffer.indexOfElement(DIRECTORY_SEPARATORS)
            val component = when (nextSegmentEnd) {
                -1L -> buffer.readByteString(buffer.size)
                else -> buffer.readByteString(nextSegmentEnd).also { buffer.readByte() /* Discard separator. */ }
            }

            when (component) {
                DOT_DOT -> {
                    // Under a root or drive, a '..' with nothing to cancel is dropped, so "/../a"
                    // becomes "/a".
                    if (canDrop && newSegments.isEmpty()) {
                        // Truncate any excess up-levels.
                    } else if (!normalize || (!canDrop && (newSegments.isEmpty() || newSegments.last() == DOT_DOT))) {
                        // Kept when not normalizing, or in a relative path with no names or only
                        // '..' so far, so "../../a" is unchanged.
                        newSegments.add(component)
                    } else if ((uncRooted && newSegments.size == 1) || newSegments.isEmpty()) {
                        // Nothing can be dropped here.
                    } else {
                        // Otherwise '..' cancels the last kept name, so "a/b/../c" becomes "a/c";
                        // under a UNC root the host name is never removed.
                        newSegments.removeAt(newSegments.lastIndex)
                    }
                }
                // '.' and empty names are dropped even when normalize is false.
                DOT -> {
                    // Discard the current directory segment.
                }
                ByteString.EMPTY -> {
                    // Discard empty segments.
                }
                else -> newSegments.add(component)
            }
        }

        for ((i, component) in newSegments.withIndex()) {
            if (i > 0) {
                result.write(separator!!) // Preserve the directory separator between components.
            }
            result.write(component)
        }

        if (result.size == 0L) {
            result.write(DOT) // An empty path becomes ".".
        }
        break
    }

    return FilePath(result.readByteString())
}
/**
 * Callers pass only bytes already matched as separators; any other byte throws.
 */
fun Byte.byteToSeparator(): ByteString {
    return when (this) {
        '/'.code.toByte() -> SLASH
        '\\'.code.toByte() -> BACKSLASH
        else -> throw IllegalArgumentException("not a directory separator: $this")
    }
}
internal fun stringToSeparator(separator: String): ByteString {
    return when (separator) {
        "/" -> SLASH
        "\\" -> BACKSLASH
        else -> throw IllegalArgumentException("not a directory separator: $separator")
    }
}
