/*
 * Composable lambda that draws an eSIM status indicator. Its color comes from resolving the item's
 * statusColor through StatusColors.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class StatusColorContent(
    private val item: EsimStatusItem,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        i: Int,
    ) {
        // Skips the group only when the changed bits show nothing changed and the composer allows
        // skipping.
        if ((i and 0xb) != 2 || !composer.skipping) {
            val color = StatusColors.resolve(item.statusColor, composer)
            StatusIndicator.draw(
                null,
                "esim status color",
                null,
                color,
                composer,
                54,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
