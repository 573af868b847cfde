/*
 * Decides whether a value counts as filled in. Strings, collections and maps are judged by size,
 * and numbers and booleans always count as filled. Any other object is judged by reflecting over
 * the fields declared on its class.
 */
package com.quaratra.praise.common_util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

/**
 * 对象判空：null、空串、空集合，以及所有字段都为空的 bean 视为空
 */
public class ObjectUtils {

    public static boolean isNotNullObject(Object object) throws IllegalAccessException {
        if (object == null) {
            return false;
        }
        if (object instanceof CharSequence) {
            return ((CharSequence) object).length() > 0;
        }
        if (object instanceof Collection) {
            return !((Collection<?>) object).isEmpty();
        }
        if (object instanceof Map) {
            return !((Map<?, ?>) object).isEmpty();
        }
        if (object instanceof Number || object instanceof Boolean) {
            return true;
        }
        // Only fields declared on the object's own class are checked, not inherited ones. A
        // primitive field is boxed by field.get, so it never reads as null and always makes the
        // object count as filled.
        for (Field field : object.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            // Without setAccessible, field.get would throw IllegalAccessException on private
            // fields.
            field.setAccessible(true);
            Object value = field.get(object);
            if (value != null && !(value instanceof CharSequence && ((CharSequence) value).length() == 0)) {
                return true;
            }
        }
        return false;
    }
}
