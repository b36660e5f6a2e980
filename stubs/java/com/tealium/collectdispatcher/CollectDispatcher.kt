// Stand-in for the Tealium Kotlin SDK's Collect dispatcher (com.tealium:kotlin-collect-dispatcher),
// which is not served here. Its factory only names the dispatcher in a config; nothing is sent.
package com.tealium.collectdispatcher

import com.tealium.core.DispatcherFactory

class CollectDispatcher {
    companion object : DispatcherFactory
}
