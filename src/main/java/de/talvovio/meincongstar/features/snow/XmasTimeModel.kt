package de.talvovio.meincongstar.features.snow

import java.time.Clock
import java.time.LocalDate
import java.time.Month
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable
import rx.subjects.BehaviorSubject

/**
 * Whether the Christmas decorations (snow, xmas icons and headers) are shown: during December by
 * the clock. The value is recomputed at most once per calendar day.
 */
@Singleton
class XmasTimeModel @Inject constructor() {

    var xmasDaysRange: Clock = Clock.systemDefaultZone()

    var currentDay: LocalDate? = null

    val visible: BehaviorSubject<Boolean> = BehaviorSubject.create()

    fun observeXmasTime(): Observable<Boolean> {
        val now = LocalDate.now(xmasDaysRange)
        if (now != currentDay) {
            currentDay = now
            visible.onNext(isXmasTime(xmasDaysRange))
        }
        return visible.distinctUntilChanged()
    }
}

/**
 * True in December by the given clock.
 */
fun isXmasTime(clock: Clock): Boolean = LocalDate.now(clock).month == Month.DECEMBER
