/*
 * Five kinds of item a favourite can refer to.
 */
package com.elrirel.model;

public enum  FavoriteType {
    DJ,
    MIX,
    GENRE,
    STATION,
    WORKOUT
}
