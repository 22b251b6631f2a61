// Stand-in for the Parcelable field helper com.parcel.helper.ParcelHelper used by the app's
// *$$Parcelable model wrappers: only the members this app calls.
package com.parcel.helper;

import android.os.Parcel;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Moves the instance fields of a model between objects and Parcels by reflection. Fields are
 * visited in a fixed order (declaring class, then name), so a read mirrors the matching write.
 */
public final class ParcelHelper {

    private ParcelHelper() {
    }

    public static void readFromParcel(Object target, Parcel in) {
        try {
            for (Field f : fields(target.getClass())) {
                Class<?> t = f.getType();
                if (t == int.class) {
                    f.setInt(target, in.readInt());
                } else if (t == long.class) {
                    f.setLong(target, in.readLong());
                } else if (t == double.class) {
                    f.setDouble(target, in.readDouble());
                } else if (t == boolean.class) {
                    f.setBoolean(target, in.readInt() != 0);
                } else if (t == String.class) {
                    f.set(target, in.readString());
                } else {
                    f.set(target, in.readValue(target.getClass().getClassLoader()));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void writeToParcel(Object src, Parcel out) {
        try {
            for (Field f : fields(src.getClass())) {
                Class<?> t = f.getType();
                if (t == int.class) {
                    out.writeInt(f.getInt(src));
                } else if (t == long.class) {
                    out.writeLong(f.getLong(src));
                } else if (t == double.class) {
                    out.writeDouble(f.getDouble(src));
                } else if (t == boolean.class) {
                    out.writeInt(f.getBoolean(src) ? 1 : 0);
                } else if (t == String.class) {
                    out.writeString((String) f.get(src));
                } else {
                    out.writeValue(f.get(src));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Copies every field of src's class (and its superclasses) into dst, a subclass instance. */
    public static void copyFields(Object src, Object dst) {
        try {
            for (Field f : fields(src.getClass())) {
                f.set(dst, f.get(src));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> result = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) {
                    continue;
                }
                f.setAccessible(true);
                result.add(f);
            }
        }
        Collections.sort(result, new Comparator<Field>() {
            @Override
            public int compare(Field a, Field b) {
                int byClass = a.getDeclaringClass().getName().compareTo(b.getDeclaringClass().getName());
                return byClass != 0 ? byClass : a.getName().compareTo(b.getName());
            }
        });
        return result;
    }
}
