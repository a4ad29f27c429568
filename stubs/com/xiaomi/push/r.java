// Stand-in for Xiaomi MiPush (MiPush_SDK_Client, vendor SDK, not served); internal name as the app
// calls it (minified in the shipped SDK). Reflection
// helper: b(class, name) reads a static field, a(object, name, args) calls a method; null when the
// member is missing or the call fails.
package com.xiaomi.push;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class r {
    public static Object b(Class<?> cls, String fieldName) {
        try {
            Field field = cls.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(null);
        } catch (Exception e) {
            return null;
        }
    }

    public static Object a(Object target, String methodName, Object... args) {
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            for (Method method : cls.getDeclaredMethods()) {
                if (method.getName().equals(methodName) && method.getParameterTypes().length == args.length) {
                    try {
                        method.setAccessible(true);
                        return method.invoke(target, args);
                    } catch (Exception e) {
                        // Try the next method of that name.
                    }
                }
            }
        }
        return null;
    }
}
