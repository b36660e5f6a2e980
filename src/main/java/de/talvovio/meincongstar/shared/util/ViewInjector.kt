package de.talvovio.meincongstar.shared.util

import android.content.ContextWrapper
import android.view.View
import de.talvovio.injection.Injector
import de.talvovio.injection.Keys
import de.talvovio.meincongstar.features.main.BaseActivity
import javax.inject.Provider

/**
 * Fills a view's @Inject fields from the app's injector; the view's own activity stands for
 * [BaseActivity] (views such as the options' category page inject themselves when inflated).
 */
object ViewInjector {

    @JvmStatic
    fun inject(view: View) {
        var context = view.context
        while (context !is BaseActivity && context is ContextWrapper) context = context.baseContext
        val scope = Injector.get().createChild(view)
        (context as? BaseActivity)?.let { activity ->
            scope.registerProvider(Keys.get(BaseActivity::class.java), Provider<BaseActivity> { activity })
        }
        scope.inject(view)
        scope.cleanup()
    }
}
