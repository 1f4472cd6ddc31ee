/*
 * Keeps the stations table filled from a StationResponse and reads it back ordered by
 * FeaturedOrder. addToDatabase flattens every featured group into one list, numbering stations
 * with a counter that keeps rising across groups, and writes them in one transaction. The
 * remaining methods count, re-enable, clear or look up by id the rows stored there.
 */
package com.elrirel.persistence;

import com.elrirel.ElriRelApplication;
import com.elrirel.model.response.StationResponse;
import com.elrirel.model.tables.Station;
import com.elrirel.model.tables.StationDao;

import java.util.ArrayList;
import java.util.List;

public class StationDAO {

    private final StationDao dao;

    public StationDAO() {
        dao = ElriRelApplication.getDaoSession().getStationDao();
    }

    public List<Station> getStationList() {
        // FeaturedOrder holds the counter assigned in addToDatabase, so stations come back in the
        // order they were received.
        return dao.queryBuilder().orderAsc(StationDao.Properties.FeaturedOrder).list();
    }

    /**
     * The long count is narrowed to int.
     */
    public int getCount() {
        return (int) dao.count();
    }

    /**
     * The response and its group and station lists must be non-null, because they are iterated
     * directly. Rows whose key already exists are replaced rather than duplicated.
     */
    public void addToDatabase(final StationResponse response) {
        final List<StationResponse.FeaturedStation> featuredStations = response.featuredStations;
        final List<Station> stationsList = new ArrayList<>();
        int ordering = 0;

        for (StationResponse.FeaturedStation featuredStation : featuredStations) {

            for (com.elrirel.model.response.Station station : featuredStation.stations) {
                stationsList.add(new Station(
                        station.id,
                        station.title,
                        station.description,
                        station.thumbnail,
                        station.isfavorite > 0,
                        station.enable > 0,
                        station.imageWideUrl,
                        station.aspectRatio,
                        station.bpm,
                        true,
                        ordering,
                        featuredStation.title,
                        station.image,
                        station.playerImage,
                        ordering));
                // The counter is never reset per group. For groups of 2 and 3 stations, the
                // stations get 0, 1 and then 2, 3, 4.
                ordering++;
            }
        }

        dao.insertOrReplaceInTx(stationsList);
    }

    /**
     * Loads every station, sets enable to true in memory and then writes them all back in one
     * transaction.
     */
    public void enableStations() {
        List<Station> stations = dao.loadAll();
        for (Station station:stations) {
            station.setEnable(true);
        }

        dao.updateInTx(stations);
    }

    public void clearStation() {
        dao.deleteAll();
    }

    public Station getStationById(String id) {
        return dao.load(id);
    }
}
