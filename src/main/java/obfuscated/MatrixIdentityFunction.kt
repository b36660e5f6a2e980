/*
 * Shared one-argument function object that accepts a Matrix4 and leaves it untouched.
 */
package obfuscated

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object MatrixIdentityFunction : Lambda<Unit>(1), Function1<Matrix4, Unit> {

  override fun invoke(matrix: Matrix4) {
    // Intentionally does nothing
  }
}
