/*
 * Splits a string on one character, dropping empty pieces from repeated, leading or trailing
 * separators.
 */
package com.cyrenex.music.router;

import java.util.ArrayList;
import java.util.List;

public class StringSplitter {
    public static String[] split(String str, char splitChar) {
        if (str == null) {
            return null;
        }
        int len = str.length();
        if (len == 0) {
            return new String[0];
        }
        List<String> list = new ArrayList();
        boolean word = false;
        int i = 0;
        int start = 0;
        while (i < len) {
            if (str.charAt(i) == splitChar) {
                // For "a,,b," with ',' this yields ["a","b"]; null returns null and "" or ",,,"
                // returns an empty array.
                if (word) {
                    list.add(str.substring(start, i));
                    word = false;
                }
                // start moves past each separator, so a word always begins after the last one
                // seen.
                start = i + 1;
                i = start;
            } else {
                word = true;
                i++;
            }
        }
        if (word) {
            list.add(str.substring(start, i));
        }
        return list.toArray(new String[list.size()]);
    }
}
