/*
 * Turns a map of loosely typed values, usually strings, into an Android Bundle using a per-key
 * target type declared with addArgumentType. toBundle hands each value to a shared Converter,
 * which finds a TypeConverter by source and target class, memoizes that lookup, and calls it; the
 * four built-in converters parse strings into Integer, Long, Boolean or any enum. Keys without a
 * declared type, values that convert to null and values whose conversion throws are all left out
 * of the bundle.
 */
package com.cyrenex.music.router;

import android.os.Bundle;

import androidx.collection.ArrayMap;

import app.util.CommonUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

public class Arguments {
    /**
     * Static and shared by every Arguments instance, so its lookup cache fills across all of them.
     */
    private static final Converter defaultConverter = new Converter();
    private final Map<String, Class> argumentTypes = new ArrayMap<>();

    public Arguments addArgumentType(String key, Class type) {
        this.argumentTypes.put(key, type);
        return this;
    }

    public Bundle toBundle(Map<String, Object> data) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            Class type = this.argumentTypes.get(entry.getKey());
            if (type != null) {
                try {
                    // For a key declared as Integer.class, a value of "42" becomes 42; "abc" makes
                    // parseInt throw, and a null value makes convert throw when it reads the
                    // class, and both failures are swallowed so the key is simply absent.
                    Object value = defaultConverter.convert(entry.getValue(), type);
                    if (value != null) {
                        CommonUtils.putBundleValue(bundle, entry.getKey(), value);
                    }
                } catch (Exception e) {
                }
            }
        }
        return bundle;
    }

    public static class Converter {
        /**
         * Outer key is the source class, inner key the target class; after construction String
         * maps to Integer, Long, Boolean and Enum.
         */
        private final Map<Class<?>, Map<Class<?>, TypeConverter>> converters = new HashMap();
        /**
         * Remembers the result of each source/target lookup, including a miss: an AtomicReference
         * holding null marks a pair already searched with no converter, so the search is not
         * repeated.
         */
        private final WeakHashMap<Class<?>, Map<Class<?>, AtomicReference<TypeConverter>>> cache = new WeakHashMap();

        public Converter() {
            register(new StringToIntegerConverter());
            register(new StringToLongConverter());
            register(new StringToBooleanConverter());
            register(new StringToEnumConverter());
        }

        // Exact class or superclass match first, then any assignable key.
        private <T> T getAmbiguousMatcher(Map<Class<?>, T> map, Class cls) {
            Class key = cls;
            while (key != Object.class) {
                T matcher = map.get(key);
                if (matcher != null) {
                    return matcher;
                }
                key = key.getSuperclass();
            }
            // Fallback for keys that are interfaces or otherwise not on the superclass chain of
            // cls.
            for (Map.Entry<Class<?>, T> entry : map.entrySet()) {
                if (entry.getKey().isAssignableFrom(cls)) {
                    return entry.getValue();
                }
            }
            return null;
        }

        public Object convert(Object value, Class toType) throws Exception {
            // Values already of the target type pass through unchanged, such as an Integer given
            // for an Integer key.
            if (toType.isInstance(value)) {
                return value;
            }
            TypeConverter converter;
            Class fromType = value.getClass();
            Map<Class<?>, AtomicReference<TypeConverter>> fromTypeMap = this.cache.get(fromType);
            AtomicReference<TypeConverter> typeConverter = fromTypeMap == null ? null : (AtomicReference) fromTypeMap.get(toType);
            if (typeConverter != null) {
                converter = typeConverter.get();
            } else {
                Map<Class<?>, TypeConverter> toTypeMap = this.converters.get(fromType);
                if (toTypeMap == null) {
                    toTypeMap = getAmbiguousMatcher(this.converters, fromType);
                }
                if (toTypeMap != null) {
                    TypeConverter next = toTypeMap.get(toType);
                    // An enum target has no exact entry, so the superclass walk reaches Enum.class
                    // and selects StringToEnumConverter.
                    converter = next == null ? getAmbiguousMatcher(toTypeMap, toType) : next;
                } else {
                    converter = null;
                }
                fromTypeMap = this.cache.get(fromType);
                if (fromTypeMap == null) {
                    fromTypeMap = new HashMap();
                    this.cache.put(fromType, fromTypeMap);
                }
                fromTypeMap.put(toType, new AtomicReference(converter));
            }
            if (converter != null) {
                // The target class is passed along so one converter can serve every enum type.
                return converter.convert(toType, value);
            }
            return null;
        }

        // Registers the converter under its declared source type and return type.
        public void register(TypeConverter converter) {
            for (Method m : converter.getClass().getMethods()) {
                // Bridge methods generated for the generic interface take Object and are excluded,
                // so only the typed convert(Class, String) signature is registered.
                if (m.getName().equals("convert") && !m.isBridge()) {
                    Class[] paramTypes = m.getParameterTypes();
                    if (paramTypes.length == 2) {
                        Class<?> fromType = paramTypes[1];
                        Class toType = m.getReturnType();
                        Map<Class<?>, TypeConverter> fromTypeMap = (Map) this.converters.get(fromType);
                        if (fromTypeMap == null) {
                            fromTypeMap = new HashMap();
                            this.converters.put(fromType, fromTypeMap);
                        }
                        // A later converter with the same source and target replaces the earlier
                        // one; pairs already in the cache keep the old choice.
                        fromTypeMap.put(toType, converter);
                    }
                }
            }
        }
    }

    public interface TypeConverter<S, T> {
        T convert(Class<?> cls, S s) throws Exception;
    }

    public static class StringToEnumConverter implements TypeConverter<String, Enum> {
        @Override
        public Enum convert(Class toType, String value) throws Exception {
            Enum resut = null;
            if (toType.isEnum()) {
                // Calls the enum's static values() reflectively and matches constant names
                // case-insensitively, so "red" finds RED; no match returns null.
                for (Enum c : (Enum[]) toType.getDeclaredMethod("values", new Class[0]).invoke(null, new Object[0])) {
                    if (c.name().equalsIgnoreCase(value)) {
                        resut = c;
                        break;
                    }
                }
            } else {
                throw new IllegalArgumentException(toType + "is not an enum");
            }
            return resut;
        }
    }

    public static class StringToLongConverter implements TypeConverter<String, Long> {
        @Override
        public Long convert(Class cls, String value) throws Exception {
            // Throws NumberFormatException for non-numeric or out-of-range text, which toBundle
            // catches.
            return Long.valueOf(Long.parseLong(value));
        }
    }

    public static class StringToBooleanConverter implements TypeConverter<String, Boolean> {
        @Override
        public Boolean convert(Class cls, String value) throws Exception {
            if ("true".equalsIgnoreCase(value)) {
                return Boolean.valueOf(true);
            }
            if ("false".equalsIgnoreCase(value)) {
                return Boolean.valueOf(false);
            }
            if ("on".equalsIgnoreCase(value)) {
                return Boolean.valueOf(true);
            }
            if ("off".equalsIgnoreCase(value)) {
                return Boolean.valueOf(false);
            }
            if ("yes".equalsIgnoreCase(value)) {
                return Boolean.valueOf(true);
            }
            if ("no".equalsIgnoreCase(value)) {
                return Boolean.valueOf(false);
            }
            // Only "1" counts as numeric true; "0" or any other unlisted string returns null,
            // which toBundle treats as no value.
            if ("1".equals(value)) {
                return Boolean.valueOf(true);
            }
            return null;
        }
    }

    public static class StringToIntegerConverter implements TypeConverter<String, Integer> {
        @Override
        public Integer convert(Class cls, String value) throws Exception {
            return Integer.valueOf(Integer.parseInt(value));
        }
    }

}
