/*
 * Room contract for the token table: deleteAll clears it synchronously, insert replaces any row
 * with the same token, and getTokens, also reached through getActive, reads every row.
 */
package app.database.dao;

import app.database.entity.TokenEntity;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface TokenDao {
    @Query("DELETE FROM token")
    void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(TokenEntity tokenEntity);

    @Query("SELECT * FROM token")
    Single<List<TokenEntity>> getTokens();

    // The name the splash session check and MessagingService read the tokens by.
    default Single<List<TokenEntity>> getActive() {
        return getTokens();
    }
}
