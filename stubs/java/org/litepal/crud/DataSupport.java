// Stand-in for LitePal's DataSupport: a small store on android.database.sqlite, a table per model
// class with a column per field. Holds only what this app calls (save, where(...).find, deleteAll).
package org.litepal.crud;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataSupport {

    private static final String TAG = "DataSupport";
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> READY = new HashSet<>();

    /** Inserts this object as a new row; a field named id (int or long) receives the row id. */
    public boolean save() {
        // Each call inserts a new row and sets the id field from it, even for an object saved
        // before, unlike LitePal, whose save updates the stored row of an object that is already
        // saved.
        try {
            SQLiteDatabase db = table(getClass());
            StringBuilder columns = new StringBuilder();
            StringBuilder marks = new StringBuilder();
            List<Object> values = new ArrayList<>();
            Field idField = null;
            for (Field field : fields(getClass())) {
                if (field.getName().equalsIgnoreCase("id")) {
                    idField = field;
                    continue;
                }
                columns.append(columns.length() == 0 ? "" : ",").append('"').append(field.getName()).append('"');
                marks.append(marks.length() == 0 ? "?" : ",?");
                values.add(field.get(this));
            }
            SQLiteStatement insert = db.compileStatement(values.isEmpty()
                    ? "INSERT INTO " + tableName(getClass()) + " DEFAULT VALUES"
                    : "INSERT INTO " + tableName(getClass()) + " (" + columns + ") VALUES (" + marks + ")");
            try {
                for (int i = 0; i < values.size(); i++) {
                    Object value = values.get(i);
                    if (value == null) {
                        insert.bindNull(i + 1);
                    } else if (value instanceof Boolean) {
                        insert.bindLong(i + 1, (Boolean) value ? 1 : 0);
                    } else if (value instanceof Float || value instanceof Double) {
                        insert.bindDouble(i + 1, ((Number) value).doubleValue());
                    } else if (value instanceof Number) {
                        insert.bindLong(i + 1, ((Number) value).longValue());
                    } else {
                        insert.bindString(i + 1, value.toString());
                    }
                }
                long rowId = insert.executeInsert();
                if (rowId == -1) {
                    return false;
                }
                if (idField != null) {
                    if (idField.getType() == int.class || idField.getType() == Integer.class) {
                        idField.set(this, (int) rowId);
                    } else if (idField.getType() == long.class || idField.getType() == Long.class) {
                        idField.set(this, rowId);
                    }
                }
                return true;
            } finally {
                insert.close();
            }
        } catch (Exception e) {
            Log.w(TAG, "save failed", e);
            return false;
        }
    }

    /** conditions[0] is an SQL where clause with ? marks, the rest are its arguments. */
    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    /** Deletes the rows of modelClass's table that match the where clause; returns how many. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = table(modelClass);
        return db.delete(tableName(modelClass), clause(conditions), args(conditions));
    }

    /** Rows of modelClass's table matching the where clause, as new objects, in insertion order. */
    static <T> List<T> find(Class<T> modelClass, String[] conditions) {
        SQLiteDatabase db = table(modelClass);
        List<T> result = new ArrayList<>();
        Cursor cursor = db.query(tableName(modelClass), null, clause(conditions), args(conditions),
                null, null, "id");
        try {
            while (cursor.moveToNext()) {
                T item = modelClass.newInstance();
                for (Field field : fields(modelClass)) {
                    int column = cursor.getColumnIndex(field.getName());
                    if (column >= 0 && !cursor.isNull(column)) {
                        field.set(item, read(cursor, column, field.getType()));
                    }
                }
                result.add(item);
            }
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("cannot build " + modelClass.getName(), e);
        } finally {
            cursor.close();
        }
        return result;
    }

    private static Object read(Cursor cursor, int column, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(column);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(column);
        } else if (type == short.class || type == Short.class) {
            return cursor.getShort(column);
        } else if (type == byte.class || type == Byte.class) {
            return (byte) cursor.getInt(column);
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(column);
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(column);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(column) != 0;
        } else if (type == char.class || type == Character.class) {
            String s = cursor.getString(column);
            return s.isEmpty() ? '\0' : s.charAt(0);
        }
        return cursor.getString(column);
    }

    private static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        if (conditions == null || conditions.length <= 1) {
            return null;
        }
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return args;
    }

    private static String tableName(Class<?> modelClass) {
        return "\"" + modelClass.getSimpleName() + "\"";
    }

    /** Instance fields of stored types, from modelClass up to (not including) DataSupport. */
    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || sqlType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        } else if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        } else if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        // Any other field type, such as java.util.Date or a related model, is left out of the
        // table and is never stored or read, unlike LitePal, which also maps Date fields and
        // associations between models.
        return null;
    }

    /** The database, with modelClass's table created or given the columns it lacks. */
    private static synchronized SQLiteDatabase table(Class<?> modelClass) {
        if (helper == null) {
            helper = new SQLiteOpenHelper(appContext(), "datasupport.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        // Tables are made on the first use of each model class, and columns are only ever added,
        // with no configuration file, unlike LitePal, which builds its tables from the classes
        // listed in its litepal.xml.
        if (READY.add(modelClass)) {
            String table = tableName(modelClass);
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
            Set<String> existing = new HashSet<>();
            Cursor info = db.rawQuery("PRAGMA table_info(" + table + ")", null);
            try {
                while (info.moveToNext()) {
                    existing.add(info.getString(info.getColumnIndex("name")).toLowerCase());
                }
            } finally {
                info.close();
            }
            for (Field field : fields(modelClass)) {
                if (!existing.contains(field.getName().toLowerCase())) {
                    db.execSQL("ALTER TABLE " + table + " ADD COLUMN \"" + field.getName() + "\" " + sqlType(field.getType()));
                    existing.add(field.getName().toLowerCase());
                }
            }
        }
        return db;
    }

    /** The app has no init call for this store, so the running application is asked for. */
    private static Context appContext() {
        // The context comes from the running application, so no setup call is needed, unlike
        // LitePal, which has to be initialized with a context before use.
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app instanceof Application) {
                return (Application) app;
            }
        } catch (ReflectiveOperationException e) {
            Log.w(TAG, "no application", e);
        }
        throw new IllegalStateException("DataSupport used before the application started");
    }
}
