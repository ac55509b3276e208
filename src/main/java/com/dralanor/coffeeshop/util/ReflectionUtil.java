/*
 * Looks up fields and public methods by name and reads, writes or invokes them, swallowing access
 * failures so callers get null or no effect instead of an exception. Lookups call
 * setAccessible(true) before returning, so results can go straight into getValue, setValue or
 * invokeMethod.
 */
package com.dralanor.coffeeshop.util;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectionUtil {
    public static Field getField(Class clazz, String fieldName) {
        try {
            // getDeclaredField sees only fields declared on clazz itself, not inherited ones; a
            // missing name gives null.
            Field f = clazz.getDeclaredField(fieldName);
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    public static Method getMethod(Class clazz, String methodName) {
        final Method[] methods = clazz.getMethods();
        for (Method method : methods) {
            // getMethods lists public methods, inherited ones included; the first name match wins,
            // so overloads are not told apart by parameters.
            if (method.getName().equals(methodName)) {
                method.setAccessible(true);
                return method;
            }
        }
        return null;
    }

    public static Object getValue(Field field, Object from) {
        Object value = null;
        try {
            value = field.get(from);
        } catch (IllegalAccessException e) {
            // Cannot get value
        }
        return value;
    }

    public static void invokeMethod(Object instance, Method method, Object... args) {
        if (method == null) {
            return;
        }
        try {
            method.invoke(instance, args);
        } catch (IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }

    }

    public static void setValue(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            // Cannot set value
        }
    }
}
