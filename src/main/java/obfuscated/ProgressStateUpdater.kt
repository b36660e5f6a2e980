/*
 * Maps a player state to a copy whose progress is the timer's position as a whole percentage of
 * the timer's duration.
 */
package obfuscated

import android.os.SystemClock

internal class ProgressStateUpdater(
    @JvmField internal val tracker: AudioProgressTimer
) : Lambda<AudioPlayer.State>(1), Function1<AudioPlayer.State, AudioPlayer.State> {

    override fun invoke(state: AudioPlayer.State): AudioPlayer.State {
        val timer: ProgressTimer = tracker
        val duration = timer.duration
        val progress: Int
        // A zero duration gives 0 instead of a division by zero.
        if (duration == 0L) {
            progress = 0
        } else {
            val position: Long
            if (timer.isRunning) {
                // while running, the time since the last start is added to the stored position
                val elapsed = timer.elapsed
                // For example, an elapsed value of 2000, a start at 10000 and a current clock of
                // 13000 give a position of 5000.
                position = SystemClock.elapsedRealtime() + elapsed - timer.startedAt
            } else {
                position = timer.elapsed
            }
            // For example, 5000 of 20000 gives 25. Integer division truncates, and results above
            // 100 are not clamped.
            progress = (position * 100L / duration).toInt()
        }
        return AudioPlayer.State.copy(state, 0, 0, false, null, null, progress, false, false, false, false, 1983)
    }
}
