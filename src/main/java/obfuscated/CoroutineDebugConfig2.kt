/*
 * Object initializer that reads one debug system property once; when it is absent or unreadable,
 * DebugDefaults is referenced, which forces that object to initialize.
 */
package obfuscated

import android.annotation.SuppressLint
import java.lang.instrument.ClassFileTransformer
import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement

@IgnoreJRERequirement
@SuppressLint("all")
object CoroutineDebugConfig2 {
    private const val JDK_KEY = "kotlinx.coroutines.debug.enable.creation.stack.trace"

    object InstrumentationTransformer : ClassFileTransformer

    init {
        // runCatching turns a failed read into null; toBoolean yields true only for "true" in any
        // letter case.
        val enableCreationStackTraces = runCatching { System.getProperty(JDK_KEY)?.toBoolean() }.getOrNull()
        if (enableCreationStackTraces == null) {
            DebugDefaults
        }
    }
}
