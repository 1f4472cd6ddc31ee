/*
 * Handles DownloadManager broadcasts for one download id by reading its row through
 * DownloadProgressResult and branching on its status. A failure shows its reason as a toast. A
 * running download stores its percentage on the favorite whose id is held in the download's
 * description column. A finished download first evicts the oldest offline favorites to respect the
 * limit, then records the new file on its favorite, then deletes every file in the subfolder that
 * no remaining favorite, active download or the new download refers to.
 */
package com.elrirel.ui.favorites

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.elrirel.model.tables.FavoriteMix
import com.elrirel.persistence.ElriRelDB
import java.io.File
import timber.log.Timber

class DownloadProgressReceiver : BroadcastReceiver() {
    /**
     * Upper bound on offline favorites; the eviction below counts the newly finished download
     * toward it.
     */
    private val MAX_OFFLINE_ITEMS: Byte = 10

    companion object {
        val SUBFOLDER = "fr/"
    }

    override fun onReceive(context: Context, intent: Intent) {
        val downloadId = intent.getLongExtra(
            DownloadManager.EXTRA_DOWNLOAD_ID, -1
        )
        Timber.i("action %s job %d intent %s", intent.action, downloadId, intent.toString())
        var dr = DownloadProgressResult(downloadId, context)
        if (dr.load()) {
            Log.v("DownloadProgressReceiver", "DownloadStatus ==> " + dr.status)
            Timber.v("" + intent.action + " status: " + dr.status + " " + dr.mixId + " " + dr.title + " " + dr.uri)
            when (dr.status) {
                DownloadManager.STATUS_FAILED -> {
                    Timber.w(dr.reason)
                    // The toast is skipped when there is no reason or it equals that marker
                    // string.
                    if (dr.reason != null && dr.reason != "placeholder")
                        Toast.makeText(context, dr.reason, Toast.LENGTH_SHORT).show()
                }
                DownloadManager.STATUS_RUNNING -> {
                    // store the current download percentage on the favorite
                    val mixInProgress = ElriRelDB.favoritesDAO().getFavMixById(dr.mixId!!)
                    val downloadedBytes = dr.downloadedBytes
                    val totalBytes = dr.totalBytes
                    if (mixInProgress != null) {
                        if (downloadedBytes != null && totalBytes != null)
                            // The product is taken as Long so 100 times a large byte count cannot
                            // overflow Int, e.g. 512 of 2048 bytes gives 51200 / 2048 = 25.
                            mixInProgress.downloadProgress = (downloadedBytes.toLong() * 100 / totalBytes).toInt()
                        // Saved even when either size is missing, which keeps the earlier
                        // percentage.
                        ElriRelDB.favoritesDAO().updateFavmix(mixInProgress)
                    }
                }
                DownloadManager.STATUS_SUCCESSFUL -> {
                    val favmixesOlderFirstCached =
                        ElriRelDB.favoritesDAO().getOfflineOlderFirstLightweight()
                    // number of oldest offline mixes to drop so the new one fits the limit
                    val toDelete = favmixesOlderFirstCached.size - MAX_OFFLINE_ITEMS + 1
                    // With 12 cached and a limit of 10, toDelete is 12 - 10 + 1 = 3, leaving 9
                    // plus the new one.
                    if (toDelete > 0) {
                        Timber.i(
                            "too many cached favorites (%d/%d), deleting %d files",
                            favmixesOlderFirstCached.size, MAX_OFFLINE_ITEMS, toDelete
                        )
                        // The list is oldest first, so the first toDelete entries are the oldest.
                        val mixes2delete = favmixesOlderFirstCached.subList(0, toDelete)
                        mixes2delete.forEach { favmix ->
                            File(Uri.parse(favmix.localPath).path).delete()
                            favmix.localPath = null
                            favmix.timeDownloaded = 0
                            favmix.downloadProgress = 0
                        }
                        // One batched update writes all the cleared rows.
                        ElriRelDB.favoritesDAO().updateFavmixes(mixes2delete)
                    }
                    //mark the latest one in db
                    var dao = ElriRelDB.favoritesDAO()
                    // Marks the finished download as offline with its local uri, the current time
                    // and full progress.
                    val mixToUpdate = dao.getFavMixById(dr.mixId!!)
                    if (mixToUpdate != null) {
                        mixToUpdate.localPath = dr.uri
                        mixToUpdate.timeDownloaded = System.currentTimeMillis()
                        mixToUpdate.downloadProgress = 100
                        ElriRelDB.favoritesDAO().updateFavmix(mixToUpdate)
                    }

                    //clean up cache folder after removing old mix
                    val paths2nodelete = ArrayList<Uri>()
                    paths2nodelete.addAll(
                        favmixesOlderFirstCached.filter {
                            !TextUtils.isEmpty(it.localPath)
                        }.map { favmix ->
                            Uri.parse(favmix.localPath)
                        })

                    // Files of downloads still in progress must survive the sweep.
                    paths2nodelete.addAll(getDownloadingFileNames(context))
                    // The new file is kept even though its favorite was not in the list read
                    // before the update.
                    paths2nodelete.add(Uri.parse(dr.uri))
                    // Matching is by file name only, so any listed uri with the same last segment
                    // protects a file here.
                    deleteFromFolderIfNotInTheList(
                        File(
                            context.getExternalFilesDir(null),
                            SUBFOLDER
                        ), paths2nodelete
                    )
                }
            }
        } else Timber.w("no data")
    }

    /**
     * Collects local uris of pending, running or paused downloads; the statuses are bit flags, so
     * or-ing them matches any of the three. Rows without a local uri yet are skipped, and a read
     * error prints its trace and returns what was gathered so far.
     */
    fun getDownloadingFileNames(context: Context): ArrayList<Uri> {
        // downloads that are pending, running or paused
        val query = DownloadManager.Query().setFilterByStatus(
            DownloadManager.STATUS_PENDING or DownloadManager.STATUS_RUNNING or DownloadManager.STATUS_PAUSED
        )
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val cursor = downloadManager.query(query)
        val names = ArrayList<Uri>()
        try {
            while (cursor.moveToNext()) {
                // This is the raw name of the local uri column.
                val filePath = cursor.getString(cursor.getColumnIndex("local_uri"))
                if (filePath != null)
                    names.add(Uri.parse(filePath))
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
        }
        return names
    }

    /**
     * Every file in the folder whose name is not among the final path segments of doNotDelete is
     * deleted; the outcome of each delete is only logged.
     */
    private fun deleteFromFolderIfNotInTheList(cacheFolder: File, doNotDelete: List<Uri>) {
        val names2nodelete = doNotDelete.map { file -> File(file.path).name }
        cacheFolder.listFiles().forEach { file ->
            if (!names2nodelete.contains(file.name)) {
                val deleted = file.delete()
                Timber.v(
                    "Cached file does not exist in the DB, deleting from disk %s : %b",
                    file.absolutePath, deleted
                )
            }
        }
    }
}
