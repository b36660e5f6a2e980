package de.talvovio.meincongstar.core.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import de.talvovio.libs.navigation.NavController
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.ui.bottomnavigation.BottomNavigationView
import de.talvovio.meincongstar.core.ui.bottomnavigation.BottomNavigationViewModel
import obfuscated.SplashScreenInstaller

/**
 * The single activity of the app: it hosts the Compose navigation of the routes that the feature
 * initializers register. MainActivityViewModel picks the route to show (dashboard when logged in,
 * else "login") and resolves deep links, the access lock and forced updates.
 */
class MainActivity : AppCompatActivity() {

    lateinit var navController: NavController

    lateinit var mainViewModel: MainActivityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash theme is swapped for the post-splash theme before any content is set.
        SplashScreenInstaller.install(this)
        super.onCreate(savedInstanceState)
        val injector = Injector.get()
        navController = injector.get<NavController>()
        // Attached before the view model picks the first route, since a navigation needs the activity.
        navController.attachActivity(this, savedInstanceState)
        mainViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = injector.get<MainActivityViewModel>() as T
        })[MainActivityViewModel::class.java]
        setContent { ActivityContent(this)() }
        // Without a deep link the route stays the one picked from the login state.
        with(mainViewModel) { handleDeepLink(navigateToDashboardIfNoData = false) }
    }

    // A link, push or widget tap while the app is open comes back to this activity (singleTask in the
    // manifest): its link opens its route, an intent without one leads to the dashboard.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        with(mainViewModel) { handleDeepLink(navigateToDashboardIfNoData = true) }
    }

    /** Observers of activity results, by the back stack entry of the screen that waits for them. */
    private val mainActionObservers = mutableMapOf<String, (MainAction?) -> Unit>()

    /** Hands the activity results from now on to [observer], for the screen [screenId]. */
    fun observeMainActions(screenId: String, observer: (MainAction?) -> Unit) {
        mainActionObservers[screenId] = observer
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mainActionObservers.values.toList().forEach { it(MainAction(requestCode, resultCode, data)) }
    }

    /** The bottom bar's state, kept with the activity's view models. */
    private val bottomNavigationViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = Injector.get().get<BottomNavigationViewModel>() as T
        })[BottomNavigationViewModel::class.java]
    }

    /** The screens, and under them the bottom bar (with its More sheet) while the top screen asks for it. */
    @Composable
    fun MainContent() {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            navController.NavHost(Modifier.fillMaxSize())
            BottomNavigationView(bottomNavigationViewModel)
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
