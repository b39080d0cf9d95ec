package net.calvetia.cosmosshield.utils;

import java.lang.reflect.Field;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ReflectionUtils {
    /**
     * Writes the named field that the class declares, private or not, on the given object. A
     * failure is logged and leaves the field as it was.
     */
    public static void setPrivateFieldValue(Class<?> clazz, Object object, String fieldName, Object value) {
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(object, value);
        } catch (Exception ex) {
            Logger.getLogger(ReflectionUtils.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
