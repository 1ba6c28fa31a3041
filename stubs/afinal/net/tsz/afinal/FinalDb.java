// Stand-in for afinal's FinalDb (no registry serves afinal): stores plain beans in Android's SQLite,
// one table a class, keyed on the @Id field (or a field named id), values bound as parameters.
package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import net.tsz.afinal.annotation.sqlite.Id;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FinalDb {
    private final SQLiteDatabase db;
    private final Set<Class<?>> created = new HashSet<Class<?>>();

    private FinalDb(Context context, String name) {
        db = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
    }

    public static FinalDb create(Context context, String name) {
        // Each call opens a fresh instance on the named database, whereas afinal's create hands
        // back one cached instance per database name.
        return new FinalDb(context, name);
    }

    /** Inserts the bean, or replaces the row with the same id. */
    public void save(Object bean) {
        checkTable(bean.getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(bean.getClass())) {
                Object v = f.get(bean);
                if (v == null) {
                    values.putNull(f.getName());
                } else if (v instanceof Date) {
                    values.put(f.getName(), ((Date) v).getTime());
                } else if (v instanceof Boolean) {
                    values.put(f.getName(), (Boolean) v ? 1 : 0);
                } else {
                    values.put(f.getName(), v.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        // A row whose id is already stored is replaced here, whereas afinal's save issues a plain
        // INSERT, so a duplicate id fails there with a constraint error.
        db.insertWithOnConflict(table(bean.getClass()), null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteAll(Class<?> clazz) {
        checkTable(clazz);
        db.delete(table(clazz), null, null);
    }

    public <T> T findByIdJ(Class<T> clazz, Object id) {
        Field key = idField(clazz);
        if (key == null || id == null) {
            return null;
        }
        List<T> found = query(clazz, key.getName() + "=?", new String[]{id.toString()});
        return found.isEmpty() ? null : found.get(0);
    }

    public <T> List<T> findAllJ(Class<T> clazz) {
        return query(clazz, null, null);
    }

    private <T> List<T> query(Class<T> clazz, String where, String[] args) {
        checkTable(clazz);
        List<T> list = new ArrayList<T>();
        Cursor c = db.query(table(clazz), null, where, args, null, null, null);
        try {
            while (c.moveToNext()) {
                T bean = clazz.newInstance();
                for (Field f : columns(clazz)) {
                    int i = c.getColumnIndex(f.getName());
                    if (i >= 0 && !c.isNull(i)) {
                        f.set(bean, read(c, i, f.getType()));
                    }
                }
                list.add(bean);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            c.close();
        }
        return list;
    }

    private static Object read(Cursor c, int i, Class<?> type) {
        if (type == int.class || type == Integer.class) return c.getInt(i);
        if (type == long.class || type == Long.class) return c.getLong(i);
        if (type == short.class || type == Short.class) return c.getShort(i);
        if (type == float.class || type == Float.class) return c.getFloat(i);
        if (type == double.class || type == Double.class) return c.getDouble(i);
        if (type == boolean.class || type == Boolean.class) return c.getInt(i) != 0;
        if (type == Date.class) return new Date(c.getLong(i));
        return c.getString(i);
    }

    private void checkTable(Class<?> clazz) {
        if (created.contains(clazz)) {
            return;
        }
        // A class with no @Id field and no field named id or _id still gets a table here, with no
        // primary key, whereas afinal refuses such a class for lacking an id field.
        Field key = idField(clazz);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table(clazz) + " (");
        String sep = "";
        for (Field f : columns(clazz)) {
            sql.append(sep).append(f.getName()).append(f.equals(key) ? " PRIMARY KEY" : "");
            sep = ", ";
        }
        db.execSQL(sql.append(")").toString());
        created.add(clazz);
    }

    private static String table(Class<?> clazz) {
        return clazz.getName().replace('.', '_');
    }

    private static Field idField(Class<?> clazz) {
        Field named = null;
        for (Field f : columns(clazz)) {
            if (f.isAnnotationPresent(Id.class)) {
                return f;
            }
            if (f.getName().equals("id") || f.getName().equals("_id")) {
                named = f;
            }
        }
        return named;
    }

    private static List<Field> columns(Class<?> clazz) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic()) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }
}
