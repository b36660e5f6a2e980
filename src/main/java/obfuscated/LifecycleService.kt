/*
 * Service that is also a LifecycleOwner, exposing the lifecycle of its ServiceLifecycleDispatcher.
 * Each callback hands Lifecycle events to the dispatcher's a method before calling super:
 * ON_CREATE from onCreate, ON_START from onBind and onStart, and ON_STOP then ON_DESTROY from
 * onDestroy. onBind returns null, so binders receive no IBinder.
 */
package obfuscated

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ServiceLifecycleDispatcher

open class LifecycleService : Service(), LifecycleOwner {
  val lifecycleRegistry: ServiceLifecycleDispatcher = ServiceLifecycleDispatcher(this)

  final override val lifecycle: Lifecycle
    get() = lifecycleRegistry.lifecycle

  final override fun onBind(intent: Intent): IBinder? {
    lifecycleRegistry.a(Lifecycle.Event.ON_START)
    return null
  }

  override fun onCreate() {
    lifecycleRegistry.a(Lifecycle.Event.ON_CREATE)
    super.onCreate()
  }

  override fun onDestroy() {
    lifecycleRegistry.a(Lifecycle.Event.ON_STOP)
    lifecycleRegistry.a(Lifecycle.Event.ON_DESTROY)
    super.onDestroy()
  }

  final override fun onStart(intent: Intent?, startId: Int) {
    lifecycleRegistry.a(Lifecycle.Event.ON_START)
    super.onStart(intent, startId)
  }
}
