/*
 * Empty marker interface; FeaturedDJ and FeaturedStation implement it so both can be held under
 * one type.
 */
package com.elrirel.model;

public interface MyList {
}
