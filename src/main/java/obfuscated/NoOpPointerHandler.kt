/*
 * Provides a shared pointer input handler whose body does nothing with the events it receives.
 */
package obfuscated

import androidx.compose.ui.input.pointer.PointerInputEventHandler

val NoOpPointerHandler = PointerInputEventHandler { /* Do nothing */ }
