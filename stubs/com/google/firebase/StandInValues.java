// Stand-in helper (not part of the Firebase SDK): converts the app's beans to plain values and back for the
// in-memory Firestore and Realtime Database stand-ins, like the SDKs' CustomClassMapper: public fields and
// getters/setters, numbers stored as Long/Double, @PropertyName (database) and @ServerTimestamp (Firestore).
package com.google.firebase;

import com.google.firebase.database.PropertyName;
import com.google.firebase.firestore.ServerTimestamp;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StandInValues {

    private static long lastServerTime;

    private StandInValues() {
    }

    /** Server time for @ServerTimestamp fields, strictly increasing so that writes keep their order. */
    public static synchronized Date serverTime() {
        // Taken from the local clock, not from a server; two calls in the same millisecond at 1000
        // give 1000, then max(1000, 1001) = 1001.
        lastServerTime = Math.max(System.currentTimeMillis(), lastServerTime + 1);
        return new Date(lastServerTime);
    }

    /**
     * Plain form of a value: null, Boolean, Long, Double, String, List, Map<String, Object> (beans become maps);
     * other values (Date, Blob, DocumentReference) are kept as they are.
     */
    public static Object toPlain(Object value, boolean database) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long
                || value instanceof Double) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        // Characters become strings here, while the SDKs' mapper refuses to serialize them.
        if (value instanceof Character || value instanceof Enum) {
            return value instanceof Enum ? ((Enum<?>) value).name() : value.toString();
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(e.getKey()), toPlain(e.getValue(), database));
            }
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object o : (Collection<?>) value) {
                list.add(toPlain(o, database));
            }
            return list;
        }
        // Arrays other than byte[] become lists here; the SDKs' mapper refuses arrays and asks for
        // Lists instead.
        if (value.getClass().isArray() && !(value instanceof byte[])) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < java.lang.reflect.Array.getLength(value); i++) {
                list.add(toPlain(java.lang.reflect.Array.get(value, i), database));
            }
            return list;
        }
        String packageName = value.getClass().getName();
        if (value instanceof Date || packageName.startsWith("com.google.firebase.") || packageName.startsWith("java.")) {
            return value;
        }
        return beanToMap(value, database);
    }

    private static Map<String, Object> beanToMap(Object bean, boolean database) {
        Map<String, Object> map = new LinkedHashMap<>();
        try {
            for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isPublic(m) && !Modifier.isStatic(m) && !Modifier.isTransient(m)) {
                        // Only the Realtime Database @PropertyName is read, and only when database
                        // is true; Firestore's own @PropertyName annotation is never looked at.
                        String name = propertyName(f.getName(), f.getAnnotation(PropertyName.class), database);
                        if (!map.containsKey(name)) {
                            map.put(name, plainProperty(f.get(bean), f.isAnnotationPresent(ServerTimestamp.class), database));
                        }
                    }
                }
            }
            // @Exclude is checked neither here nor in the field loop, so excluded members are
            // still written, unlike in the SDKs' mapper.
            for (Method method : bean.getClass().getMethods()) {
                String n = method.getName();
                boolean getter = (n.startsWith("get") && n.length() > 3) || (n.startsWith("is") && n.length() > 2
                        && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class));
                if (getter && method.getParameterCount() == 0 && !Modifier.isStatic(method.getModifiers())
                        && method.getDeclaringClass() != Object.class && method.getReturnType() != void.class) {
                    String name = propertyName(n, method.getAnnotation(PropertyName.class), database);
                    map.put(name, plainProperty(method.invoke(bean), method.isAnnotationPresent(ServerTimestamp.class), database));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not serialize " + bean.getClass().getName(), e);
        }
        return map;
    }

    private static Object plainProperty(Object value, boolean serverTimestamp, boolean database) {
        if (value == null && serverTimestamp && !database) {
            return serverTime();
        }
        return toPlain(value, database);
    }

    /** Field name, or a getter/setter name without its prefix and with leading capitals lowered (getURL -> url). */
    private static String propertyName(String memberName, PropertyName annotation, boolean database) {
        if (database && annotation != null) {
            return annotation.value();
        }
        for (String prefix : new String[]{"get", "set", "is"}) {
            if (memberName.startsWith(prefix) && memberName.length() > prefix.length()
                    && !Character.isLowerCase(memberName.charAt(prefix.length()))) {
                char[] chars = memberName.substring(prefix.length()).toCharArray();
                for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
                    chars[i] = Character.toLowerCase(chars[i]);
                }
                return new String(chars);
            }
        }
        return memberName;
    }

    /** Converts a plain value to the given type (a bean, a boxed number, a List/Map of them ...). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T fromPlain(Object value, Type type, boolean database) {
        Class<?> c = rawClass(type);
        if (value == null) {
            return null;
        }
        if (c == Object.class) {
            return (T) value;
        }
        if (c == Integer.class || c == int.class) return (T) Integer.valueOf(((Number) value).intValue());
        if (c == Long.class || c == long.class) return (T) Long.valueOf(((Number) value).longValue());
        if (c == Double.class || c == double.class) return (T) Double.valueOf(((Number) value).doubleValue());
        if (c == Float.class || c == float.class) return (T) Float.valueOf(((Number) value).floatValue());
        if (c == Short.class || c == short.class) return (T) Short.valueOf(((Number) value).shortValue());
        if (c == Byte.class || c == byte.class) return (T) Byte.valueOf(((Number) value).byteValue());
        if (c == Boolean.class || c == boolean.class) return (T) value;
        if (c == String.class) return (T) value.toString();
        if (c == Date.class && value instanceof Number) return (T) new Date(((Number) value).longValue());
        if (c.isEnum()) return (T) Enum.valueOf((Class<Enum>) c, value.toString());
        if (List.class.isAssignableFrom(c) || c == Collection.class || c == Iterable.class) {
            Type element = typeArgument(type, 0);
            List<Object> list = new ArrayList<>();
            Collection<?> source = value instanceof Map ? indexedValues((Map<String, Object>) value) : (Collection<?>) value;
            for (Object o : source) {
                list.add(fromPlain(o, element, database));
            }
            return (T) list;
        }
        if (Map.class.isAssignableFrom(c)) {
            Type element = typeArgument(type, 1);
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(e.getKey()), fromPlain(e.getValue(), element, database));
            }
            return (T) map;
        }
        if (c.isInstance(value)) {
            return (T) value;
        }
        if (!(value instanceof Map)) {
            throw new IllegalArgumentException("Can't convert " + value.getClass().getName() + " to " + c.getName());
        }
        return (T) mapToBean((Map<String, Object>) value, c, database);
    }

    /** Values of a database node whose keys are list indexes ("0", "1", ...), in index order; missing ones null. */
    public static List<Object> indexedValues(Map<String, Object> map) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            int index = Integer.parseInt(e.getKey());
            while (list.size() <= index) {
                list.add(null);
            }
            list.set(index, e.getValue());
        }
        return list;
    }

    private static Object mapToBean(Map<String, Object> map, Class<?> c, boolean database) {
        try {
            Constructor<?> constructor = c.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            Map<String, Method> setters = new LinkedHashMap<>();
            for (Method method : c.getMethods()) {
                if (method.getName().startsWith("set") && method.getParameterCount() == 1
                        && !Modifier.isStatic(method.getModifiers())) {
                    setters.put(propertyName(method.getName(), method.getAnnotation(PropertyName.class), database), method);
                }
            }
            Map<String, Field> fields = new LinkedHashMap<>();
            for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isPublic(m) && !Modifier.isStatic(m) && !Modifier.isFinal(m) && !Modifier.isTransient(m)) {
                        fields.putIfAbsent(propertyName(f.getName(), f.getAnnotation(PropertyName.class), database), f);
                    }
                }
            }
            // Keys with no matching setter or field are skipped silently; the SDKs' mapper logs a
            // warning for each.
            for (Map.Entry<String, Object> e : map.entrySet()) {
                Method setter = setters.get(e.getKey());
                Field field = fields.get(e.getKey());
                if (setter != null) {
                    Object v = fromPlain(e.getValue(), setter.getGenericParameterTypes()[0], database);
                    if (v != null || !setter.getParameterTypes()[0].isPrimitive()) {
                        setter.invoke(bean, v);
                    }
                } else if (field != null) {
                    Object v = fromPlain(e.getValue(), field.getGenericType(), database);
                    if (v != null || !field.getType().isPrimitive()) {
                        field.set(bean, v);
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not deserialize " + c.getName(), e);
        }
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) type).getRawType();
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (args.length > index) return args[index];
        }
        return Object.class;
    }
}
