/*
 * Stand-in for the ticketing vendor SDK (tickets): the SDK's object file store, as the SDK's
 * TMLoginApi calls it. Files live in one folder of the app's files.
 */
package com.dranotix.tickets.datastore

import android.content.Context
import java.io.File

class TmxObjectDataStorage<T>(context: Context) {
    private val folder = File(context.filesDir, "tmx_object_storage")

    fun deleteAllFiles() {
        folder.listFiles()?.forEach { it.delete() }
    }
}
