/*
 * Derives bean-style property names from a class's public getters and caches them per class in a
 * synchronized weak-keyed map, so an entry can go once its class is unreachable. Names that Object
 * itself yields, such as class from getClass, are removed from every result.
 */
package com.cyrenex.common.toast;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GetterNames {
    private static final Pattern getterPattern = Pattern.compile("get([A-Z][\\w]*)");

    private static final Map<Class<?>, Set<String>> cache = Collections.synchronizedMap(new WeakHashMap<Class<?>, Set<String>>(128));

    /**
     * Must stay below getterPattern: static fields initialize in order, and collectPropertyNames
     * needs the pattern.
     */
    private static final Set<String> objectProperties = collectPropertyNames(Object.class);

    // Property names derived from public getters, without those of Object, cached per class.
    public static Set<String> getPropertyNames(Class<?> clazz) {
        if (!cache.containsKey(clazz)) {
            Set<String> propertyNames = collectPropertyNames(clazz);
            propertyNames.removeAll(objectProperties);
            cache.put(clazz, propertyNames);
            return propertyNames;
        }
        return cache.get(clazz);
    }

    private static Set<String> collectPropertyNames(Class<?> clazz) {
        Set<String> names = new HashSet<>();

        for (Method method : clazz.getMethods()) {
            Matcher matcher = getterPattern.matcher(method.getName());
            if (matcher.matches()) {
                String firstLetter = matcher.group(1);
                // Only the first letter is lowercased, so getUserName gives userName and getURL
                // gives uRL; a bare get or getter does not match.
                names.add(Character.toLowerCase(firstLetter.charAt(0)) + firstLetter.substring(1));
            }
        }
        return names;
    }

}
