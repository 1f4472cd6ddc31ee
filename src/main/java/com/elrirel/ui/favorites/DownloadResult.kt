/*
 * Reads the one DownloadManager row for a download id into nullable properties that only load can
 * set. The cursor is queried at construction and closed by load on both paths, so each instance
 * supports one load. A false result means no row matched and every property stays null.
 */
package com.elrirel.ui.favorites

import android.app.DownloadManager
import android.content.Context
import android.database.Cursor

class DownloadResult(
    val jobId: Long,
    val context: Context
) {
    var status: Int? = null; private set
    var mixId: String? = null; private set
    var title: String? = null; private set
    var uri: String? = null; private set
    var reason: String? = null; private set
    var downloadedBytes: Int? = null; private set
    var totalBytes: Int? = null; private set

    /**
     * Queried in the constructor, so the values read describe the download at that moment.
     */
    private val cursor: Cursor = (context.getSystemService(Context.DOWNLOAD_SERVICE) as
            DownloadManager)
        .query(DownloadManager.Query().setFilterById(jobId))

    fun load(): Boolean {
        if (cursor != null && cursor.moveToFirst()) {
            status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
            // The description column is taken as the mix id of the matching favorite.
            mixId = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_DESCRIPTION))
            title = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE))
            uri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
            reason = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))
            downloadedBytes =
                cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
            totalBytes =
                cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
        } else {
            // Closed here as well so a missing row leaves no cursor open.
            cursor.close()
            return false
        }
        cursor.close()
        return true
    }
}
