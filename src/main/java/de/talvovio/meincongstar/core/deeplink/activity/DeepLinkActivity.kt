/*
 * Routes each incoming deep link either to the AppAuth authorization activity, when it is a login
 * redirect, or to MainActivity, forwarding the URI and then finishing itself. onNewIntent replaces
 * the stored intent, so onResume acts on the newest link.
 */
package de.talvovio.meincongstar.core.deeplink.activity

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.MainActivity
import net.openid.appauth.AuthorizationManagementActivity
import obfuscated.SplashScreenInstaller

class DeepLinkActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        SplashScreenInstaller.install(this)
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // This is needed because onResume reads intent. Without it, a reused instance would route
        // the previous link again.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()

        val data = intent.data

        // login redirects are handed back to the AppAuth authorization flow
        if (data.toString().contains(getString(R.string.deep_link_scheme) + "://deeplink?action=openview&type=login_redirect")) {

            // The test above is a substring match, so extra query parameters still count as a
            // login redirect. A null URI stringifies to "null" and goes to MainActivity.
            val intent = Intent(this, AuthorizationManagementActivity::class.java)
            intent.data = data
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)

        } else {

            val intent = Intent()
            intent.component = ComponentName(this, MainActivity::class.java)
            intent.data = data
            intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            startActivity(intent)

        }

        // Runs after either branch, so this activity never stays on the back stack.
        finish()
    }

}
