package cc.sts;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Reflection helpers: each returns null when the class or member can't be
 * found or the call throws
 */
public class ReflectUtil {

    /**
     * @param loader the loader to use, or null for this library's loader
     * @param name class name
     * @return the class, or null
     */
    public static Class<?> forName(ClassLoader loader, String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        try {
            return loader == null ? Class.forName(name) : Class.forName(name, true, loader);
        } catch (Throwable e) {
            Logger.e("forName " + name + ": " + e);
            return null;
        }
    }

    /**
     * create an instance through the constructor taking parameterTypes
     */
    public static Object newInstance(ClassLoader loader, String className, Class<?>[] parameterTypes,
            Object[] parameters) {
        Class<?> cls = forName(loader, className);
        if (cls == null) {
            return null;
        }
        try {
            Constructor<?> constructor = cls.getDeclaredConstructor(parameterTypes);
            constructor.setAccessible(true);
            return constructor.newInstance(parameters);
        } catch (Throwable e) {
            Logger.e("newInstance " + className + ": " + e);
            return null;
        }
    }

    /**
     * call methodName on obj (null for a static method) of the class name, or
     * of obj's class when name is empty
     */
    public static Object invoke(ClassLoader loader, Object obj, String name, String methodName,
            Class<?>[] parameterTypes, Object... args) {
        Class<?> cls = TextUtils.isEmpty(name) ? (obj == null ? null : obj.getClass()) : forName(loader, name);
        Method method = findMethod(cls, methodName, parameterTypes);
        if (method == null) {
            Logger.e("invoke: no method " + methodName + " in " + name);
            return null;
        }
        try {
            method.setAccessible(true);
            return method.invoke(obj, args);
        } catch (Throwable e) {
            Logger.e("invoke " + methodName + ": " + e);
            return null;
        }
    }

    private static Method findMethod(Class<?> cls, String methodName, Class<?>[] parameterTypes) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredMethod(methodName, parameterTypes);
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        return null;
    }
}
