/*
 * Keeps a local copy of the user's favorite DJs and mixes in greenDAO tables and reads it back in
 * the shapes the favorites screens need. addToDatabase replaces the stored set from a server
 * response inside one transaction, carrying over each mix's download fields, and then posts a
 * sticky DefaultFavoriteLoadedEvent. The other methods query the two tables and sort by name,
 * title, genre, bpm or favoriteId. They either return entity lists or group the rows into a
 * ResultFavorite, where the headers list gives section order and the data map holds each section's
 * items under the header's title. The paged variants take limit and offset.
 */
package com.elrirel.persistence

import com.elrirel.ElriRelApplication
import com.elrirel.base.adapter.BaseSectionAdapter.Header
import com.elrirel.model.response.GetFavoritesResponse
import com.elrirel.model.tables.FavoriteDj
import com.elrirel.model.tables.FavoriteDjDao
import com.elrirel.model.tables.FavoriteMix
import com.elrirel.model.tables.FavoriteMixDao
import com.elrirel.ui.favorites.Favorite
import com.elrirel.ui.organize_favorites.event.DefaultFavoriteLoadedEvent
import org.greenrobot.eventbus.EventBus

/**
 * Stores and queries favorite DJs and mixes.
 */
class FavoritesDAO {

    /**
     * Section result: headers gives the order of sections, and data maps each header title to its
     * items; every builder below adds a header and its data entry together.
     */
    class ResultFavorite(val headers: List<Header<Favorite>>, val data: HashMap<String, List<Favorite>>)

    /**
     * All three DAOs come from the application-wide daoSession, so every FavoritesDAO instance
     * reads and writes the same tables.
     */
    private val favDjDao = ElriRelApplication.daoSession.favoriteDjDao
    private val favMixesDao = ElriRelApplication.daoSession.favoriteMixDao
    private val mixesDAO = ElriRelApplication.daoSession.mixDao

    /**
     * A null response changes nothing and posts no event. Otherwise the favorite DJ table is
     * rebuilt from scratch, while favorite mixes are merged so that locally kept download state
     * survives a refresh.
     */
    fun addToDatabase(response: GetFavoritesResponse?) {
        response?.let {
            ElriRelApplication.daoSession.runInTx {
                // DJs are fully replaced, and their positions are renumbered below.
                favDjDao.deleteAll()
                // Position counts across all genres in response order, starting at 1: two DJs in
                // the first genre and one in the second get 1, 2 and 3.
                var position = 1
                response.djs?.forEach { genre ->
                    genre.djs.forEach { dj ->
                        favDjDao.insertOrReplace(FavoriteDj(dj.id.toLong(), position, dj.name, dj.description, dj.thumbnail, 1, genre.genreId, genre.genre))
                        position++
                    }
                }

                // Clear titles so that mixes missing from the response are deleted below
                val favMixes = favMixesDao.loadAll()
                favMixes.forEach { it.title = null }
                // Written back so that the null titles are in the table, not only on cached
                // entities, when the delete query below runs.
                favMixesDao.updateInTx(favMixes)
                response.mixes?.forEach { genre ->
                    genre.mixes.forEach { mix ->
                        val storedFavorite = favMixesDao.load(mix.id)
                        // Null playsCount and favorites counts are stored as "0", and tags are
                        // joined into one string with joinToString's default ", " separator.
                        val favoriteMix = FavoriteMix(mix.id, mix.favoriteId, mix.title, mix.thumbnail, mix.backgroundImage, mix.bpm, mix.minBpm, mix.maxBpm, mix.newUntilDate, mix.enable,
                        mix.dj.id.toLong(), mix.dj.name, mix.dj.thumbnail, genre.genreId, genre.title, mix.tagsList.joinToString(), storedFavorite?.nick ?: "", mix.defaultUrl,
                        storedFavorite?.localPath ?: "", storedFavorite?.downloadProgress ?: 0, storedFavorite?.downloadStatus ?: 0, storedFavorite?.timeDownloaded ?: 0L, mix.playsCount ?: "0", mix.favorites ?: "0" )
                        // Each mix is also handed to ElriRelDB.mix().addToDatabase, one at a time,
                        // inside the same runInTx block.
                        ElriRelDB.mix().addToDatabase(listOf(mix))
                        favMixesDao.insertOrReplace(favoriteMix)
                    }
                }
                // Rows still holding the null title set above are mixes absent from this response,
                // so they are removed. The delete bypasses the identity scope, which is why
                // detachAll follows.
                favMixesDao.queryBuilder().where(FavoriteMixDao.Properties.Title.isNull()).buildDelete().executeDeleteWithoutDetachingEntities()
                // Drops cached entities so that later loads read the rows as they are after the
                // delete, not stale objects.
                favMixesDao.detachAll()
            }
            // Posted after the transaction returns; because it is sticky, subscribers that
            // register later still receive it.
            EventBus.getDefault().postSticky(DefaultFavoriteLoadedEvent(true))
        }
    }

    /**
     * Two separate deletes with no transaction around them.
     */
    fun clear() {
        favDjDao.deleteAll()
        favMixesDao.deleteAll()
    }

    /**
     * A null id returns false without querying.
     */
    fun isFavoriteMix(mixId: String?): Boolean {
        return mixId != null && favMixesDao.load(mixId) != null
    }

    /**
     * Returns only favorites with a non-empty localPath, highest favoriteId first, copied into new
     * FavoriteMix objects. These hold just the id, the local path and the three download fields,
     * with every other field left at its default. Passing one of them to updateFavmix would write
     * those defaults over the stored row.
     */
    fun getOfflineOlderFirst(): List<FavoriteMix> {
        return favMixesDao.queryBuilder()
                .where(
                    FavoriteMixDao.Properties.LocalPath.isNotNull(),
                    FavoriteMixDao.Properties.LocalPath.notEq("")
                )
                .orderDesc(FAV_ORDER)
                .build()
            .list()
            .map { src ->
                FavoriteMix().apply {
                    id = src.id
                    localPath = src.localPath
                    timeDownloaded = src.timeDownloaded
                    downloadProgress = src.downloadProgress
                    downloadStatus = src.downloadStatus
                }
            }
            .toMutableList()
    }

    /**
     * Lightweight variant:
     * reads only the id, local path and download columns instead of the
     * full FavoriteMix row with metadata (title/tags/etc).
     */
    fun getOfflineOlderFirstLightweight(): List<FavoriteMix> {
        // The column names and the favorite_id ordering are written out by hand here, so they must
        // match FavoriteMixDao's schema and FAV_ORDER; generated queries elsewhere follow schema
        // changes, but this string does not.
        val cursor = favMixesDao.database.rawQuery(
            """
        SELECT _id, local_path, time_downloaded, download_progress, download_status
        FROM favorite_mixes
        WHERE local_path IS NOT NULL AND local_path <> ''
        ORDER BY favorite_id DESC
        """,
            null
        )

        val result = mutableListOf<FavoriteMix>()
		// use closes the cursor even if reading a row throws.
		cursor.use { c ->
            while (c.moveToNext()) {
                result.add(
                    FavoriteMix().apply {
                        // Indexes 0 to 4 follow the order of the SELECT list above.
                        id = c.getString(0)
                        localPath = c.getString(1)
                        timeDownloaded = c.getLong(2)
                        downloadProgress = c.getInt(3)
                        downloadStatus = c.getInt(4)
                    }
                )
            }
		}
        return result
    }

    /**
     * Returns the ten favorites with the highest favoriteId, as full entities.
     */
    fun getRecentlyFavorites(): List<FavoriteMix> {
        return favMixesDao.queryBuilder()
            .orderDesc(FAV_ORDER)
            .limit(10)
            .build()
            .list()
    }
    
    /**
     * Returns the IDs of all favorite mixes.
     */
    fun getFavoriteMixIdSet(): List<String> =
        favMixesDao.loadAll().map { it.id.toString() }

    /**
     * Returns only the mix IDs that are already downloaded (have a local file).
     */
    fun getDownloadedMixIds(inputIds: List<String>): List<String> {
        // The in clause matches rows whose id is one of inputIds, so an empty inputIds yields no
        // rows.
        val downloadedEntities = favMixesDao.queryBuilder()
            .where(FavoriteMixDao.Properties.Id.`in`(inputIds))
            .where(FavoriteMixDao.Properties.LocalPath.isNotNull())
            .where(FavoriteMixDao.Properties.LocalPath.notEq(""))
            .list()
        val downloadedMap = downloadedEntities.associateBy { it.id.toString() }
        // Filtering inputIds rather than the query result keeps the caller's order and any
        // repeats: for inputs a, b, c where only c and a have files, the result is a, c.
        return inputIds.filter { downloadedMap.containsKey(it) }
    }

    /**
     * Returns the IDs of favorite mixes that have been downloaded (not null/blank).
     */
    fun getDownloadedFavoriteMixIds(): List<String> =
        favMixesDao
            .loadAll()
            .filterNot { it.localPath.isNullOrBlank() }
            .map { it.id.toString() }

    fun getDjList(): List<FavoriteDj> {
        return favDjDao.loadAll()
    }

    /**
     * Counts rows in the favorite mix table only; favorite DJs are not included.
     */
    fun getMixCount(): Long = favMixesDao.count()

    /**
     * Builds at most two sections, "DJs" sorted by name and then "Mixes" sorted by title. Each is
     * added only when its table has rows, so an empty store gives empty headers and data.
     */
    fun getFavoriteMixesAZ(): ResultFavorite {
        val djs = favDjDao.queryBuilder()
                .orderAsc(FavoriteDjDao.Properties.Name)
                .list()
        val mixes = favMixesDao.queryBuilder()
                .orderAsc(FavoriteMixDao.Properties.Title)
                .list()
        val headers = mutableListOf<Header<Favorite>>()
        val data = hashMapOf<String, List<Favorite>>()

        if (!djs.isEmpty()){
            headers += Header(HEADER_DJS, true)
            data += HEADER_DJS to djs.map { dj -> Favorite(dj) }
        }

        if (!mixes.isEmpty()){
            headers += Header(HEADER_MIXES, true)
            data += HEADER_MIXES to mixes.map { mix -> Favorite(mix) }
        }

        return ResultFavorite(headers, data)
    }

    fun getFavoriteMixesByGenre(): ResultFavorite {
        val headers = mutableListOf<Header<Favorite>>()
        val data = hashMapOf<String, List<Favorite>>()
        var currentGenre: String? = null
        var genreItems: MutableList<Favorite>? = null
        // Sorting by genre title first puts each genre's mixes in one run, highest favoriteId
        // first within it; a new header starts whenever the title changes from the previous mix.
        favMixesDao.queryBuilder()
            .orderAsc(FavoriteMixDao.Properties.GenreTitle)
            .orderDesc(FAV_ORDER)
            .list()
            .forEach { mix ->
                if (currentGenre == null || mix.genreTitle != currentGenre) {
                    currentGenre = mix.genreTitle
                    // The header's flag comes only from the first mix of the genre, true when its
                    // enable value is above zero.
                    headers += Header(mix.genreTitle, mix.enable > 0)
                    genreItems = mutableListOf()
                    data += mix.genreTitle to genreItems!!
                }
                genreItems!!.add(Favorite(mix))
            }

        return ResultFavorite(headers, data)
    }

    fun getFavoriteMixesByBpm(): ResultFavorite {
        val headers = mutableListOf<Header<Favorite>>()
        val data = hashMapOf<String, List<Favorite>>()
        // Tracks which bpm values already have a section. Since rows arrive sorted by bpm, each
        // value appears in one run, so bpmItems is always the list for the last header added.
        val addedBpms = mutableSetOf<String>()
        var bpmItems: MutableList<Favorite>? = null
        favMixesDao.queryBuilder()
            .orderAsc(FavoriteMixDao.Properties.Bpm)
            .orderDesc(FAV_ORDER)
            .list()
            .forEach { mix ->
                if (!addedBpms.contains("" + mix.bpm)) {
                    addedBpms.add("" + mix.bpm)
                    headers += Header("" + mix.bpm, mix.enable > 0)
                    bpmItems = mutableListOf()
                    data += "" + mix.bpm to bpmItems!!
                }
                bpmItems!!.add(Favorite(mix))
            }

        if (headers.isNotEmpty()) {
            // Example: bpm values 0, 0, 120 and 128 give headers 0, 120, 128, and the 0 header is
            // moved to the end to give 120, 128, 0. The data map is unaffected because it is keyed
            // by title.
            if ("0".equals(headers[0].header, ignoreCase = true)) { // Put the bpm 0 group last
                headers += headers[0]
                headers.removeAt(0)
            }
        }

        return ResultFavorite(headers,data)
    }

    /**
     * Returns one section under DUMMY_HEADER that holds all DJs and mixes merged and re-sorted by
     * djTitle. The two queries' own orderings only decide ties, since sortWith is stable.
     */
    fun getFavoriteMixesAndDjsAZ(): ResultFavorite {
        val djs = favDjDao.queryBuilder()
                .orderAsc(FavoriteDjDao.Properties.Name)
                .list()
        val mixes = favMixesDao.queryBuilder()
                .orderAsc(FavoriteMixDao.Properties.DjName)
                .orderDesc(FAV_ORDER)
            .list()
        val headers = mutableListOf<Header<Favorite>>()
        val data = hashMapOf<String, List<Favorite>>()

        if (djs.isNotEmpty() || mixes.isNotEmpty()){
            headers += Header(DUMMY_HEADER, true, false)
            val combined = mutableListOf<Favorite>()
            djs.mapTo(combined) { dj -> Favorite(dj) }
            mixes.mapTo(combined) { mix -> Favorite(mix) }
            combined.sortWith { a, b -> a.djTitle.compareTo(b.djTitle) }
            data += DUMMY_HEADER to combined
        }

        return ResultFavorite(headers, data)
    }

    fun getFavoriteMixesAll(): ResultFavorite {
        val headers = mutableListOf<Header<Favorite>>()
        val data = hashMapOf<String, List<Favorite>>()

        val mixes = favMixesDao.queryBuilder()
            .orderDesc(FAV_ORDER)
            .list()

        // mixItems stays null only when mixes is empty, and then forEach never reaches the !!.
        var mixItems: MutableList<Favorite>? = null

        if (mixes.isNotEmpty()){
            headers += Header(DUMMY_HEADER, true, false)
            mixItems = mutableListOf()
            data += DUMMY_HEADER to mixItems
        }

        mixes.forEach { mix -> mixItems!!.add(Favorite(mix)) }

        return ResultFavorite(headers, data)
    }

    /**
     * Paginated variant of getFavoriteMixesAll.
     */
    fun favoriteMixesAll(limit: Int, offset: Int): ResultFavorite {
        // Same shape as getFavoriteMixesAll, but limit and offset are applied in SQL, so an offset
        // past the end gives empty headers and data.
        val headers = mutableListOf<Header<Favorite>>()
        val data = hashMapOf<String, List<Favorite>>()
        val mixes = favMixesDao.queryBuilder()
            .orderDesc(FAV_ORDER)
            .limit(limit)
            .offset(offset)
            .list()
        var mixItems: MutableList<Favorite>? = null
        if (mixes.isNotEmpty()){
            headers += Header(DUMMY_HEADER, true, false)
            mixItems = mutableListOf()
            data += DUMMY_HEADER to mixItems
        }
        mixes.forEach { mix -> mixItems!!.add(Favorite(mix)) }
        return ResultFavorite(headers, data)
    }

    /**
     * Unlike the other paged methods, this one loads both tables in full, merges and sorts them in
     * memory, and then slices, because the sort order spans two tables.
     */
    fun favoriteMixesAndDjsAZ(limit: Int, offset: Int): ResultFavorite {
        val combined = mutableListOf<Favorite>()
        val djs = favDjDao.queryBuilder()
                .orderAsc(FavoriteDjDao.Properties.Name)
                .list()
        val mixes = favMixesDao.queryBuilder()
                .orderAsc(FavoriteMixDao.Properties.DjName)
                .orderDesc(FAV_ORDER)
                .list()
        djs.forEach { dj -> combined += dj.let { Favorite(it) } }
        mixes.forEach { mix -> combined += mix.let { Favorite(it) } }
        combined.sortWith { a, b -> a.djTitle.compareTo(b.djTitle) }

        val total = combined.size
        // For 25 items, offset 20 and limit 10, the page is items 20 to 24; an offset of 25 or
        // more gives an empty list. subList is a view of combined, which is not modified
        // afterwards.
        val pageItems = if (offset < total) combined.subList(offset, minOf(offset + limit, total)) else emptyList()

        val headers = mutableListOf<Header<Favorite>>()
        val data = hashMapOf<String, List<Favorite>>()
        if (pageItems.isNotEmpty()){
            headers += Header(DUMMY_HEADER, true, false)
            data += DUMMY_HEADER to pageItems
        }

        return ResultFavorite(headers, data)
    }

    fun favoriteMixesByBpm(limit: Int, offset: Int): ResultFavorite {
        val headers = mutableListOf<Header<Favorite>>()
        val data = hashMapOf<String, List<Favorite>>()
        val addedBpms = mutableSetOf<String>()
        var bpmItems: MutableList<Favorite>? = null
        favMixesDao.queryBuilder()
            .orderAsc(FavoriteMixDao.Properties.Bpm)
            .orderDesc(FAV_ORDER)
            .limit(limit)
            .offset(offset)
            .list()
            .forEach { mix ->
                if (!addedBpms.contains("" + mix.bpm)) {
                    addedBpms.add("" + mix.bpm)
                    headers += Header("" + mix.bpm, mix.enable > 0)
                    bpmItems = mutableListOf()
                    data += "" + mix.bpm to bpmItems!!
                }
                bpmItems!!.add(Favorite(mix))
            }

        if (headers.isNotEmpty()) {
            // The 0 section is moved last only on the first page; on later pages the first header
            // keeps its place.
            if ("0".equals(headers[0].header, ignoreCase = true) && offset == 0) {
                headers += headers[0]
                headers.removeAt(0)
            }
        }
        return ResultFavorite(headers,data)
    }

    fun favoriteMixesByGenre(limit: Int, offset: Int): ResultFavorite {
        val headers = mutableListOf<Header<Favorite>>()
        val data = hashMapOf<String, List<Favorite>>()
        var currentGenre: String? = null
        var genreItems: MutableList<Favorite>? = null
        // Paging happens before grouping, so a genre split across pages gets its own header on
        // each page where its mixes appear.
        favMixesDao.queryBuilder()
            .orderAsc(FavoriteMixDao.Properties.GenreTitle)
            .orderDesc(FAV_ORDER)
            .limit(limit)
            .offset(offset)
            .list()
            .forEach { mix ->
                if (currentGenre == null || mix.genreTitle != currentGenre) {
                    currentGenre = mix.genreTitle
                    headers += Header(mix.genreTitle, mix.enable > 0)
                    genreItems = mutableListOf()
                    data += mix.genreTitle to genreItems!!
                }
                genreItems!!.add(Favorite(mix))
            }
        return ResultFavorite(headers, data)
    }

    /**
     * DJs and mixes are paged separately with the same limit and offset, so one page can hold up
     * to twice limit items, split between the DJs and Mixes sections.
     */
    fun favoriteMixesAZ(limit: Int, offset: Int): ResultFavorite {
        val djs = favDjDao.queryBuilder()
                .orderAsc(FavoriteDjDao.Properties.Name)
                .limit(limit)
                .offset(offset)
                .list()
        val mixes = favMixesDao.queryBuilder()
                .orderAsc(FavoriteMixDao.Properties.Title)
                .limit(limit)
                .offset(offset)
                .list()
        val headers = mutableListOf<Header<Favorite>>()
        val data = hashMapOf<String, List<Favorite>>()

        if (!djs.isEmpty()){
            headers += Header(HEADER_DJS, true)
            data += HEADER_DJS to djs.map { dj -> Favorite(dj) }
        }

        if (!mixes.isEmpty()){
            headers += Header(HEADER_MIXES, true)
            data += HEADER_MIXES to mixes.map { mix -> Favorite(mix) }
        }
        return ResultFavorite(headers, data)
    }

    /**
     * Returns every favorite mix, highest favoriteId first, as full entities, with the list cast
     * to ArrayList.
     */
    fun getFavoriteMixesForDownload(): ArrayList<FavoriteMix> {
        return (
            favMixesDao.queryBuilder()
                .orderDesc(FAV_ORDER)
                .list()
        ) as ArrayList<FavoriteMix>
    }

    /**
     * Returns favorite mixes that have a non-empty localPath, ordered by favoriteId DESC.
     */
    fun getFavoriteMixesDownloaded(): ArrayList<FavoriteMix> {
        // Unlike getDownloadedFavoriteMixIds, which drops blank paths, this filter keeps a
        // localPath made only of spaces.
        return (
            favMixesDao.queryBuilder()
                    .orderDesc(FAV_ORDER)
                    .where(FavoriteMixDao.Properties.LocalPath.isNotNull())
                    .where(FavoriteMixDao.Properties.LocalPath.notEq(""))
                    .list()
        ) as ArrayList<FavoriteMix>
    }

    /**
     * Writes every column of the given entity over the row with the same key.
     */
    fun updateFavmix(favmix: FavoriteMix) {
        favMixesDao.update(favmix)
    }

    /**
     * Updates all given entities in one transaction.
     */
    fun updateFavmixes(favmixes: Iterable<FavoriteMix>) {
        favMixesDao.updateInTx(favmixes)
    }

    /**
     * Returns null when no row has this key.
     */
    fun getFavMixById(key: String): FavoriteMix? {
        return favMixesDao.load(key)
    }

    companion object {
        /**
         * Title of the single section used by the all and combined listings.
         */
        private const val DUMMY_HEADER = "dummy"
        private const val HEADER_DJS = "DJs"
        private const val HEADER_MIXES = "Mixes"
        /**
         * Most ordered mix queries sort by this column descending, either as the main order or as
         * the tie-breaker after genre, bpm or DJ name.
         */
        private val FAV_ORDER = FavoriteMixDao.Properties.FavoriteId
    }

}
