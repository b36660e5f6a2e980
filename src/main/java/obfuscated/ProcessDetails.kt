/*
 * Value type describing one process by pid, importance, name and default flag. Equality, hashing
 * and text are all built from these four fields.
 */
package obfuscated

class ProcessDetails(
    @JvmField val pid: Int,
    @JvmField val importance: Int,
    @JvmField val processName: String,
    @JvmField val isDefaultProcess: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProcessDetails) {
            return false
        }
        if (processName != other.processName) {
            return false
        }
        if (pid != other.pid) {
            return false
        }
        if (importance != other.importance) {
            return false
        }
        return isDefaultProcess == other.isDefaultProcess
    }

    override fun hashCode(): Int {
        // Example: a name hash of 10, pid 2, importance 100 and default true give
        // ((10*31+2)*31+100)*31+1 = 302933. Larger inputs wrap in Int arithmetic.
        var result = processName.hashCode() * 31
        result = (result + pid.hashCode()) * 31
        result = (result + importance.hashCode()) * 31
        return result + (if (isDefaultProcess) 1 else 0)
    }

    override fun toString(): String {
        // The text lists processName first, which differs from the constructor order.
        return StringBuilder("ProcessDetails(processName=").append(processName).append(", pid=").append(pid)
            .append(", importance=").append(importance).append(", isDefaultProcess=").append(isDefaultProcess)
            .append(')').toString()
    }
}
