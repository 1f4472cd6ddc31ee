/*
 * Wraps an array of per-genre mix groups; the getter returns that array itself.
 */
package com.elrirel.model;

public class DjMixesByGenreArray {

    private DJInfoMixes[] djInfoMixes;

    public DJInfoMixes[] getMixesArray() {
        return  djInfoMixes;
    }

}
