/*
 * Adapts either a favourite mix or a favourite DJ to the grid section item interface. Each call
 * chooses by the type set in the constructor, and only the object for that type is non-null.
 */
package com.elrirel.ui.favorites;

import androidx.annotation.IntDef;

import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.model.tables.FavoriteDj;
import com.elrirel.model.tables.FavoriteMix;

public class Favorite implements BaseSectionAdapter.GridSectionObject {

    public static final int MIX = 2;
    public static final int DJ = 1;
    private static final String NO_BPM = "0";
    private FavoriteDj dj;
    private FavoriteMix mix;

    @IntDef({MIX, DJ})
    @interface Type {
    }

@Type
    int type;

    @Override
    public String getObjectId() {
        return getId();
    }

    @Override
    public boolean isEnabled() {
        // A DJ counts as enabled under the same rule as a mix: an enable value above zero.
        return type == MIX ? mix.getEnable() > 0 : dj.getEnable() > 0;
    }

    @Override
    public String getTitle() {
        return type == MIX ? mix.getTitle() : dj.getName();
    }

    @Override
    public String getBpm() {
        // DJs have no tempo, so they report the constant "0"; a mix's value is turned into a
        // string.
        return type == MIX ? mix.getBpm() + "" : NO_BPM;
    }

    @Override
    public String getSectionName() {
        // Always null, because favourites carry no section name.
        return null;
    }

    @Override
    public String getImage() {
        return type == MIX ? mix.getThumbnail() : dj.getThumbnail();
    }

    public String getId() {
        // A DJ's id is concatenated with an empty string so that both types yield a String.
        return type == MIX ? mix.getId() : dj.getId() + "";
    }

    public String getDescription() {
        return type == MIX ? mix.getDjName() : dj.getDescription();
    }

    public String getDjTitle() {
        return type == MIX ? mix.getDjName() : dj.getName();
    }

    public FavoriteMix getMix() {
        return this.mix;
    }

    public int getType() {
        return type;
    }

    public Favorite(FavoriteMix mix) {
        this.mix = mix;
        this.type = MIX;
    }

    public Favorite(FavoriteDj dj) {
        this.dj = dj;
        this.type = DJ;
    }
}
