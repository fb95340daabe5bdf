/*
 * Declares the Room database that stores menu items, seasons, app config, push locations, sports
 * and sport local info, and hands out its two DAOs. DBConverter's converters apply to columns of
 * every listed entity.
 */
package digital.wmt.mobile.android.scgamecocks.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import digital.wmt.mobile.android.scgamecocks.data.model.AppConfig
import digital.wmt.mobile.android.scgamecocks.data.model.MenuItem
import digital.wmt.mobile.android.scgamecocks.data.model.PushLocation
import digital.wmt.mobile.android.scgamecocks.data.model.Season
import digital.wmt.mobile.android.scgamecocks.data.model.Sport
import digital.wmt.mobile.android.scgamecocks.data.model.SportLocalInfo

/**
 * Room checks this version against the schema stored on the device, so it must be raised whenever
 * an entity's columns change.
 */
@Database(entities = [MenuItem::class, Season::class, AppConfig::class, PushLocation::class, Sport::class, SportLocalInfo::class], version = 6)
@TypeConverters(DBConverter::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun getConfigDao() : ConfigDao

    abstract fun getSportsDao() : SportsDao
}
