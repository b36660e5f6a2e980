/*
 * An injectable holder for resources, a URL launcher, a notification handler and a navigation
 * controller, all received through the annotated constructor and exposed as read-only properties.
 */
package obfuscated

import android.content.res.Resources

@InjectionScope
@InjectionTarget
@AnnotationD
@AnnotationC
class NotificationNavigator
    @AnnotationF
    constructor(
        @AnnotationG val resources: Resources,
        @AnnotationG val urlLauncher: UrlLauncher,
        @AnnotationG val notificationHandler: NotificationHandler,
        @AnnotationG val navController: NavigationController,
    ) {
        companion object
    }
