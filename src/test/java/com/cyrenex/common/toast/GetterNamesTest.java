/*
 * Checks that GetterNames takes Singer's names from its public getters and leaves out class, which
 * comes from Object. A second call must return the very same set, so the result is cached per
 * class.
 */
package com.cyrenex.common.toast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cyrenex.music.model.Singer;

import java.util.Arrays;
import java.util.Set;

import org.junit.Test;

public class GetterNamesTest {

    @Test
    public void namesComeFromPublicGettersWithoutThoseOfObjectAndAreCached() {
        Set<String> names = GetterNames.getPropertyNames(Singer.class);
        assertTrue(names.containsAll(Arrays.asList("itemId", "itemType", "sort")));
        assertFalse(names.contains("class"));
        assertSame(names, GetterNames.getPropertyNames(Singer.class));
    }
}
