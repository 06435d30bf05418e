/*
 * Checks the KRETA sync polling rules by calling the backoff calculation and the finished
 * predicate directly. The start time is shifted into the past by a chosen amount, so each check
 * depends only on the elapsed time.
 */
package com.belriria.classroom.classrooms

import app.classroom.dashboard.ClassroomListViewModel
import app.classroom.dashboard.SyncFinishedPredicate
import com.belriria.network.entities.response.DktSyncResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The KRETA sync poll's backoff (5/2/3/5 s by the time since the start) and its stop (up to date, or 60 s gone). */
class DktSyncTest {

    /**
     * Puts the start elapsedMillis before the current clock reading, so the returned delay depends
     * only on the elapsed time; the first argument is always null here.
     */
    private fun delayAfter(elapsedMillis: Long) =
        ClassroomListViewModel.calculateBackoffDelay(null, System.currentTimeMillis() - elapsedMillis)

    @Test
    fun backoffFollowsTheTimeSinceTheStart() {
        // Each sample lies well inside a band: 0 s gives 5000, 20 s gives 2000, 30 s gives 3000,
        // 50 s gives 5000, and 61 s, one second past the minute, gives Long.MAX_VALUE.
        assertEquals(5000L, delayAfter(0))
        assertEquals(2000L, delayAfter(20_000))
        assertEquals(3000L, delayAfter(30_000))
        assertEquals(5000L, delayAfter(50_000))
        assertEquals(Long.MAX_VALUE, delayAfter(61_000))
    }

    @Test
    fun pollingStopsWhenUpToDateOrAfterAMinute() {
        val now = System.currentTimeMillis()
        // Started just now and not up to date, polling goes on; up to date ends it; a start 61 s
        // back ends it even when not up to date.
        assertFalse(SyncFinishedPredicate<Any>(null, now).test(DktSyncResponse(false)))
        assertTrue(SyncFinishedPredicate<Any>(null, now).test(DktSyncResponse(true)))
        assertTrue(SyncFinishedPredicate<Any>(null, now - 61_000).test(DktSyncResponse(false)))
    }
}
