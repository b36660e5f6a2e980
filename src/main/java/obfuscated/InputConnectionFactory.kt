/*
 * Interface that creates an InputConnection from EditorInfo attributes and may return null.
 */
package obfuscated

import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

public interface InputConnectionFactory {
  public fun createInputConnection(outAttrs: EditorInfo): InputConnection?
}
