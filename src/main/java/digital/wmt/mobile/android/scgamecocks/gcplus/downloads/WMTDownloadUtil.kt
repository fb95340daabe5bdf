/*
 * Lazily builds and caches the app's single download stack: a database provider, a download
 * directory, a SimpleCache that never evicts, an HTTP data source factory, a notification helper
 * and the DownloadManager that combines them. Each getter returns its @Volatile field when it is
 * already set. Otherwise it builds the object while locked on the companion object and stores it.
 * getDownloadManager sets the build order: database, then cache (which itself needs the directory
 * and database), then the HTTP factory. The cache and database are shared with callers outside the
 * manager.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.downloads

import android.content.Context
import android.util.Log

import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.ext.cronet.CronetDataSource
import com.google.android.exoplayer2.ext.cronet.CronetUtil
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.ui.DownloadNotificationHelper
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache

import java.io.File
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.Executors

class WMTDownloadUtil {
    companion object {
        /**
         * WMTDownloadService passes this id to DownloadService, which creates the channel under
         * it. The notification helper posts on the same id.
         */
        const val DOWNLOAD_NOTIFICATION_CHANNEL_ID = "download_channel"
        private const val DOWNLOAD_CONTENT_DIRECTORY = "downloads"
        /**
         * A compile-time switch: when false, the Cronet branch is skipped and the default HTTP
         * stack is used.
         */
        private const val USE_CRONET_FOR_NETWORKING = true

        @Volatile
        private var mDownloadManager: DownloadManager? = null

        @Volatile
        private var mHttpDataSourceFactory: HttpDataSource.Factory? = null

        @Volatile
        private var mNotificationHelper: DownloadNotificationHelper? = null

        @Volatile
        private var mDatabaseProvider: DatabaseProvider? = null

        @Volatile
        private var mDownloadDir: File? = null

        @Volatile
        private var mCache: Cache? = null

        fun getDownloadManager(
            context: Context
        ): DownloadManager {
            return mDownloadManager ?: synchronized(this){
                return getInitializedDownloadManager(context)
            }
        }

        private fun getInitializedDownloadManager(
            context: Context
        ): DownloadManager {

            // The fixed pool of six threads is the executor the DownloadManager uses to run its
            // downloads.
            return DownloadManager(
                context,
                getDatabaseProvider(context),
                getDownloadCache(context),
                getHttpDataSourceFactory(context),
                Executors.newFixedThreadPool(
                    /* nThreads= */ 6
                )
            ).also {
                mDownloadManager = it
            }
        }

        /**
         * One provider backs both the DownloadManager's download index and the SimpleCache, so
         * both share one database.
         */
        private fun getDatabaseProvider(context: Context): DatabaseProvider {
            return mDatabaseProvider ?: synchronized(this){
                StandaloneDatabaseProvider(context).also {
                    mDatabaseProvider = it
                }
            }
        }

        private fun getDownloadDirectory(context: Context): File {
            return mDownloadDir ?: synchronized(this){
                (context.getExternalFilesDir(null) ?: context.filesDir).also {
                    mDownloadDir = it
                }
            }
        }

        fun getDownloadCache(context: Context): Cache {
            return mCache ?: synchronized(this){
                // Downloaded media goes into a "downloads" subfolder of that directory.
                File(getDownloadDirectory(context), DOWNLOAD_CONTENT_DIRECTORY).let {
                    Log.d("Downloads", "Downloads files dir: $it")

                    // NoOpCacheEvictor never deletes content, so downloaded media stays until it
                    // is removed explicitly. SimpleCache allows one instance per folder, so it is
                    // cached here.
                    SimpleCache(
                        it,
                        NoOpCacheEvictor(),
                        getDatabaseProvider(context)
                    ).also {
                        mCache = it
                    }
                }
            }
        }

        fun getHttpDataSourceFactory(context: Context): HttpDataSource.Factory {
            return mHttpDataSourceFactory ?: synchronized(this) {

                if (USE_CRONET_FOR_NETWORKING) {
                    // buildCronetEngine returns null when no Cronet provider can be loaded, which
                    // leaves the field null for the fallback.
                    val cronetEngine = CronetUtil.buildCronetEngine(context.applicationContext)
                    if (cronetEngine != null) {
                        mHttpDataSourceFactory = CronetDataSource.Factory(
                            cronetEngine,
                            Executors.newSingleThreadExecutor()
                        )
                    }
                }
                // Reached when the switch is off or no Cronet engine could be built.
                if (mHttpDataSourceFactory == null) {
                    // We don't want to use Cronet, or we failed to instantiate a CronetEngine.
                    val cookieManager = CookieManager()
                    // The cookie manager is installed process-wide and accepts cookies only from
                    // the server that set them, for the HttpURLConnection-based
                    // DefaultHttpDataSource.
                    cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
                    CookieHandler.setDefault(cookieManager)
                    mHttpDataSourceFactory = DefaultHttpDataSource.Factory()
                }
                // The return inside synchronized exits the whole function with the factory set in
                // one of the branches above.
                return checkNotNull(mHttpDataSourceFactory)
            }
        }

        fun getDownloadNotificationHelper(
            context: Context
        ): DownloadNotificationHelper {
            // A single helper serves both the service's progress notification and the completed
            // and failed notifications.
            return mNotificationHelper ?: synchronized(this) {
                DownloadNotificationHelper(context, DOWNLOAD_NOTIFICATION_CHANNEL_ID).also {
                    mNotificationHelper = it
                }
            }
        }
    }
}
