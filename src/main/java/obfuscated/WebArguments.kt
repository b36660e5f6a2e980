package obfuscated

import android.os.Bundle

/**
 * Arguments of the "full_screen_web_screen" route (the keys its web view reads, as
 * LinkListCardViewModel sets them), plus any further extras.
 */
object WebArguments {

    fun create(url: String, requiresWebToken: Boolean, extras: Bundle?): Bundle = Bundle().apply {
        putString("argument_web_view_url", url)
        putBoolean("argument_web_view_requires_web_token", requiresWebToken)
        extras?.let { putAll(it) }
    }
}
