/*
 * Creates a single DBHelper per process, the first time it is asked for, and holds the Room
 * database file scgamecocks.db. The volatile field lets later calls return without taking the
 * lock, and the second check inside synchronized stops two threads from each building a database.
 */
package digital.wmt.mobile.android.scgamecocks.data.db

import android.content.Context
import androidx.room.Room

class DBHelper private constructor(context: Context) {

    companion object {
        @Volatile
        private var mInstance: DBHelper? = null

        fun getInstance(context: Context): DBHelper =
            mInstance ?: synchronized(this) {
                mInstance ?: DBHelper(
                    context
                ).apply {
                    mInstance = this
                }
            }
    }

    val database: AppDatabase = Room.databaseBuilder(
        context,
        AppDatabase::class.java,
        "scgamecocks.db"
    ).build()
}
