/*
 * Reacts to DownloadManager broadcasts for favorite mixes by loading the download's state through
 * DownloadResult and branching on its status. On success it trims the offline cache to its limit,
 * records the new file on the mix's row and deletes files in the cache folder that nothing still
 * refers to. On failure it shows the reason as a toast, and while running it stores a percentage
 * that the list rows read back. All persistent state goes through ElriRelDB.favoritesDAO().
 */
package com.elrirel.ui.favorites

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import com.elrirel.model.tables.FavoriteMix
import com.elrirel.persistence.ElriRelDB

import java.io.File

import timber.log.Timber

class FavoriteDownloadReceiver : BroadcastReceiver() {

    /**
     * Upper bound on offline mixes including the one just finished, so eviction at the size check
     * makes room for it.
     */
    private val MAX_OFFLINE_ITEMS: Byte = 10

    companion object {
        val SUBFOLDER: String = "fr/"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A missing extra yields -1, and a null intent throws here before anything else runs.
        val downloadId: Long = intent.let { it!!.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) }!!

        Timber.i("action %s job %d intent %s", intent!!.action, downloadId, intent.toString())


        val result = DownloadResult(downloadId, context!!)
        // When load() fails nothing in the database or on disk is touched.
        if (!result.load()) {
            Timber.w("no data")
            return
        }
        else {
            Log.v("FavoriteDownloadReceiver", "DownloadStatus ==> " + result.status.toString())
            Timber.v(intent.action + " status: " + result.status + " " + result.mixId + " " + result.title + " " + result.uri)
            // check status
            if (result.status == DownloadManager.STATUS_SUCCESSFUL) {
                // delete older cached mixes

                val older: List<FavoriteMix> = ElriRelDB.favoritesDAO().getOfflineOlderFirstLightweight()

                // Worked example: 10 offline rows gives 10 - 10 + 1 = 1 to evict, so with the new
                // mix the count stays at 10; with 7 rows the result is -2 and nothing is evicted.
                val toDelete = older.size - MAX_OFFLINE_ITEMS + 1

                if (toDelete > 0) {
                    Timber.i("too many cached favorites (%d/%d), deleting %d files", older.size, MAX_OFFLINE_ITEMS, toDelete)
                    // there are more cached mixes than max allowed, we need to remove some
                    val todel = older.subList(0, toDelete)
                    for (mix in todel) {
                        // The stored localPath is a URI string, so it is parsed and only its path
                        // part is used to reach the file.
                        val file = File(Uri.parse(mix.localPath).path)
                        file.delete()
                        // The evicted rows are mutated in place and written in one batch after the
                        // loop.
                        mix.localPath = null
                        mix.timeDownloaded = 0
                        mix.downloadProgress = 0
                        mix.downloadStatus = 0
                    }
                    ElriRelDB.favoritesDAO().updateFavmixes(todel)
                }


                //save new mix in db

                val file = ElriRelDB.favoritesDAO().getFavMixById(result.mixId!!)
                if (file != null) {
                    file.localPath = result.uri
                    file.timeDownloaded = System.currentTimeMillis()
                    file.downloadProgress = 100
                    ElriRelDB.favoritesDAO().updateFavmix(file)

                    Log.v("DownloadMix","localPath File Path ==> " + file.localPath)

                }

                //delete from not in db

                val doNotDeleteFromDb: ArrayList<Uri> = ArrayList()

                // The evicted entries of older now have a null localPath, so this filter drops
                // them and only the surviving cached files are protected.
                val listUri =
                    older.filter { !TextUtils.isEmpty(it.localPath) }
                        .map { Uri.parse(it.localPath) }
                doNotDeleteFromDb.addAll(listUri)

                //adding downloading files to the "do not delete" list
                doNotDeleteFromDb.addAll(getDownloadingFileNames(context))


                // The new file may not be among older yet, so its URI is added explicitly to keep
                // it from being swept.
                doNotDeleteFromDb.add(Uri.parse(result.uri))
                val cacheFolder =
                    File(context.getExternalFilesDir(null), SUBFOLDER)
                // The sweep matches by file name only, so a kept file anywhere else still protects
                // a same-named file in this folder.
                deleteFromFolderIfNotInTheList(cacheFolder, doNotDeleteFromDb)


            } else if (result.status == DownloadManager.STATUS_FAILED) {
                Timber.w(result.reason)
                // A null reason or the literal "placeholder" reason is only logged, not shown to
                // the user.
                if (result.reason != null && result.reason != "placeholder") {
                    Toast.makeText(context, result.reason, Toast.LENGTH_SHORT).show()
                }
            } else if (result.status == DownloadManager.STATUS_RUNNING) {
                // update progress so UI can read it
                val file = ElriRelDB.favoritesDAO().getFavMixById(result.mixId!!)
                val downloadedBytes = result.downloadedBytes
                val totalBytes = result.totalBytes
                if (file != null) {
                    if (downloadedBytes != null && totalBytes != null) {
                        // Widening to Long before multiplying avoids Int overflow, e.g. 30,000,000
                        // * 100; 2,500,000 of 10,000,000 bytes gives 25.
                        file.downloadProgress = ((downloadedBytes.toLong() * 100) / totalBytes.toLong()).toInt()
                    }
                    ElriRelDB.favoritesDAO().updateFavmix(file)
                }
            }
        }
    }

    /**
     * Collects local URIs of pending, running and paused downloads; rows without a local URI are
     * skipped, any exception is printed and the partial list returned, and the cursor is closed in
     * finally.
     */
    fun getDownloadingFileNames(context: Context): ArrayList<Uri> {
        val downloading: Cursor
        // pending, running and paused downloads
        val downloadingQuery = DownloadManager.Query().setFilterByStatus(
            DownloadManager.STATUS_PENDING or DownloadManager.STATUS_RUNNING or DownloadManager.STATUS_PAUSED
        )
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloading = manager.query(downloadingQuery)
        val list = ArrayList<Uri>()
        try {
            while (downloading.moveToNext()) {
                val name = downloading.getString(downloading.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                if (name != null) {
                    list.add(Uri.parse(name))
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            if (downloading != null && !downloading.isClosed) {
                downloading.close()
            }
        }
        return list
    }

    /**
     * Builds a set of protected file names, then deletes every entry of cacheFolder whose name is
     * absent; a null folder or a failed listing deletes nothing.
     */
    private fun deleteFromFolderIfNotInTheList(cacheFolder: File?, doNotDeleteFromDb: List<Uri>) {
        val cachedFiles: MutableList<String?> = ArrayList()
        for (uri in doNotDeleteFromDb) {
            cachedFiles.add(File(uri.path).name)
        }

        if (cacheFolder != null) {
            for (file in cacheFolder.listFiles() ?: emptyArray()) {
                if (!cachedFiles.contains(file.name)) {
                    val deleted = file.delete();

                    Timber.v("Cached file does not exist in the DB, deleting from disk %s : %b" , file.absolutePath, deleted)
                }
            }
        }
    }
}
