/*
 * Downloads favorite mixes through the Android DownloadManager, capped at five, and keeps the
 * favorites table in step with each download. downloadTop5Favorite walks the list on an IO
 * coroutine. It skips entries with no URL, ones already downloaded and ones already in flight,
 * then schedules a GetMixDataJob, enqueues a request and starts one polling coroutine per
 * download. Polling writes progress to the database and posts progress events; on success it
 * stamps the row and prunes older downloads. The shared activeDownloads set holds a mix id from
 * enqueue until its poll ends or enqueue fails, so repeated calls do not queue the same mix twice.
 */
package com.elrirel.ui.favorites

import android.app.DownloadManager
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.elrirel.ElriRelApplication
import com.elrirel.mixes.task.GetMixDataJob
import com.elrirel.model.tables.FavoriteMix
import com.elrirel.persistence.ElriRelDB
import com.elrirel.ui.favorites.event.FavoriteDownloadProgressEvent
import java.io.File
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class FavoriteMixDownload {

    companion object {

        private const val MAX_FAVORITE_DOWNLOADS = 5
        /**
         * Synchronized because the launching loop and every polling coroutine add and remove ids
         * concurrently.
         */
        internal val activeDownloads: MutableSet<String> =
            Collections.synchronizedSet(mutableSetOf<String>())

        /**
         * starts GetMixDataJob for each mix and downloads the top 5 favorites
         */
        fun downloadTop5Favorite(favoriteMixList: List<FavoriteMix>?) {
            // Null and empty lists return before any coroutine is started.
            if (favoriteMixList.isNullOrEmpty()) {
                Log.v("FavoriteMixDownload", "No favorites to download.")
                return
            }
            // getSystemService may return null, in which case nothing is queued.
            val downloadManager = ElriRelApplication.Instance()
                .getSystemService(DownloadManager::class.java)
            if (downloadManager == null) {
                Log.e("FavoriteMixDownload", "DownloadManager not available.")
                return
            }

            // The scope is not tied to any lifecycle, so the loop and its polls keep running after
            // the caller returns.
            CoroutineScope(Dispatchers.IO).launch {
                var downloadCount = 0
                for (favMix in favoriteMixList) {
                    // Entries without a URL are skipped before counting, so they never use up one
                    // of the five slots.
                    if (TextUtils.isEmpty(favMix.url)) continue
                    // Every entry with a URL is counted, including ones later skipped as already
                    // downloaded or duplicate. For example, with favorites [a(no url), b, c, d, e,
                    // f, g], b to f get counts 1 to 5 and g gets 6, so g triggers pruning instead
                    // of a download.
                    downloadCount++
                    if (downloadCount > MAX_FAVORITE_DOWNLOADS) {
                        // beyond the limit, clean up old downloads instead
                        removeOldDownloads()
                        continue
                    }
                    val favoriteMix =
                        withContext(Dispatchers.IO) {
                            // The stored row is read rather than the passed object, so a localPath
                            // saved since the list was built is seen.
                            ElriRelDB.favoritesDAO().getFavMixById(favMix.id)
                        }
                    val localPathFavMix = favoriteMix?.localPath
                    // A non-empty localPath means the file is already present; deleteMix resets it
                    // to empty so pruned mixes become eligible again.
                    if (favoriteMix != null &&
                        localPathFavMix != null &&
                        localPathFavMix.isNotEmpty()
                    ) {
                        Log.v("FavoriteMixDownload", "Already downloaded: ${favMix.title}")
                        continue
                    }
                    // add returns false when the id is already present, meaning a download for
                    // this mix is still being tracked.
                    if (!activeDownloads.add(favMix.id)) {
                        Log.v("FavoriteMixDownload", "Skipping duplicate request for: ${favMix.title}")
                        continue
                    }
                    // The job is scheduled before enqueue and is not withdrawn if enqueue throws.
                    ElriRelApplication.getJobManager().addJobInBackground(GetMixDataJob(favMix.id))
                    // The description carries the mix id. The file is saved as SUBFOLDER plus the
                    // id under the app's external files directory; a null type means that
                    // directory's root.
                    val request = DownloadManager.Request(Uri.parse(favMix.url))
                        .setDescription(favMix.id)
                        .setTitle(favMix.title)
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                        .setVisibleInDownloadsUi(true)
                        .setDestinationInExternalFilesDir(
                            ElriRelApplication.Instance(),
                            null,
                            FavoriteDownloadReceiver.SUBFOLDER + favMix.id
                        )

                    try {
                        val downloadId = downloadManager.enqueue(request)
                        Log.v("FavoriteMixDownload", "Download started: ${favMix.title}")
                        // position is the 1-based count among URL-bearing entries and is passed
                        // through to the progress events.
                        trackDownloadProgress(
                            downloadManager, downloadId, favMix.id, downloadCount
                        )
                    } catch (e: Exception) {
                        Log.e("FavoriteMixDownload", "Error starting download: ${e.message}")
                        // Releasing the id lets a later call retry this mix.
                        activeDownloads.remove(favMix.id)
                    }
                }

            }
        }

        /**
         * checks in every second the downloaded progress from download manager
         */
        private fun trackDownloadProgress(
            dm: DownloadManager,
            downloadId: Long, mixId: String, position: Int
        ) {
            // Loops until the download succeeds or fails, or until its row or the mix disappears.
            CoroutineScope(Dispatchers.IO).launch {
                var isDownloading = true

                while (isDownloading) {
                    val query = DownloadManager.Query().setFilterById(downloadId)
                    // A null cursor leaves the flag set, so the query is simply retried after the
                    // delay.
                    dm.query(query)?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val bytesDownloaded =
                                cursor.getInt(
                                    cursor.getColumnIndexOrThrow(
                                        DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR
                                    )
                                )
                            val totalSize =
                                cursor.getInt(
                                    cursor.getColumnIndexOrThrow(
                                        DownloadManager.COLUMN_TOTAL_SIZE_BYTES
                                    )
                                )
                            // Pending, running and paused statuses all fall through to the
                            // progress branch.
                            val statusCode =
                                cursor.getInt(
                                    cursor.getColumnIndexOrThrow(
                                        DownloadManager.COLUMN_STATUS
                                    )
                                )
                            // The row is re-read on each pass so it reflects writes made
                            // elsewhere, such as deleteMix.
                            val favoriteMix =
                                withContext(Dispatchers.IO) {
                                    ElriRelDB.favoritesDAO().getFavMixById(mixId)
                                }
                            if (favoriteMix != null) {
                                if (statusCode == DownloadManager.STATUS_SUCCESSFUL) {
                                    //Download completed
                                    isDownloading = false
                                    //update data in DB
                                    favoriteMix.downloadProgress = 100
                                    // 1 marks a completed download; deleteMix sets it back to 0.
                                    favoriteMix.downloadStatus = 1
                                    // removeOldDownloads sorts on this value, so the newest
                                    // completions are kept.
                                    favoriteMix.timeDownloaded = System.currentTimeMillis()
                                    withContext(Dispatchers.IO) {
                                        ElriRelDB.favoritesDAO().updateFavmix(favoriteMix)
                                    }
                                    // remove from download queue
                                    activeDownloads.remove(mixId)
                                    // now delete if needed
                                    removeOldDownloads()
                                } else if (statusCode == DownloadManager.STATUS_FAILED) {
                                    // A failed download frees its id but leaves the row unchanged.
                                    isDownloading = false
                                    activeDownloads.remove(mixId)
                                } else {
                                    if (totalSize > 0) {
                                        // 100L makes the product a Long so it cannot overflow Int
                                        // before dividing. For example, 5,000,000 of 20,000,000
                                        // bytes gives 25.
                                        val progress = (100L * bytesDownloaded / totalSize).toInt()
                                        // Writes and posts only when the whole percentage changes,
                                        // so a download produces at most about a hundred updates.
                                        if (favoriteMix.downloadProgress != progress) {
                                            favoriteMix.downloadProgress = progress
                                            withContext(Dispatchers.IO) {
                                                ElriRelDB.favoritesDAO().updateFavmix(favoriteMix)
                                            }
                                            EventBus.getDefault()
                                                .post(
                                                    FavoriteDownloadProgressEvent(position, favoriteMix.id)
                                                )
                                        }
                                    }
                                }
                            } else {
                                // If the mix row is gone, polling stops, but the download itself
                                // is not cancelled.
                                isDownloading = false
                                activeDownloads.remove(mixId)
                            }
                        } else {
                            // An id unknown to DownloadManager ends polling.
                            isDownloading = false
                            activeDownloads.remove(mixId)
                        }
                    }
                    // The delay also runs after the final pass; the loop condition exits on the
                    // next check.
                    delay(1000) // Check every second
                }
            }
        }

        /**
         * check if needed and delete mixes
         */
        private suspend fun removeOldDownloads() = withContext(Dispatchers.IO) {
            val nonDeletableMixes = ElriRelDB.favoritesDAO().getFavoriteMixesForDownload()
            // Five or fewer entries means nothing is deleted.
            if (nonDeletableMixes.size <= MAX_FAVORITE_DOWNLOADS) return@withContext
            // delete if needed, sort the list according to last download time
            if (nonDeletableMixes.size > 1) {
                // Sorts ascending, so the oldest downloads come first; rows reset to 0 would sort
                // ahead of all the others.
                nonDeletableMixes.sortBy { it.timeDownloaded }
            }
            // delete mixes
            for (index in 0 until nonDeletableMixes.size - MAX_FAVORITE_DOWNLOADS) {
                // Deletes the surplus from the front. With 8 entries, indexes 0 to 2 are removed
                // and the five newest remain.
                deleteMix(nonDeletableMixes[index])
            }
        }

        /**
         * delete and update the status to DB
         */
        private suspend fun deleteMix(mix: FavoriteMix?) {
            // Without a stored path there is nothing to delete, and the row is left unchanged.
            if (mix == null || mix.localPath.isNullOrEmpty()) return
            // localPath is parsed as a URI and only its path component is used as the file
            // location.
            val filePath = Uri.parse(mix.localPath).path ?: return
            val fileToDelete = File(filePath)
            // A missing file or failed delete is logged, but the row is still reset below.
            if (fileToDelete.exists() && fileToDelete.delete()) {
                Log.v("FavoriteMixDownload", "Deleted old mix: ${mix.title}")
            } else {
                Log.e("FavoriteMixDownload", "Failed to delete mix: ${mix.title}")
            }
            // Clearing these fields makes downloadTop5Favorite treat the mix as not downloaded.
            mix.downloadProgress = 0
            mix.downloadStatus = 0
            mix.timeDownloaded = 0L
            mix.localPath = ""
            withContext(Dispatchers.IO) {
                ElriRelDB.favoritesDAO().updateFavmix(mix)
            }
        }
    }

}
