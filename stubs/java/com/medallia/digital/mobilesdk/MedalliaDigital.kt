// Stand-in for the Medallia Digital SDK (com.medallia.digital.mobilesdk), which the registry doesn't
// serve: only the members the app calls. It keeps the custom parameters the app sets. The console's
// intercepts are the rules in [MedalliaDigital.Console] (intercept, its form, the parameter value that
// targets it); a parameter that matches one triggers the app's custom intercept listener, and an
// accepted intercept or showForm records its form as shown; a sent form reaches the feedback listener. An intercept shows once, unless deferred.
package com.medallia.digital.mobilesdk

import android.app.Application

interface MDResultCallback {
    fun onSuccess()
    fun onError(e: MDExternalError?)
}

interface MDFailureCallback {
    fun onError(error: MDExternalError)
}

class MDExternalError(val errorCode: Int, val message: String?) {
    enum class ExternalError(val errorCode: Int) { SDK_IS_ALREADY_INITIALIZED(1), SDK_IS_STOPPED(2), NOT_FOUND(3) }
}

@Suppress("EnumEntryName")
enum class MDInterceptActionType { accepted, declined, deferred }

class MDFeedbackListenerData(val formId: String)

interface MDFeedbackListener {
    fun onFeedbackSubmitted(feedback: MDFeedbackListenerData)
}

interface MDFormListener {
    fun onFormDisplayed(formId: String)
}

class MDInterceptData(val interceptId: String)

interface MDCustomInterceptListener {
    fun onCustomInterceptTriggered(data: MDInterceptData)
}

object MedalliaDigital {
    /** The console's set-up: an intercept of [formId] targeted at [parameter] = [value]. */
    class Rule(val interceptId: String, val formId: String, val parameter: String, val value: Any?)

    object Console {
        val rules = mutableListOf<Rule>()
        val shownForms = mutableListOf<String>()
        val interceptActions = mutableListOf<Pair<String, MDInterceptActionType>>()

        /** The user sends a shown form. */
        fun submit(formId: String) {
            check(formId in shownForms) { "form $formId not shown" }
            feedbackListener?.onFeedbackSubmitted(MDFeedbackListenerData(formId))
        }
    }

    val customParameters = mutableMapOf<String, Any?>()
    /** Intercepts shown and not deferred: the console shows each once. */
    private val triggered = mutableSetOf<String>()
    private var started = false
    private var stopped = false
    private var interceptListener: MDCustomInterceptListener? = null
    private var formListener: MDFormListener? = null
    internal var feedbackListener: MDFeedbackListener? = null

    private fun error(kind: MDExternalError.ExternalError) = MDExternalError(kind.errorCode, kind.name)

    @JvmStatic fun init(application: Application, callback: MDResultCallback) {
        if (started) callback.onError(error(MDExternalError.ExternalError.SDK_IS_ALREADY_INITIALIZED))
        else { started = true; callback.onSuccess() }
    }

    @JvmStatic fun stopSDK(clearData: Boolean) {
        stopped = true
        if (clearData) customParameters.clear()
    }

    @JvmStatic fun revertStopSDK() { stopped = false }

    @JvmStatic fun setCustomParameter(name: String, value: Any?) {
        customParameters[name] = value
        if (!started || stopped) return
        Console.rules.filter { it.parameter == name && it.value == value && it.interceptId !in triggered }.forEach {
            val listener = interceptListener ?: return
            triggered += it.interceptId
            listener.onCustomInterceptTriggered(MDInterceptData(it.interceptId))
        }
    }

    @JvmStatic fun setCustomParameters(parameters: Map<String, Any?>) = parameters.forEach { (k, v) -> setCustomParameter(k, v) }

    @JvmStatic fun setCustomInterceptListener(listener: MDCustomInterceptListener) { interceptListener = listener }

    @JvmStatic fun setFormListener(listener: MDFormListener) { formListener = listener }

    @JvmStatic fun setFeedbackListener(listener: MDFeedbackListener) { feedbackListener = listener }

    private fun show(formId: String) {
        Console.shownForms += formId
        formListener?.onFormDisplayed(formId)
    }

    @JvmStatic fun showForm(formId: String, callback: MDResultCallback) {
        when {
            !started || stopped -> callback.onError(error(MDExternalError.ExternalError.SDK_IS_STOPPED))
            else -> { show(formId); callback.onSuccess() }
        }
    }

    @JvmStatic fun customInterceptTrigger(interceptId: String, type: MDInterceptActionType, callback: MDFailureCallback) {
        val rule = Console.rules.firstOrNull { it.interceptId == interceptId }
        when {
            !started || stopped -> callback.onError(error(MDExternalError.ExternalError.SDK_IS_STOPPED))
            rule == null -> callback.onError(error(MDExternalError.ExternalError.NOT_FOUND))
            else -> {
                Console.interceptActions += interceptId to type
                if (type == MDInterceptActionType.deferred) triggered -= interceptId
                if (type == MDInterceptActionType.accepted) show(rule.formId)
            }
        }
    }
}
