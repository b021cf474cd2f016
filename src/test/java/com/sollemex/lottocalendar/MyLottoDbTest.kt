package com.sollemex.lottocalendar

import androidx.test.core.app.ApplicationProvider
import com.sollemex.lottocalendar.db.DBAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** "My lotto" as the viewer saves tickets and tab 4 lists and deletes them. */
@RunWith(RobolectricTestRunner::class)
class MyLottoDbTest {
    @Test
    fun savedTicketsAreListedNewestDrawFirstUnderTheirProfessorAndDeleted() {
        val db = DBAdapter(ApplicationProvider.getApplicationContext()).openDB()
        db.addMyLotto(1, "A", "#C62828", "a1.png", "2026-11-01")
        db.addMyLotto(2, "A", "#C62828", "a2.png", "2026-11-01")
        db.addMyLotto(3, "B", "#1565C0", "b1.png", "2026-12-01")
        db.addMyLotto(4, "A", "#C62828", "a3.png", "2026-12-01")
        assertTrue(db.CheckIsDataAlreadyInDBorNot(3))
        assertFalse(db.CheckIsDataAlreadyInDBorNot(9))

        // a header (type 2) before each professor's run within a draw; data rows count on in intCurent
        val rows = db.myLotto.map { "${it.itemType}:${it.strProfessor}:${it.id}:${it.intCurent}" }
        assertEquals(listOf("2:B:0:0", "1:B:3:0", "2:A:0:0", "1:A:4:1", "2:A:0:0", "1:A:1:2", "1:A:2:3"), rows)

        db.deleteMyLotto(4)
        assertFalse(db.CheckIsDataAlreadyInDBorNot(4))
        assertEquals(listOf(3, 1, 2), db.myLotto.filter { it.itemType == 1 }.map { it.id })
    }
}
