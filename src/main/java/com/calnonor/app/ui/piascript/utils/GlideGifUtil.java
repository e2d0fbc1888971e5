/*
 * Reads a named field's value by reflection from an object, including private fields declared on
 * any superclass.
 */
package com.calnonor.app.ui.piascript.utils;

import java.lang.reflect.Field;

/**
 * 读取 Glide GifDrawable 内部字段（frameLoader、gifDecoder），用于取得每帧时长
 */
public class GlideGifUtil {

    /**
     * 反射读取 object 上名为 fieldName 的字段（含父类），没有时返回 null
     */
    public static Object getValue(Object object, String fieldName) throws Exception {
        if (object == null) {
            return null;
        }
        // Walks up from the runtime class; the nearest class declaring the name wins, and null
        // comes back when no class in the chain declares it.
        for (Class<?> clazz = object.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            try {
                Field field = clazz.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }
}
