package obfuscated

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.lifecycle.ViewModel
import de.talvovio.meincongstar.core.ui.AbstractScreen
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.LocalScreen
import kotlin.reflect.KClass

/**
 * The screen a composable belongs to, as the owner of its view models: the AbstractScreen or BaseScreen that
 * LocalScreen provides (AbstractScreen.wrapContent).
 */
object LocalViewModelOwner {
    val current: ViewModelOwner
        @Composable
        @ReadOnlyComposable
        get() = ViewModelOwner(LocalScreen.current)
}

class ViewModelOwner(private val screen: NavScreen) {
    /** The screen's view model of this class (AbstractScreen.createViewModel). */
    fun <VM : ViewModel> viewModel(viewModelClass: KClass<VM>, tag: String?, argumentsProvider: () -> Bundle?): Lazy<VM> =
        // A BaseScreen keeps its view models in its back stack entry's store (BaseScreen.createViewModel).
        if (screen is BaseScreen) screen.createViewModel(viewModelClass)
        else (screen as AbstractScreen).createViewModel(viewModelClass, tag, argumentsProvider)
}
