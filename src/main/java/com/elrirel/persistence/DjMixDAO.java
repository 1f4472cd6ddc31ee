package com.elrirel.persistence;

import com.elrirel.model.tables.SectionMix;

import java.util.List;

/**
 * Reads the mixes of one DJ, grouped into genre sections.
 */
public class DjMixDAO {

    /**
     * One section per genre of the DJ's mixes, then an "Unsorted" section for mixes without a
     * genre, as MixesDAO.getMixesByDJ builds them.
     */
    public List<SectionMix> getMixesByDJ(String djId) {
        return ElriRelDB.mix().getMixesByDJ(djId);
    }
}
