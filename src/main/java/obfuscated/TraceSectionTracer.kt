package obfuscated

import android.os.Trace

/**
 * A tracer which opens its sections through the Android platform [Trace].
 */
class TraceSectionTracer : Tracer {
  override fun beginTrace(label: String) {
    // The label is sanitized first, so the platform receives a section name it accepts.
    Trace.beginSection(TraceNames.sanitize(label))
  }
}
