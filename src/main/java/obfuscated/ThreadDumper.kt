/*
 * Builds one text report from Thread.getAllStackTraces, giving each live thread's name, state and
 * stack frames. It sends the whole report to AppLogger in a single log call.
 */
package obfuscated

object ThreadDumper {
    fun dumpAllThreads() {
        val sb = StringBuilder("Thread dump")
        val stackTraces = Thread.getAllStackTraces()

        for ((thread, stackTrace) in stackTraces.entries) {
            sb.append('"').append(thread.name).append("\" \n   java.lang.Thread.State: ").append(thread.state)

            for (element in stackTrace) {
                sb.append("\n        at ").append(element)
            }

            sb.append("\n\n")
        }

        AppLogger.instance.log(sb.toString())
    }
}
