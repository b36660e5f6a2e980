package obfuscated

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// Pointer handler that always throws when invoked
internal class PointerEventStub : PointerInputEventHandler {
	/**
	 * The return type Nothing means a caller never resumes normally from here.
	 */
	override suspend operator fun PointerInputScope.invoke(): kotlin.Nothing = throw NullPointerException()
}
