package obfuscated

import javax.inject.Inject

/** What a screen may have injected beside its view model; the settings screen asks for it and uses none of it. */
class ScreenDependency @Inject constructor()
