// Extends the stdlib's internal coroutine base class directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import java.io.File
import java.io.FileOutputStream
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import net.openid.appauth.AuthState
import timber.log.Timber

/**
 * Suspend block of [AuthStateDataStore.writeAuthStateToFile]: serializes the auth state, encrypts it when enabled
 * and writes it to the auth state file.
 */
@DebugMetadata(
        className = "de.talvovio.meincongstar.core.models.oauth.AuthStateDataStore\$writeAuthStateToFile\$2",
        sourceFile = "AuthStateDataStore.kt",
        lineNumbers = [],
        methodName = "invokeSuspend")
/**
 * Each instance from create runs once. The block has no suspension points, so the whole write
 * happens in one invokeSuspend pass.
 */
internal class WriteAuthStateToFileContinuation(private val `$authState`: AuthState,
                                                private val `this$0`: AuthStateDataStore,
                                                completion: Continuation<Any?>?) : SuspendLambda(2, completion),
        Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return WriteAuthStateToFileContinuation(`$authState`, `this$0`, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as WriteAuthStateToFileContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A non-zero label means a resume after the block already ran, and that resume is
        // rejected.
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        result.getOrThrow()
        // If serialization returns null, the non-null assertions throw NullPointerException and
        // nothing is written. The one inside the encrypt try is caught, but the fallback's
        // assertion throws again.
        val authStateString: String? = `$authState`.jsonSerializeString()
        var data: ByteArray
        // The value is cast to Boolean and decides whether encryption is attempted.
        if ((`this$0`.lazyEncryptedStore.value) as Boolean) {
            try {
                data = `this$0`.encrypt(authStateString!!)
            } catch (e: Exception) {
                Timber.e(e, "Could not encrypt auth state")
                // If encryption fails, the state is stored as UTF-8 text behind an
                // is_encrypted=false line, the same format as the plain branch.
                data = ("is_encrypted=false\n" + authStateString!!).toByteArray(Charsets.UTF_8)
            }

        } else {
            data = ("is_encrypted=false\n" + authStateString!!).toByteArray(Charsets.UTF_8)
        }

        val file: File = File(`this$0`.loginDir, "authState.txt")
        try {
            val dir: File = `this$0`.loginDir
            if (!dir.exists()) {
                try {
                    dir.mkdirs()
                } catch (e: Exception) {
                    Timber.e(e, "Could not create directory for auth state file")
                    // The block ends without writing if creating the directory throws. A mkdirs
                    // that merely returns false falls through to file creation.
                    return Unit
                }

            }
            if (!file.exists()) {
                file.createNewFile()
            }
            val fos: FileOutputStream = FileOutputStream(file)
            // use closes the stream after writing, even when write throws.
            fos.use { it.write(data) }
        } catch (e: Exception) {
            Timber.e(e, "Could not write auth state to file")
            try {
                // After any write failure the file is deleted so that no incomplete state remains;
                // a failing delete is only logged.
                file.delete()
            } catch (e1: Exception) {
                Timber.e(e1, "Could not delete auth state file after write error")
            }

        }

        // Write failures are logged rather than rethrown, so the caller sees a normal Unit
        // completion.
        return Unit
    }
}
