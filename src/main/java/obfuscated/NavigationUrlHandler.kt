/*
 * View model that holds a navigator, Android resources and a URL launcher, and has no members of
 * its own.
 */
package obfuscated

import android.content.res.Resources

@AnnotationC class NavigationUrlHandler @ViewModelInject constructor(
    val navController: AppNavigator,
    val resources: Resources,
    val urlLauncher: UrlLauncher
) : BaseViewModel()
