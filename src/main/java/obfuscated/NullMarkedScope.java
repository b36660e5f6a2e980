/*
 * Empty class marked @NullMarked, so JSpecify treats its unannotated types as non-null.
 */
package obfuscated;

import org.jspecify.nullness.NullMarked;

@NullMarked
class NullMarkedScope {
}
