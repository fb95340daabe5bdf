package digital.wmt.mobile.android.scgamecocks.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import digital.wmt.mobile.android.scgamecocks.data.model.AppConfig
import digital.wmt.mobile.android.scgamecocks.data.model.MenuItem
import digital.wmt.mobile.android.scgamecocks.data.model.PushLocation
import digital.wmt.mobile.android.scgamecocks.data.model.Season

@Dao
interface ConfigDao {

    /**
     * Rows with level0 = -1 are excluded from both the one-shot and observed lists.
     */
    @Query("SELECT * FROM menuItems WHERE level0 != -1")
    suspend fun getMenuItems(): List<MenuItem>

    @Query("SELECT * FROM menuItems WHERE level0 != -1")
    @JvmSuppressWildcards
    fun observeMenuItems(): LiveData<List<MenuItem>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addMenuItems(items: List<MenuItem>)

    @Query("DELETE FROM menuItems")
    suspend fun deleteAllMenuItems()

    /**
     * Delete and insert run in one transaction, so observers never see the empty table, and a
     * failed insert rolls back the delete.
     */
    @Transaction
    suspend fun updateMenuItems(items: List<MenuItem>) {
        deleteAllMenuItems()
        addMenuItems(items)
    }

    /**
     * Tickets rows still flagged refreshRequired are hidden until they are stored again with the
     * flag cleared.
     */
    @Query("SELECT * FROM menuItems WHERE level0=1 AND refreshRequired=0")
    suspend fun getTicketsMenuItems(): List<MenuItem>

    @Query("SELECT * FROM menuItems WHERE level0=1 AND refreshRequired=0")
    @JvmSuppressWildcards
    fun observeTicketsMenuItems(): LiveData<List<MenuItem>>

    @Query("DELETE FROM menuItems WHERE level0=1")
    suspend fun deleteAllTicketsMenuItems()

    /**
     * Only level0 = 1 rows are cleared. Items with another level0 are still inserted and replace
     * any row with the same key.
     */
    @Transaction
    suspend fun updateTicketsMenuItems(items: List<MenuItem>) {
        deleteAllTicketsMenuItems()
        addMenuItems(items)
    }

    @Query("DELETE FROM seasons")
    suspend fun deleteAllSeasons()

    @Query("SELECT * FROM seasons")
    suspend fun getSeasons(): List<Season>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addSeasons(items: List<Season>)

    @Transaction
    suspend fun updateSeasons(items: List<Season>) {
        deleteAllSeasons()
        addSeasons(items)
    }

    @Query("SELECT * FROM appConfig")
    suspend fun getAppConfig(): AppConfig

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveAppConfig(config: AppConfig)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPushLocations(items: List<PushLocation>)

    @Query("delete from pushLocations")
    suspend fun clearPushLocations()

    @Query("select * from pushLocations")
    suspend fun getPushLocations(): List<PushLocation>

    @Transaction
    suspend fun savePushLocations(items: List<PushLocation>) {
        clearPushLocations()
        insertPushLocations(items)
    }
}
