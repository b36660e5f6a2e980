// Stand-in for the Tealium Kotlin SDK's dispatches (com.tealium:kotlin-core), which are not served
// here: a tracked event or view with its data.
package com.tealium.dispatcher

interface Dispatch {
    var timestamp: Long?

    fun addAll(data: Map<String, Any>)
}

open class GenericDispatch(val name: String, data: Map<String, Any?>?) : Dispatch {

    val payload = LinkedHashMap<String, Any?>(data ?: emptyMap())

    override var timestamp: Long? = System.currentTimeMillis()

    override fun addAll(data: Map<String, Any>) {
        payload.putAll(data)
    }
}

class TealiumEvent(eventName: String, data: Map<String, Any?>? = null) : GenericDispatch(eventName, data)

class TealiumView(viewName: String, data: Map<String, Any?>? = null) : GenericDispatch(viewName, data)
