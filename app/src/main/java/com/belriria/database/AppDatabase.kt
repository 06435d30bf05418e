/*
 * Room database holding the token and device entity tables at schema version 2; Room generates the
 * implementation and one DAO per entity.
 */
package com.belriria.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.database.dao.DeviceDao
import app.database.dao.TokenDao
import app.database.entity.DeviceEntity
import app.database.entity.TokenEntity

@Database(entities = [TokenEntity::class, DeviceEntity::class], version = 2)
abstract class AppDatabase : RoomDatabase() {
    abstract fun tokenDao(): TokenDao

    abstract fun deviceDao(): DeviceDao
}
