/*
 * Holds one section's header, description, type and unit under a nullable Long id; SectionDao maps
 * each field to a column of the sections table in constructor order.
 */
package com.elrirel.model.tables;

/**
 * Entity mapped to table "sections": a section of a strength workout, linked to workouts through
 * WorkoutSections and to its exercises through SectionExercises.
 */
public class Section {

    /**
     * Null until the row is inserted: SectionDao leaves a null id unbound so SQLite picks the key,
     * then writes the new row id back through setId.
     */
    private Long id;
    private String header;
    private String description;
    private String type;
    private String unit;

    public Section() {
    }

    public Section(Long id, String header, String description, String type, String unit) {
        this.id = id;
        this.header = header;
        this.description = description;
        this.type = type;
        this.unit = unit;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
