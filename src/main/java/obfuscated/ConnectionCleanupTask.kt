package obfuscated

/**
 * Decides how long to wait before the next cleanup pass and evicts at most one idle connection per
 * call.
 */
public class ConnectionCleanupTask(
    public val pool: IdleConnectionPool,
    name: String,
  ) : LongSourceBase(name, true) {
    override fun nextCleanupDelay(): Long {
      // A single timestamp is shared by every measurement so that durations stay comparable, and
      // the equality check further down depends on it.
      val now = System.nanoTime()
      var inUseConnectionCount = 0
      var idleConnectionCount = 0
      var longestIdleConnection: PooledConnection? = null
      var longestIdleDurationNs: Long = Long.MIN_VALUE

      for (connection in pool.connections) {
        // Each connection is locked separately while its allocation count is pruned and its idle
        // time is read.
        synchronized(connection) {
          when {
            pool.pruneAndGetAllocationCount(connection, now) > 0 -> {
              inUseConnectionCount++
            }

            else -> {
              idleConnectionCount++

              val idleDurationNs = now - connection.idleAtNanos
              if (idleDurationNs > longestIdleDurationNs) {
                longestIdleDurationNs = idleDurationNs
                longestIdleConnection = connection
              }
            }
          }
        }
      }

      when {
        // Evicts when the longest idle connection has reached keep-alive, or when there are more
        // than five idle connections. Any idle connection sets the longest idle connection, so the
        // non-null assertion holds in this branch.
        longestIdleDurationNs >= pool.keepAliveDurationNs ||
            idleConnectionCount > 5 -> {
          val idleConnection = longestIdleConnection!!
          synchronized(idleConnection) {
            when {
              idleConnection.allocations.isNotEmpty() -> {
                // The connection is no longer idle.
                return 0L
              }

              // The idle start is recomputed as now minus the measured duration; any change to
              // idleAtNanos since the scan breaks the equality.
              idleConnection.idleAtNanos + longestIdleDurationNs != now -> {
                // The connection was used again since it was measured.
                return 0L
              }

              else -> {
                // The connection is marked and removed under its own lock, so no new exchange can
                // pick it up.
                idleConnection.noNewExchanges = true
                pool.connections.remove(idleConnection)
              }
            }
          }
          // The socket is closed outside the lock.
          closeQuietly(idleConnection.socket!!)

          if (pool.connections.isEmpty()) {
            pool.cleanupQueue.notifyEmpty()
          }
          // Zero asks for an immediate rerun, because more connections may be eligible.
          return 0
        }

        // Example: with a keep-alive of 300s and the longest idle at 120s, this waits 180s.
        idleConnectionCount > 0 -> {
          // We don't yet have enough idle connections to evict. Return the time left until the first connection reaches
          // the keep-alive interval.
          return pool.keepAliveDurationNs - longestIdleDurationNs
        }

        // Every connection is in use, so no connection can expire before a full keep-alive period.
        inUseConnectionCount > 0 -> {
          // All connections are in use.
          return pool.keepAliveDurationNs
        }

        else -> {
          // No connections remaining.
          return -1
        }
      }
    }

}
