/*
 * Plain holder of one tab's name, order, state flags and color strings, with public fields and no
 * logic.
 */
package com.elrirel.model;

public class Tabs {
    public int id;
    public String tab_name;
    public boolean disabled;
    public boolean isSelected;
    public String gradient_begin;
    public String gradient_center;
    public String gradient_end;
    public int ordering;
    public boolean has_icon;
    public String unselected_text_color;
    public String unselected_tab_color;
    public String selected_tab_color;
    public String selected_text_color;
}
