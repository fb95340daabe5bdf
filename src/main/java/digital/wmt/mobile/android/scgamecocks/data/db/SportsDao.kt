package digital.wmt.mobile.android.scgamecocks.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import digital.wmt.mobile.android.scgamecocks.data.model.Sport
import digital.wmt.mobile.android.scgamecocks.data.model.SportLocal
import digital.wmt.mobile.android.scgamecocks.data.model.SportLocalInfo

/**
 * Each update* method deletes every row and inserts the list inside one transaction, so observers
 * never see the emptied table in between.
 */
@Dao
interface SportsDao {

    @Query("DELETE FROM sport")
    suspend fun clearSports()

    /**
     * With REPLACE, a later item with the same primary key overwrites an earlier one, including
     * duplicates inside the same list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveSports(items: List<Sport>)

    @Transaction
    suspend fun updateSports(items: List<Sport>) {
        clearSports()
        saveSports(items)
    }

    @Query("DELETE FROM sport_local_info")
    suspend fun clearSportsLocalInfo()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveSportsLocalInfo(items: List<SportLocalInfo>)

    @Transaction
    suspend fun updateSportsLocalInfo(items: List<SportLocalInfo>) {
        clearSportsLocalInfo()
        saveSportsLocalInfo(items)
    }

    @Transaction
    @Query("SELECT * FROM sport")
    fun observeSportsLocal(): LiveData<List<SportLocal>>

    @Transaction
    @Query("SELECT * FROM sport")
    fun getSportsLocal(): List<SportLocal>

    /**
     * Only this query is sorted, by SportName ascending.
     */
    @Query("SELECT * FROM sport ORDER BY SportName ASC")
    suspend fun getSports(): List<Sport>


    @Transaction
    @Query("SELECT * FROM sport WHERE code = :code")
    suspend fun getSport(code: String): SportLocal?

    @Transaction
    @Query("SELECT * FROM sport WHERE id = :id")
    suspend fun getSport(id: Long): SportLocal?

    @Transaction
    @Query("SELECT * FROM sport WHERE favorite=1")
    suspend fun getFavoriteSports(): List<SportLocal>?
}
