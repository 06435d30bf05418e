/*
 * Room contract for the device table; both operations return deferred Rx types that run only when
 * subscribed.
 */
package app.database.dao;

import app.database.entity.DeviceEntity;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface DeviceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(DeviceEntity deviceEntity);

    /**
     * LIMIT 1 keeps the returned list at zero or one entity.
     */
    @Query("SELECT * FROM device LIMIT 1")
    Single<List<DeviceEntity>> get();
}
