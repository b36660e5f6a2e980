/*
 * Lazily builds the message for failing to parse ExperimentType from the experiment_type key.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

class ParseFailureMessage : Lambda<String>(0), () -> String {
    val key: String = "experiment_type"

    override fun invoke(): String =
        "Failed to parse ${ExperimentType::class.simpleName} from $key"
}
