/*
 * Holds a genres list and, unlike most responses here, has no base class.
 */
package com.elrirel.model.response;

import java.util.List;

public class GenresResponse {

    private List<Genre> genres;

    public List<Genre> getGenres() {
        return genres;
    }
}
