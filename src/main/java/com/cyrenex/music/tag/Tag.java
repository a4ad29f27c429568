package com.cyrenex.music.tag;

/**
 * Holds only a name, set in the constructor and publicly mutable.
 */
public class Tag {
    public String name;

    public Tag(String name) {
        this.name = name;
    }

}
