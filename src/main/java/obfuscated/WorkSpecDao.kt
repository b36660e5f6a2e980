/*
 * Room data-access interface for work specs. Room generates its implementation from the @Dao
 * annotation, and callers pass string keys, states, times and counts.
 */
package obfuscated

import android.annotation.SuppressLint
import androidx.room.Dao

/**
 * Room processes this annotation at compile time and generates the implementing class.
 */
@Dao
@SuppressLint("UnknownNullness")
public interface WorkSpecDao {
    fun A(key: String): Int

    fun B(key: String): ArrayList<*>

    fun C(key: String): ArrayList<*>

    fun D(key: String): Int

    fun E(): Int

    fun F(key: String): ArrayList<*>

    fun G(keys: List<*>): ArrayList<*>

    fun H(): Int

    fun a(key: String)

    fun b(): ArrayList<*>

    fun c(workSpec: WorkSpec)

    fun d()

    fun e(key: String)

    fun f(state: WorkInfo.State, key: String): Int

    fun g(value: Long, key: String): Int

    fun h(key: String): ArrayList<*>

    fun i(): ObservableResult

    fun j(value: Long): ArrayList<*>

    fun k(number: Int): ArrayList<*>

    fun l(value: Long, key: String)

    fun m(number: Int, key: String)

    fun n(): ArrayList<*>

    fun o(key: String, data: androidx.work.d)

    fun p(): ArrayList<*>

    fun q(number: Int, key: String)

    fun r(): ArrayList<*>

    fun s(key: String): ArrayList<*>

    fun t(): ArrayList<*>

    /**
     * This lookup and the next two declare nullable returns, so callers must handle null; the
     * others are non-null.
     */
    fun u(key: String): WorkSpec.c?

    fun v(key: String): WorkInfo.State?

    fun w(key: String): WorkSpec?

    fun x(key: String): Int

    fun y(key: String): ArrayList<*>

    fun z(workSpec: WorkSpec)
}
