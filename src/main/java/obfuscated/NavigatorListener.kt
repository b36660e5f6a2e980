package obfuscated

/**
 * Listens to the navigators of a NavController.
 */
interface NavigatorListener
