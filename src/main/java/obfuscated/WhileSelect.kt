package obfuscated

import kotlin.coroutines.coroutineContext

/**
 * Repeats the select built by [builder] while the selected clause returns `true`.
 */
suspend fun whileSelect(builder: SelectBuilderImpl<Boolean>.() -> Unit) {
    do {
        // A fresh builder on every pass; the loop ends once the selected clause returns false.
        val sbi = SelectBuilderImpl<Boolean>(coroutineContext)
        builder.invoke(sbi)
    } while (sbi.doSelect())
}
