package obfuscated

import android.view.View
import kotlinx.coroutines.CoroutineScope

/** Collects the child form updates of this controller; the collection never ends normally. */
internal fun BaseFormController<View, z93>.initChildForm(): suspend CoroutineScope.() -> Unit = {
    m.b.collect(
        collector = ChildFormCollector(
            baseForm = this@initChildForm
        )
    )
}
