/*
 * Reads and replaces cached app menus, ticket menus, seasons, the app config row and push
 * locations in Room. Menu items of both kinds share one table and are told apart by their type
 * column. Each update method wraps a delete and an insert in a single transaction, so readers
 * never see the table half refreshed.
 */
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
     * Rows come back in ascending sort order, and only app_menu rows are returned, even though
     * ticket menu rows sit in the same table.
     */
    @Query("select * from menu_items where type = 'app_menu' order by sort asc")
    suspend fun getMenuItems(): List<MenuItem>

    /**
     * Room re-runs this query and emits a new list each time menu_items changes, including after
     * ticket menu updates.
     */
    @Query("select * from menu_items where type = 'app_menu' order by sort asc")
    @JvmSuppressWildcards
    fun observeMenuItems(): LiveData<List<MenuItem>>

    /**
     * REPLACE overwrites any existing row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addMenuItems(items: List<MenuItem>)

    @Query("delete from menu_items where type = 'app_menu'")
    suspend fun deleteAllMenuItems()

    /**
     * The delete runs first, so app_menu rows missing from the new list are dropped; an empty list
     * leaves no app_menu rows at all.
     */
    @Transaction
    suspend fun updateMenuItems(items: List<MenuItem>) {
        deleteAllMenuItems()
        addMenuItems(items)
    }

    @Query("select * from menu_items where type = 'tickets_menu' order by sort asc")
    suspend fun getTicketsMenuItems(): List<MenuItem>

    @Query("select * from menu_items where type = 'tickets_menu' order by sort asc")
    @JvmSuppressWildcards
    fun observeTicketsMenuItems(): LiveData<List<MenuItem>>

    @Query("delete from menu_items where type = 'tickets_menu'")
    suspend fun deleteAllTicketsMenuItems()

    /**
     * Only tickets_menu rows are cleared. Items of another type are still inserted and replace
     * any row with the same key.
     */
    @Transaction
    suspend fun updateTicketsMenuItems(items: List<MenuItem>) {
        deleteAllTicketsMenuItems()
        addMenuItems(items)
    }

    /**
     * Every season row is removed, with no filter.
     */
    @Query("delete from seasons")
    suspend fun deleteAllSeasons()

    @Query("select * from seasons order by sort asc")
    suspend fun getSeasons(): List<Season>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addSeasons(items: List<Season>)

    /**
     * The delete and the insert commit together, so getSeasons reads either the old set or the new
     * one.
     */
    @Transaction
    suspend fun updateSeasons(items: List<Season>) {
        deleteAllSeasons()
        addSeasons(items)
    }

    /**
     * Only the row with id 0 is read, so a saved config counts here only when its key is 0.
     */
    @Query("select * from app_config where id = 0")
    suspend fun getAppConfig(): AppConfig

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveAppConfig(config: AppConfig)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPushLocations(items: List<PushLocation>)

    @Query("delete from push_locations")
    suspend fun clearPushLocations()

    @Query("select * from push_locations")
    suspend fun getPushLocations(): List<PushLocation>

    /**
     * All stored push locations are dropped before the new list is inserted, so the table ends up
     * holding exactly the given items.
     */
    @Transaction
    suspend fun savePushLocations(items: List<PushLocation>) {
        clearPushLocations()
        insertPushLocations(items)
    }
}
