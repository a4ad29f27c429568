/*
 * Named category code with a selection flag. selected starts false because the constructor leaves
 * it at its default.
 */
package com.cyrenex.music.model;

public class SelectableCategory {
    public String name;
    public int category;
    public boolean selected;

    public SelectableCategory(String name, int category) {
        this.name = name;
        this.category = category;
    }
}
