package com.elrirel.model.tables;

import java.util.List;

/**
 * A named group of mixes, shown as one section of a sectioned mix list.
 */
public interface SectionMix {

    String getSectionName();

    List<Mix> getMixes();
}
