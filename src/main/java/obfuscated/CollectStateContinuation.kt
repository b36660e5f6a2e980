package obfuscated

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * 收集状态的协程函数
 * 收集Flow的数据并更新到ProduceStateScope
 *
 * 如果协程上下文为空，直接收集；
 * 否则切换到指定协程上下文后收集
 *
 * @param context 协程上下文
 * @param flow 要收集的数据流
 * @param produceScope 用于更新状态的作用域
 */
suspend fun 收集状态(
    context: CoroutineContext,
    flow: Flow<Any?>,
    produceScope: ValueObservable<Any?>,
) {
    // 如果协程上下文为空，直接收集
    if (context == EmptyCoroutineContext) {
        // EmptyCoroutineContext skips the withContext switch, so collection runs directly in the
        // caller's context. Any other context wraps the same collector.
        flow.collect(MutableStateCollector(produceScope))
    } else {
        // 否则切换到指定协程上下文后收集
        withContext(context) {
            // 收集流式数据并更新状态
            flow.collect(MutableStateCollector(produceScope))
        }
    }
}
