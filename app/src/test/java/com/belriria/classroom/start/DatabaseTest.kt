package com.belriria.classroom.start

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import app.database.entity.TokenEntity
import app.di.RoomDatabaseFactory
import com.belriria.classroom.support.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

/** The Room database the start reads its token from, built as the app's roomModule builds it. */
@RunWith(RobolectricTestRunner::class)
class DatabaseTest : AppTest() {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** Room refuses queries on the main thread, as the app's callers know: run them on another. */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun storedTokenIsReadBack() {
        val db = RoomDatabaseFactory.buildDatabase(app)
        val tokens = offMain {
            db.tokenDao().insert(TokenEntity("key-1", "chat-1")).blockingAwait()
            db.tokenDao().tokens.blockingGet()
        }
        assertEquals(listOf(TokenEntity("key-1", "chat-1")), tokens)
    }

    @Test
    fun tokenTableWithoutItsKeyIsRejected() {
        val file = app.getDatabasePath("sample-classroom-database")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE token (token TEXT, tokenForChat TEXT)")
            it.execSQL("CREATE TABLE device (id INTEGER PRIMARY KEY NOT NULL, fcmToken TEXT)")
            it.version = 2
        }
        val db = RoomDatabaseFactory.buildDatabase(app)
        val e = assertThrows(ExecutionException::class.java) { offMain { db.tokenDao().tokens.blockingGet() } }
        assertTrue(e.cause.toString(), e.cause is IllegalStateException && e.cause!!.message!!.contains("token(com.belriria.database.entity.TokenEntity)"))
    }
}
