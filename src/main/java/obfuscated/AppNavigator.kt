package obfuscated

/**
 * The app's navigator, under the name the screens and deep-link handlers use.
 */
typealias AppNavigator = de.talvovio.libs.navigation.NavController
