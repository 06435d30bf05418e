package com.belriria.database

import androidx.room.RoomDatabase

/**
 * Room generates the concrete implementation, so this class must stay abstract.
 */
abstract class AppDatabase : RoomDatabase()
