/*
 * Builds a composite thumbnail for a list of favorites: up to four mix images are loaded with
 * Picasso, each can get a DJ image at the same index drawn in its center, and the results are
 * tiled into a two-column grid that is set on the ImageView. Each call gets its own target set and
 * index-to-bitmap map. Every target writes its finished tile into that map, and whichever target
 * fills the last slot posts the grid build to the main thread. The per-view target set also holds
 * strong references, because Picasso keeps its targets only weakly.
 */
package com.elrirel.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.elrirel.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

/*
 * Usage:
 * OrganizeFavoriteThumbnailHelper organizeFavoriteThumbnailHelper = new OrganizeFavoriteThumbnailHelper(context);
 * organizeFavoriteThumbnailHelper.generateOrganizeFavoriteThumbnail(
 *     mixImageUrlList, new ArrayList<>(), songThumbnailView
 * );
 * Note:
 * organizeFavoriteThumbnailHelper.generateOrganizeFavoriteThumbnail() IS NECESSARY to be called in UI thread.
 */

public class OrganizeFavoriteThumbnailHelper {
    private final Context context;
    /**
     * Keyed weakly by view, so a view's entry goes away once the view is garbage-collected, and a
     * new call on the same view can find and cancel the previous call's targets.
     */
    private final WeakHashMap<ImageView, Set<Target>> activeTargetsMap = new WeakHashMap<>();

    public OrganizeFavoriteThumbnailHelper(Context context) {
        this.context = context;
    }

    public void generateOrganizeFavoriteThumbnail(List<String> mixImageUrlList, List<String> djImageUrlList, ImageView songThumbnail) {
        // Cancels any direct load into the view and every target from the previous call on this
        // view, so late results from that call cannot overwrite the new thumbnail.
        Picasso.get().cancelRequest(songThumbnail);
        Set<Target> oldTargets = activeTargetsMap.get(songThumbnail);
        if (oldTargets != null) {
            for (Target oldTarget : oldTargets) {
                Picasso.get().cancelRequest(oldTarget);
            }
            oldTargets.clear();
        }

        Set<Target> targets = new HashSet<>();
        // Fresh per call; tiles from a cancelled earlier call land only in that call's old map.
        Map<Integer, Bitmap> indexedBitmaps = new HashMap<>();
        activeTargetsMap.put(songThumbnail, targets);

        // With an empty mix list this is 0: nothing loads and the view keeps its current image.
        int maxThumbnails = Math.min(mixImageUrlList.size(), 4);

        WeakReference<ImageView> imageViewRef = new WeakReference<>(songThumbnail);

        for (int i = 0; i < maxThumbnails; i++) {
            int currentIndex = i;
            MixImageTarget mixImageTarget = new MixImageTarget(
                    currentIndex,
                    djImageUrlList,
                    imageViewRef,
                    maxThumbnails,
                    songThumbnail,
                    targets,
                    indexedBitmaps
            );
            // Kept in the set so the target stays strongly reachable while Picasso loads it.
            targets.add(mixImageTarget);

            String mixImageUrl = Util.getImageUrl(mixImageUrlList.get(i));
            Picasso.get()
                    .load(mixImageUrl)
                    .resize(200, 200)
                    .centerCrop()
                    .placeholder(R.drawable.default_music_list)
                    .error(R.drawable.default_music_list)
                    .into(mixImageTarget);
        }
    }

    /**
     * Receives one mix image. If a DJ URL exists at the same index, it chains a second load that
     * finishes the tile; otherwise it stores the mix image as the tile.
     */
    private static class MixImageTarget implements Target {
        final WeakReference<ImageView> imageViewRef;
        final List<String> djImageUrlList;
        final ImageView imageView;
        final Set<Target> targets;
        final Map<Integer, Bitmap> indexedBitmaps;
        final int index;
        final int maxThumbnails;

        MixImageTarget(
                int index,
                final List<String> djImageUrlList,
                WeakReference<ImageView> imageViewRef,
                int maxThumbnails,
                ImageView imageView,
                Set<Target> targets,
                Map<Integer, Bitmap> indexedBitmaps
        ) {
            this.index = index;
            this.djImageUrlList = djImageUrlList;
            this.imageViewRef = imageViewRef;
            this.maxThumbnails = maxThumbnails;
            this.imageView = imageView;
            this.targets = targets;
            this.indexedBitmaps = indexedBitmaps;
        }

        @Override
        public void onBitmapLoaded(Bitmap mixBitmap, Picasso.LoadedFrom from) {
            // A DJ list shorter than the mix list leaves the extra indices showing the mix image
            // alone; an empty DJ list does this for every index.
            if (index < djImageUrlList.size()) {
                DJImageTarget djImageTarget = new DJImageTarget(
                        index,
                        mixBitmap,
                        imageViewRef,
                        maxThumbnails,
                        imageView,
                        targets,
                        indexedBitmaps
                );
                // Added to the shared set for the same strong reference reason as the mix targets.
                targets.add(djImageTarget);

                String mixImageUrl = Util.getImageUrl(djImageUrlList.get(index));
                // Loaded at half the mix size (100 vs 200) and rounded with corner radius 100 and
                // no margin, so it fits in the middle of the mix tile when overlaid.
                Picasso.get()
                        .load(mixImageUrl)
                        .resize(100, 100)
                        .centerCrop()
                        .transform(new RoundedCornersTransformation(100, 0))
                        .error(R.drawable.default_music_list)
                        .into(djImageTarget);
            } else {
                storeBitmap(mixBitmap);
            }
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            // A failed mix load still fills its slot with the default image, so the completion
            // count can reach maxThumbnails.
            storeBitmap(null);
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {}

        /**
         * Completion is detected by map size: each index is written once, so the map reaches
         * maxThumbnails only after every tile is in. Example: with 3 thumbnails, the third
         * distinct index to arrive triggers the combine, whatever order the loads finish in.
         */
        private void storeBitmap(Bitmap bitmap) {
            indexedBitmaps.put(index, bitmap == null ? getDefaultBitmap() : bitmap);
            if (indexedBitmaps.size() == maxThumbnails) {
                postCombineAndSet();
            }
        }

        private void postCombineAndSet() {
            // If the view has been collected there is nothing to draw into, so the combine is
            // skipped.
            ImageView imageView = imageViewRef.get();
            if (imageView == null) return;

            // The view update is posted to the main looper, and the strong local reference keeps
            // the view alive until the post runs.
            new Handler(Looper.getMainLooper()).post(() -> {
                Bitmap finalCombined = combineImages(indexedBitmaps, maxThumbnails);
                imageView.setImageBitmap(finalCombined);
                // Clearing the set after the image is set releases the targets and their bitmaps.
                targets.clear();
            });
        }

        /**
         * Tries to decode the placeholder resource; a blank transparent 200 x 200 bitmap is used
         * if the decode fails or throws.
         */
        private Bitmap getDefaultBitmap() {
            try {
                if (imageView != null && imageView.getResources() != null) {
                    Bitmap bitmap = BitmapFactory.decodeResource(imageView.getResources(),
                            R.drawable.default_music_list);
                    if (bitmap != null) {
                        return bitmap;
                    }
                }
            } catch (Exception ignored) {}

            return Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888); // Transparent fallback
        }

        /**
         * Grid is two columns wide except for a single tile. Example: 3 tiles give rows =
         * ceil(1.5) = 2 and cols = 2, so a 400 x 400 canvas; tile 2 goes to (0, 200) and the
         * bottom-right cell stays transparent. One tile gives 200 x 200.
         */
        private Bitmap combineImages(Map<Integer, Bitmap> bitmaps, int maxThumbnails) {
            int rows = (int) Math.ceil(maxThumbnails / 2.0);
            int cols = maxThumbnails == 1 ? 1 : 2;

            Bitmap combined = Bitmap.createBitmap(200 * cols, 200 * rows, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(combined);

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            for (int i = 0; i < maxThumbnails; i++) {
                Bitmap bitmap = bitmaps.get(i);
                if (bitmap == null) bitmap = getDefaultBitmap();

                if (bitmap != null) {
                    // Every tile is scaled to 200 x 200, and its position comes from the index:
                    // column i % 2, row i / 2.
                    Bitmap resized = Bitmap.createScaledBitmap(bitmap, 200, 200, false);
                    int x = (i % 2) * 200;
                    int y = (i / 2) * 200;
                    canvas.drawBitmap(resized, x, y, paint);
                }
            }

            return combined;
        }
    }

    /**
     * Finishes one tile by drawing the loaded DJ image in the center of the mix bitmap it was
     * given. Its completion and grid-building logic matches MixImageTarget so both kinds of
     * targets fill the same shared map the same way.
     */
    private static class DJImageTarget implements Target {
        final int index;
        final Bitmap mixBitmap;
        final WeakReference<ImageView> imageViewRef;
        final int maxThumbnails;
        final ImageView imageView;
        final Set<Target> targets;
        final Map<Integer, Bitmap> indexedBitmaps;

        DJImageTarget(
                int index,
                Bitmap mixBitmap,
                WeakReference<ImageView> imageViewRef,
                int maxThumbnails,
                ImageView imageView,
                Set<Target> targets,
                Map<Integer, Bitmap> indexedBitmaps
        ) {
            this.index = index;
            this.mixBitmap = mixBitmap;
            this.imageViewRef = imageViewRef;
            this.maxThumbnails = maxThumbnails;
            this.imageView = imageView;
            this.targets = targets;
            this.indexedBitmaps = indexedBitmaps;
        }

        @Override
        public void onBitmapLoaded(Bitmap djBitmap, Picasso.LoadedFrom from) {
            Bitmap combinedBitmap = overlayBitmaps(mixBitmap, djBitmap);
            storeBitmap(combinedBitmap);
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            // If the DJ image fails, the tile is the mix image alone rather than a placeholder.
            storeBitmap(mixBitmap);
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {}

        private void storeBitmap(Bitmap bitmap) {
            indexedBitmaps.put(index, bitmap == null ? getDefaultBitmap() : bitmap);
            if (indexedBitmaps.size() == maxThumbnails) {
                postCombineAndSet();
            }
        }

        private void postCombineAndSet() {
            ImageView imageView = imageViewRef.get();
            if (imageView == null) return;

            new Handler(Looper.getMainLooper()).post(() -> {
                Bitmap finalCombined = combineImages(indexedBitmaps, maxThumbnails);
                imageView.setImageBitmap(finalCombined);
                targets.clear();
            });
        }

        private Bitmap getDefaultBitmap() {
            try {
                if (imageView != null && imageView.getResources() != null) {
                    Bitmap bitmap = BitmapFactory.decodeResource(imageView.getResources(),
                            R.drawable.default_music_list);
                    if (bitmap != null) {
                        return bitmap;
                    }
                }
            } catch (Exception ignored) {}

            return Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888); // Transparent fallback
        }

        /**
         * Draws onto a mutable ARGB copy, so the bitmap Picasso delivered is left unchanged.
         * Example: a 200 x 200 mix and a 100 x 100 DJ image give offsets (200 - 100) / 2 = 50,
         * which centers the overlay.
         */
        private Bitmap overlayBitmaps(Bitmap background, Bitmap overlay) {
            Bitmap mutableBackground = background.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(mutableBackground);

            int xOffset = (background.getWidth() - overlay.getWidth()) / 2;
            int yOffset = (background.getHeight() - overlay.getHeight()) / 2;

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            canvas.drawBitmap(overlay, xOffset, yOffset, paint);

            return mutableBackground;
        }

        /**
         * Must stay identical to MixImageTarget.combineImages, since either target type may be the
         * one that completes the grid.
         */
        private Bitmap combineImages(Map<Integer, Bitmap> bitmaps, int maxThumbnails) {
            int rows = (int) Math.ceil(maxThumbnails / 2.0);
            int cols = maxThumbnails == 1 ? 1 : 2;

            Bitmap combined = Bitmap.createBitmap(200 * cols, 200 * rows, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(combined);

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            for (int i = 0; i < maxThumbnails; i++) {
                Bitmap bitmap = bitmaps.get(i);
                if (bitmap == null) bitmap = getDefaultBitmap();

                if (bitmap != null) {
                    Bitmap resized = Bitmap.createScaledBitmap(bitmap, 200, 200, false);
                    int x = (i % 2) * 200;
                    int y = (i / 2) * 200;
                    canvas.drawBitmap(resized, x, y, paint);
                }
            }

            return combined;
        }
    }
}
