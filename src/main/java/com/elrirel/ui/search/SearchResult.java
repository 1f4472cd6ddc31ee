/*
 * Wraps search hits in the favorites model so that mix and DJ results share one type. A Mix or DJ
 * is copied field by field into a new FavoriteMix or FavoriteDj, while existing favorites are
 * passed straight through.
 */
package com.elrirel.ui.search;

import com.elrirel.model.tables.DJ;
import com.elrirel.model.tables.FavoriteDj;
import com.elrirel.model.tables.FavoriteMix;
import com.elrirel.model.tables.Mix;
import com.elrirel.ui.favorites.Favorite;

public class SearchResult extends Favorite {

    public SearchResult(Mix mix) {
        // The BPM string is parsed three times and the DJ id once, and a non-numeric value throws
        // NumberFormatException. Only the first genre is kept, with empty strings when the list is
        // empty.
        super(new FavoriteMix(mix.getId(), mix.getFavorite_id(), mix.getTitle(), mix.getThumbnail(), mix.getImage(), Integer.parseInt(mix.getBpm()), Integer.parseInt(mix.getBpm()), Integer.parseInt(mix.getBpm()), mix.getNewUntilDate(),
                (mix.isEnabled()) ? 1 : 0, Integer.parseInt(mix.getDjId()), mix.getDj().getName(), "", mix.getGenreList().isEmpty() ? "" : mix.getGenreList().get(0).getId(), mix.getGenreList().isEmpty() ? "" : mix.getGenreList().get(0).getTitle(), mix.getTags(), "", mix.getUrl(), "", 0, 0, 0L, mix.getPlays(), mix.getFavorites()));
    }

    public SearchResult(DJ dj) {
        super(new FavoriteDj(Long.parseLong(dj.getId()), Long.parseLong(dj.getId()), dj.getName(), dj.getDescription(), dj.getThumbnail(), (dj.getEnable()) ? 1 : 0, dj.getGenres().isEmpty() ? "" : dj.getGenres().get(0).getGenreId(), dj.getGenre()));
    }

    public SearchResult(FavoriteDj dj) {
        super(dj);
    }

    public SearchResult(FavoriteMix mix) {
        super(mix);
    }

}
