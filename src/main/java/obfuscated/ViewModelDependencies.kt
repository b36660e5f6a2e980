/*
 * View-model subclass exposing resources, a URL launcher and a navigation controller, supplied
 * through an ApplicationScope-annotated constructor.
 */
package obfuscated

import android.content.res.Resources
import de.talvovio.injection.ApplicationScope

@TypeMarker
internal class ViewModelDependencies @ApplicationScope constructor(
    val resources: Resources,
    val urlLauncher: UrlLauncher,
    val navController: NavigationController,
) : BaseViewModel()
