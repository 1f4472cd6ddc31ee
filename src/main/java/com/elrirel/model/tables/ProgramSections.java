/*
 * Holds one text section of a program (a header, a passage and an ordering), keyed by its own id
 * and tied to a program by programId. ProgramSectionsDao reads and writes it column by column in
 * the order of the constructor's parameters, and fromResponse builds one straight from a server
 * Section.
 */
package com.elrirel.model.tables;

import com.elrirel.model.response.fit_strength.partner_program.Section;

/**
 * Entity mapped to table "program_sections": a text section describing a program.
 */
public class ProgramSections {

    private long id;
    private long programId;
    private String header;
    private String passage;
    private int ordering;

    public ProgramSections() {
    }

    public ProgramSections(long id, long programId, String header, String passage, int ordering) {
        this.id = id;
        this.programId = programId;
        this.header = header;
        this.passage = passage;
        this.ordering = ordering;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getProgramId() {
        return programId;
    }

    public void setProgramId(long programId) {
        this.programId = programId;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getPassage() {
        return passage;
    }

    public void setPassage(String passage) {
        this.passage = passage;
    }

    public int getOrdering() {
        return ordering;
    }

    public void setOrdering(int ordering) {
        this.ordering = ordering;
    }

    /**
     * Copies a text section of a program sent by the server.
     */
    public static ProgramSections fromResponse(Section section) {
        // Every value is copied across unchanged, including the server's id, so the stored row's
        // primary key is the server's id and not one chosen by SQLite.
        return new ProgramSections(section.getId(), section.getProgramId(), section.getHeader(), section.getPassage(),
                section.getOrdering());
    }
}
