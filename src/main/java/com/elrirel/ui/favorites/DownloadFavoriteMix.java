/*
 * Downloads the first five favourite mixes that have a URL through the system download manager,
 * one at a time, and records each mix's progress and status in the favourites table. A non-empty
 * file already at the expected path is adopted as finished. Otherwise, a row with a stored path
 * and completed status is reset and its file deleted, while a row without a path gets a mix-data
 * job and an enqueued download, unless that mix is already pending or running. The calling thread
 * blocks while polling each download.
 */
package com.elrirel.ui.favorites;

import android.app.DownloadManager;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.elrirel.ElriRelApplication;
import com.elrirel.mixes.task.GetMixDataJob;
import com.elrirel.model.tables.FavoriteMix;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.ui.favorites.event.FavoriteDownloadProgressEvent;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class DownloadFavoriteMix {
    public static void downloadTop5Favorite(List<FavoriteMix> favMixList) {
        int counter = 0;
        DownloadManager downloadManager = ElriRelApplication.Instance().getSystemService(DownloadManager.class);
        if (favMixList == null || favMixList.isEmpty()) return;
        for (FavoriteMix favoriteMix : favMixList) {
            if (!TextUtils.isEmpty(favoriteMix.getUrl())) {
                counter++;
                // The counter advances only for mixes with a URL, so the first five such mixes
                // pass (counter 1 to 5); from the sixth on, the loop still runs but skips each
                // one.
                if (counter >= 6) continue;
                // The stored row, not the list item, holds the download state; a mix that is no
                // longer in the table is skipped.
                FavoriteMix savedMix = ElriRelDB.favoritesDAO().getFavMixById(favoriteMix.getId());
                if (savedMix != null) {
                    String subfolder = FavoriteDownloadReceiver.Companion.getSUBFOLDER();
                    File storageDir = ElriRelApplication.Instance().getExternalFilesDir(null);
                    // This is the same relative path that the request below writes to: the
                    // external files dir, then the receiver's subfolder, then the mix id.
                    File mediaFile = new File(storageDir, subfolder + favoriteMix.getId());

                    // A zero-length file counts as absent, so it does not mark the mix as
                    // downloaded.
                    if (mediaFile.exists() && mediaFile.length() > 0) {
                        Timber.v("File already exists for mix %s at %s", favoriteMix.getId(), mediaFile.getAbsolutePath());
                        savedMix.setLocalPath(mediaFile.getAbsolutePath());
                        savedMix.setDownloadStatus(1);
                        savedMix.setDownloadProgress(100);
                        ElriRelDB.favoritesDAO().updateFavmix(savedMix);
                        continue;
                    }

                    // Reached only when no non-empty file sits at the expected path. If the row
                    // still records a path and status 1, the file at that path is deleted and the
                    // row is reset to progress 0, status 0, time 0 and an empty path; no download
                    // starts for this mix in this call.
                    if (!TextUtils.isEmpty(savedMix.getLocalPath())) {
                        FavoriteMix favoriteMix1 = ElriRelDB.favoritesDAO().getFavMixById(favoriteMix.getId());
                        if (favoriteMix1 != null) {
                            if (favoriteMix1.getDownloadStatus() == 1 && favoriteMix1.getLocalPath() != null) {
                                // Parsing as a URI means that both a plain path and a file URI
                                // yield a file system path.
                                String path = Uri.parse(favoriteMix1.getLocalPath()).getPath();
                                File file = new File(path);
                                if (file.exists()) {
                                    file.delete();
                                }
                                favoriteMix1.setDownloadProgress(0);
                                favoriteMix1.setDownloadStatus(0);
                                favoriteMix1.setTimeDownloaded(0);
                                favoriteMix1.setLocalPath("");
                                ElriRelDB.favoritesDAO().updateFavmix(favoriteMix1);
                            }
                        }
                    } else {

                        // started processing on separate threads
                        ElriRelApplication.getJobManager().addJobInBackground(new GetMixDataJob(favoriteMix.getId()));
                        // The description carries the mix id, which isRequestInQueue matches on to
                        // find this mix among the manager's downloads.
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(favoriteMix.getUrl()));
                        request.setDescription(favoriteMix.getId());
                        request.setTitle(favoriteMix.getTitle());
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        request.setVisibleInDownloadsUi(true);
                        request.setDestinationInExternalFilesDir(ElriRelApplication.Instance(), null, FavoriteDownloadReceiver.Companion.getSUBFOLDER() + favoriteMix.getId());

                        boolean isDownloading = true;
                        Cursor cursor = null;

                        try {
                            // A mix that is already pending or running is left alone, so repeated
                            // calls do not enqueue it twice.
                            if (!isRequestInQueue(downloadManager, favoriteMix.getId())) {
                                long downloadId = downloadManager.enqueue(request);

                                // Polls until the download reports success or failure, or is
                                // gone from the download manager.
                                while (isDownloading) {
                                    DownloadManager.Query query = new DownloadManager.Query();
                                    query.setFilterById(downloadId);
                                    // Each pass opens a fresh cursor and closes it at the end of
                                    // the pass; there is no delay between passes.
                                    cursor = downloadManager.query(query);
                                    if (cursor != null && cursor.moveToFirst()) {
                                        int progress = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                                        int totalSize = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                                        FavoriteMix favoriteMix2 = ElriRelDB.favoritesDAO().getFavMixById(favoriteMix.getId());
                                        if (favoriteMix2 != null) {
                                            if (cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                                                favoriteMix2.setDownloadProgress(100);
                                                favoriteMix2.setDownloadStatus(1);
                                                ElriRelDB.favoritesDAO().updateFavmix(favoriteMix2);
                                                isDownloading = false;
                                            }
                                            if (totalSize > 0) {
                                                // update the download percentage
                                                favoriteMix2.setDownloadProgress((int) ((progress * 100L) / totalSize));
                                                ElriRelDB.favoritesDAO().updateFavmix(favoriteMix2);
                                                EventBus.getDefault().post(new FavoriteDownloadProgressEvent(counter, favoriteMix2.getId()));
                                            }
                                        }
                                        // A failed download ends polling without touching the row,
                                        // so the row keeps its last progress and status.
                                        if (cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED) {
                                            isDownloading = false;
                                        }
                                    } else {
                                        // A download that can no longer be found by its id also
                                        // ends polling.
                                        isDownloading = false;
                                    }
                                    if (cursor != null) {
                                        cursor.close();
                                        cursor = null;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any exception is logged and only this mix is abandoned; the remaining
                            // favourites in the list are still processed.
                            Timber.e(e, "Failed to download favourite mix %s", favoriteMix.getId());
                        } finally {
                            // Closes a cursor left open when an exception interrupts a pass.
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Scans every download the manager knows for one whose description equals the mix id and whose
     * status is pending or running. Any exception is printed and treated as not queued, so the
     * caller goes on to enqueue.
     */
    private static boolean isRequestInQueue(DownloadManager manager, String mixId) {
        DownloadManager.Query null_query = new DownloadManager.Query();

        Cursor cursor = null;

        try {
            cursor = manager.query(null_query);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    //Check if it is a mix Id we have downloaded before, and if true, see if it is pending/running.  If true return.
                    String queueId = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_DESCRIPTION));
                    int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                    if (mixId.equals(queueId) && ((status == DownloadManager.STATUS_RUNNING) || (status == DownloadManager.STATUS_PENDING))) {
                        return true;
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }
}
