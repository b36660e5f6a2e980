/*
 * Chooses a splash screen variant by SDK level and exposes it through one base type. install
 * builds the object and calls applyTheme, which ends by switching the activity to the post-splash
 * theme when one is configured. setKeepOnScreenCondition stores a condition in the shared
 * keepOnScreenCondition field and adds a pre-draw listener on the content view that holds back
 * drawing while the condition returns true.
 */
package obfuscated

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import de.talvovio.meincongstar.R

@SuppressLint("CustomSplashScreen")
public class SplashScreenInstaller(activity: AppCompatActivity) {
    /**
     * SDK 31 (S) and above get Android12SplashScreen, and older devices get LegacySplashScreen.
     */
    @JvmField
    public val impl: LegacySplashScreen =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Android12SplashScreen(activity) else LegacySplashScreen(activity)

    public fun setKeepOnScreenCondition(condition: KeepOnScreenCondition) {
        this.impl.setKeepOnScreenCondition(condition)
    }

    public open class LegacySplashScreen(
        @JvmField public val activity: AppCompatActivity
    ) {
        /**
         * The default returns false, so nothing is held until a caller supplies a condition.
         */
        @JvmField
        public var keepOnScreenCondition: KeepOnScreenCondition = KeepOnScreenCondition { false }

        public open fun applyTheme() {
            val typedValue = TypedValue()
            val theme = activity.theme

            // The resolved splash screen attributes are not kept
            theme.resolveAttribute(R.attr.windowSplashScreenBackground, typedValue, true)

            if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, typedValue, true)) {
                theme.getDrawable(typedValue.resourceId)
            }

            theme.resolveAttribute(R.attr.splashScreenIconSize, typedValue, true)

            // The same TypedValue is overwritten again when the post-splash attribute is resolved.
            applyPostSplashTheme(theme, typedValue)
        }

        /**
         * Each call adds another listener without removing earlier ones; all of them read this
         * shared field, so the latest condition governs every one.
         */
        public open fun setKeepOnScreenCondition(condition: KeepOnScreenCondition) {
            keepOnScreenCondition = condition

            // Throws NullPointerException if the content view cannot be found.
            val content = activity.findViewById<View>(android.R.id.content)!!
            content.viewTreeObserver.addOnPreDrawListener(
                object : android.view.ViewTreeObserver.OnPreDrawListener {
                    // Returning false cancels this draw pass. Once the condition turns false, the
                    // listener removes itself and is never asked again.
                    override fun onPreDraw(): Boolean {
                        if (keepOnScreenCondition.shouldKeepOnScreen()) {
                            return false
                        }

                        content.viewTreeObserver.removeOnPreDrawListener(this)
                        return true
                    }
                }
            )
        }

        /**
         * The theme changes only when postSplashScreenTheme resolves to a real resource id;
         * otherwise the current theme stays.
         */
        public fun applyPostSplashTheme(theme: Resources.Theme, typedValue: TypedValue) {
            if (theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true) && typedValue.resourceId != Resources.ID_NULL) {
                activity.setTheme(typedValue.resourceId)
            }
        }
    }

    @androidx.annotation.RequiresApi(Build.VERSION_CODES.S)
    public class Android12SplashScreen(activity: AppCompatActivity) : LegacySplashScreen(activity) {
        @JvmField
        public val hierarchyChangeListener: HierarchyChangeListener = HierarchyChangeListener(this, activity)

        /**
         * Null until the first condition is set; it is kept so the next call can detach it.
         */
        @JvmField
        public var preDrawListener: PreDrawListener? = null

        /**
         * Skips the base class's splash attribute lookups and registers the hierarchy listener on
         * the decor view instead.
         */
        override fun applyTheme() {
            val theme = activity.theme
            applyPostSplashTheme(theme, TypedValue())

            (activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(hierarchyChangeListener)
        }

        override fun setKeepOnScreenCondition(condition: KeepOnScreenCondition) {
            keepOnScreenCondition = condition

            val content = activity.findViewById<View>(android.R.id.content)!!
            val treeObserver = content.viewTreeObserver
            // Removing a listener from a dead ViewTreeObserver throws IllegalStateException, so
            // the removal runs only while the observer is alive; repeated calls then replace the
            // listener instead of stacking listeners.
            preDrawListener?.let {
                if (treeObserver.isAlive) {
                    treeObserver.removeOnPreDrawListener(it)
                }
            }
            preDrawListener = PreDrawListener(this, content)
            treeObserver.addOnPreDrawListener(preDrawListener!!)
        }
    }

    public interface ExitAnimationListener

    public fun interface KeepOnScreenCondition {
        public fun shouldKeepOnScreen(): Boolean
    }

    public companion object {
        /**
         * The constructor alone never applies the theme, so this is the entry point that both
         * builds the object and applies the theme.
         */
        public fun install(activity: AppCompatActivity): SplashScreenInstaller {
            val instance = SplashScreenInstaller(activity)
            instance.impl.applyTheme()
            return instance
        }
    }
}
