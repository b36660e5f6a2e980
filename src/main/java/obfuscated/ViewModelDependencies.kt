package obfuscated

import android.content.res.Resources

/**
 * Only carries the three injected dependencies and adds no behaviour of its own.
 */
@TypeMarker
internal class ViewModelDependencies @Injectable constructor(
    val resources: Resources,
    val urlLauncher: UrlLauncher,
    val navController: NavigationController,
) : BaseViewModel()
