/*
 * Room access for two tables, sports and sports_local_info, offering replace-all writes, reads of
 * sports sorted by the sort column, single lookups by code or sportId, and the selected sports.
 * Each update method deletes every row and then inserts the new list inside one transaction, so a
 * reader never sees the table empty between the two steps. Reads returning SportLocal also run in
 * a transaction.
 */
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

@Dao
interface SportsDao {

    @Query("delete from sports")
    suspend fun clearSports()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveSports(items: List<Sport>)

    /**
     * Because the delete runs first, an empty list leaves the table empty. A list that repeats a
     * key keeps only the last of those rows, since REPLACE overwrites the earlier one.
     */
    @Transaction
    suspend fun updateSports(items: List<Sport>) {
        clearSports()
        saveSports(items)
    }

    @Query("delete from sports_local_info")
    suspend fun clearSportsLocalInfo()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveSportsLocalInfo(items: List<SportLocalInfo>)

    @Transaction
    suspend fun updateSportsLocalInfo(items: List<SportLocalInfo>) {
        clearSportsLocalInfo()
        saveSportsLocalInfo(items)
    }

    /**
     * LiveData re-runs this query and emits a new list whenever Room sees a table it reads change.
     */
    @Transaction
    @Query("select * from sports order by sort asc")
    fun observeSportsLocal(): LiveData<List<SportLocal>>

    @Transaction
    @Query("select * from sports order by sort asc")
    fun getSportsLocal(): List<SportLocal>

    @Query("select * from sports order by sort asc")
    suspend fun getSports(): List<Sport>


    /**
     * Returns null when no sport has this code.
     */
    @Transaction
    @Query("select * from sports where code = :code")
    suspend fun getSport(code: String): SportLocal?

    @Transaction
    @Query("select * from sports where sportId = :id")
    suspend fun getSport(id: Long): SportLocal?

    @Transaction
    @Query("select * from sports inner join sports_local_info on sports.sportId = sports_local_info.sportId where sports_local_info.is_selected = 1 order by sports.sort asc")
    suspend fun getFavoriteSports(): List<SportLocal>?
}
