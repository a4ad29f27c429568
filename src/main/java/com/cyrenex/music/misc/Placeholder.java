/*
 * Declares an empty public class that has only the default constructor.
 */
package com.cyrenex.music.misc;

public class Placeholder {
}
