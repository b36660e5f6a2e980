/*
 * Composable content that draws the held RemoteAction's icon through IconPainter.shared and
 * ignores its PackedValue argument.
 */
package obfuscated

import android.app.RemoteAction

import androidx.compose.runtime.Composer

internal class RemoteActionIconContent(
    @JvmField val remoteAction: RemoteAction
) : Function3<PackedValue, Composer, Int, Unit> {

    override fun invoke(value: PackedValue, composer: Composer, changed: Int) {
        // When composer.F rejects the masked changed bits, only composer.y() runs.
        if (composer.F(changed and 1, (changed and 0x11) != 16)) {
            IconPainter.shared.drawIcon(remoteAction.icon, composer, 48)
        } else {
            composer.y()
        }
    }
}
