package obfuscated

/**
 * The newer screens' base under the name their imports use: the app's AbstractScreen
 * (arguments, isTopLevel, bottomBarVisible). core/ui/BaseScreen.kt is an older copy of it.
 */
typealias BaseScreen = de.talvovio.meincongstar.core.ui.AbstractScreen
