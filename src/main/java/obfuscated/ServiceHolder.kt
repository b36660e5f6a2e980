/*
 * Keeps only the snackbar host controller as a readable property.
 */
package obfuscated

@ServiceAnnotation
class ServiceHolder(

    drawerState: DrawerAnimationState,

    val service: SnackbarHostController,
)
