/*
 * Reads the one DownloadManager row for a download id into nullable properties that only load can
 * set. The cursor is queried when the object is built and closed by load either way, so load is
 * meant to be called once. It returns false when no row matches, leaving every property null.
 */
package com.elrirel.ui.favorites

import android.app.DownloadManager
import android.content.Context
import android.database.Cursor

class DownloadProgressResult(val jobId: Long, val context: Context) {
    var status: Int? = null; private set
    var mixId: String? = null; private set
    var title: String? = null; private set
    var uri: String? = null; private set
    var reason: String? = null; private set
    var downloadedBytes: Int? = null; private set
    var totalBytes: Int? = null; private set

    /**
     * The query runs in the constructor, so the data reflects construction time, not the moment
     * load is called.
     */
    private val cursor: Cursor = (context.getSystemService(Context.DOWNLOAD_SERVICE) as
            DownloadManager)
        .query(DownloadManager.Query().setFilterById(jobId))

    fun load(): Boolean {
        if (cursor != null && cursor.moveToFirst()) {
            status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
            // The description column carries the mix id that callers look up favorites by.
            mixId = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_DESCRIPTION))
            title = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE))
            uri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
            reason = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))
            downloadedBytes =
                cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
            totalBytes =
                cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
        } else {
            // Closed on this path too, so no cursor is left open when nothing matched.
            cursor.close()
            return false
        }
        cursor.close()
        return true
    }
}
