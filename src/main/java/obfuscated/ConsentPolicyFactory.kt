/*
 * Composes an information banner inside AppTheme, picking the banner's own ARGB color or a
 * default, and registers itself for restart so Compose can recompose it with the same arguments.
 */
package obfuscated

import androidx.compose.runtime.Composer
import de.talvovio.meincongstar.core.ui.AppTheme

fun InfoBanner(banner: InfoBannerState, contentColor: ContentColorSpec, composer: Composer, changed: Int) {
    val restartComposer = composer.startRestartGroup(-1034534196)
    // Builds the change mask from the incoming flags plus whether banner or contentColor changed
    // since the last composition.
    val dirty = (if (restartComposer.changed(banner)) 4 else 2) or changed or
        (if (restartComposer.changedInstance(contentColor)) 32 else 16)
    // The body is skipped only when the masked flags equal 18 and the composer currently allows
    // skipping; otherwise the banner content is rebuilt.
    if ((dirty and 0x5b) == 18 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        val color = banner.color
        // A color of 0 means the banner has no own color set.
        val bannerColor = if (color == 0) {
            ColorLongCodec.default.value
        } else {
            argbColor(color)
        }
        val layoutState = rememberLayoutState(restartComposer)
        AppTheme(
            null,
            null,
            null,
            rememberLambda(1479638794, restartComposer, BannerContent(layoutState, banner, bannerColor, contentColor)),
            restartComposer,
            3072,
            7
        )
    }
    // The restart lambda keeps banner, contentColor and the original changed flags, so
    // recomposition of this scope re-enters InfoBanner with those values.
    restartComposer.endRestartGroup()?.updateScope(RestartLambda(banner, contentColor, changed, 6))
}
