package obfuscated

import java.util.concurrent.atomic.AtomicReference

/**
 * Runs [session] on a new [InterceptorSession] for [scope]; never returns normally.
 */
suspend fun CoroutineRunner.textInputSession(
    scope: SessionScope,
    session: suspend InterceptorSession.() -> Nothing,
): Nothing {
    // Starts empty, so the new session begins with no previous input session.
    val previousInputSession = AtomicReference<Any?>(null)
    val interceptorSession = InterceptorSession(scope, previousInputSession, this)
    // session returns Nothing, so this only ends by throwing or never resuming.
    interceptorSession.session()
}
