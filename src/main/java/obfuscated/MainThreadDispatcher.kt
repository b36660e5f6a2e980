/*
 * Suspends a coroutine until the next display frame and resumes it through a Choreographer frame
 * callback. When a Choreographer is already cached, awaitFrame posts to it directly. Otherwise the
 * callback has to reach the main thread, either at once or through the main dispatcher, and
 * postFrameCallbackOnMain then fetches, caches and posts to the main thread's Choreographer.
 * createMainHandler separately builds an asynchronous Handler for a looper, choosing between
 * reflective paths by SDK level.
 */
package obfuscated

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object MainThreadDispatcher {
    @JvmField
    val mainDispatcherFlags: Int = 0

    /**
     * Volatile so that a Choreographer cached on the main thread is seen by awaitFrame calls on
     * other threads.
     */
    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Must run on the main thread, because Choreographer.getInstance returns the instance for the
     * calling thread's looper, and that instance is cached for every later call.
     */
    fun postFrameCallbackOnMain(cont: CancellableHandle<Long>) {
        val choreographer =
            choreographer
                ?: Choreographer.getInstance().also {
                    choreographer = it
                }
        choreographer.postFrameCallback(FrameCallbackAdapter(cont, 0))
    }

    suspend fun awaitFrame(): Long = suspendCoroutineUninterceptedOrReturn { uCont ->
        val choreographer = choreographer
        if (choreographer != null) {
            val cont = CancellableHandle<Long>(1, uCont.intercepted())
            cont.initCancellability()
            choreographer.postFrameCallback(FrameCallbackAdapter(cont, 0))
            return@suspendCoroutineUninterceptedOrReturn cont.getResult()
        }
        // No Choreographer is cached yet, and one can only be fetched on the main thread, so the
        // calling thread decides the path below.
        val cont = CancellableHandle<Long>(1, uCont.intercepted())
        cont.initCancellability()
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Already on main thread, we can use Choreographer directly
            postFrameCallbackOnMain(cont)
        } else {
            // Not on main thread, post to the main dispatcher first
            MainDispatcherLoader.dispatcher.dispatch(cont.context, ForwardingRunnable(cont))
        }
        cont.getResult()
    }

    init {
        // Builds the main-thread handler dispatcher; a failure yields null.
        val dispatcher: HandlerDispatcher? = runCatching {
            HandlerContext(createMainHandler(Looper.getMainLooper()))
        }.getOrNull()
    }

    fun createMainHandler(looper: Looper): Handler {
        // From SDK 28 the public async factory is looked up by reflection. Messages from an async
        // handler are not held back by sync barriers.
        if (Build.VERSION.SDK_INT >= 28) {
            val createAsync = Handler::class
                .java.getDeclaredMethod("createAsync", Looper::class.java)
            return createAsync.invoke(null, looper) as Handler
        }
        val constructor = try {
            Handler::class.java
                .getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
        } catch (ignored: NoSuchMethodException) {
            // Hidden constructor absent. Fall back to non-async constructor.
            return Handler(looper)
        }
        // The trailing true asks for an asynchronous handler with no callback.
        return constructor.newInstance(looper, null, true)
    }
}
