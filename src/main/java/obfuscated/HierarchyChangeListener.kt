package obfuscated

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.window.SplashScreenView
import androidx.annotation.RequiresApi

/**
 * Watches the decor view of an API 31+ splash screen until the platform's splash view is added,
 * then stops listening.
 */
@RequiresApi(Build.VERSION_CODES.S)
class HierarchyChangeListener(
    val splashScreen: SplashScreenInstaller.Android12SplashScreen,
    val activity: Activity,
) : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View?, child: View?) {
        if (child is SplashScreenView) {
            (activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(null)
        }
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {}
}
