// Stand-in for LitePal: only the members this app calls; written from the app's callers.
package org.litepal.crud;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * SQLite storage behind LitePal and LitePalSupport. One table per model class, named after the
 * class, with an autoincrement "id" column and one column per supported field. A field holding a
 * collection of other models is a one-to-many association: the child table gets a
 * "<parent table>_id" column pointing at the parent row. Values always go through bound
 * parameters.
 */
public final class Store {

    /**
     * The database file name is fixed here, whereas LitePal takes the database name and version
     * from the app's litepal.xml.
     */
    private static final String DB_NAME = "litepal.db";
    private static final Object LOCK = new Object();
    private static final Map<Class<?>, Model> MODELS = new ConcurrentHashMap<>();
    private static final Set<String> CHECKED_TABLES = new HashSet<>();

    private static Context context;
    private static SQLiteDatabase database;

    private Store() {
    }

    public static void init(Context appContext) {
        synchronized (LOCK) {
            context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
            if (database != null) {
                database.close();
                database = null;
            }
            CHECKED_TABLES.clear();
        }
    }

    private static SQLiteDatabase db() {
        if (database == null || !database.isOpen()) {
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(Context) was not called");
            }
            database = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
            CHECKED_TABLES.clear();
        }
        return database;
    }

    // ---- model description ----

    private static final class Model {
        final Class<?> type;
        final String table;
        Field idField;
        final List<Field> columns = new ArrayList<>();
        final List<Field> associations = new ArrayList<>();
        final List<Class<?>> associationTypes = new ArrayList<>();

        Model(Class<?> type) {
            this.type = type;
            this.table = type.getSimpleName();
        }

        String foreignKey() {
            return table.toLowerCase() + "_id";
        }
    }

    private static Model model(Class<?> type) {
        Model model = MODELS.get(type);
        if (model != null) {
            return model;
        }
        model = new Model(type);
        // Fields become columns only if they are of the simple types listed in columnType, or
        // links if they are collections of models. LitePal also maps a field holding a single
        // model as a one-to-one or many-to-one link, and it honours its @Column annotation
        // (ignore, unique, default value), which this stub never reads.
        for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                Class<?> ft = field.getType();
                if (field.getName().equalsIgnoreCase("id")) {
                    if (ft == int.class || ft == long.class || ft == Integer.class || ft == Long.class) {
                        model.idField = field;
                    }
                    continue;
                }
                if (columnType(ft) != null) {
                    model.columns.add(field);
                } else if (Collection.class.isAssignableFrom(ft)) {
                    Class<?> element = elementType(field);
                    if (element != null && LitePalSupport.class.isAssignableFrom(element)) {
                        model.associations.add(field);
                        model.associationTypes.add(element);
                    }
                }
            }
        }
        MODELS.put(type, model);
        return model;
    }

    private static Class<?> elementType(Field field) {
        Type generic = field.getGenericType();
        if (generic instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) generic).getActualTypeArguments();
            if (args.length == 1 && args[0] instanceof Class) {
                return (Class<?>) args[0];
            }
        }
        return null;
    }

    private static String columnType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class
                || t == boolean.class || t == Boolean.class || t == Date.class) {
            return "integer";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "real";
        }
        if (t == String.class || t == char.class || t == Character.class) {
            return "text";
        }
        if (t == byte[].class) {
            return "blob";
        }
        return null;
    }

    private static String q(String name) {
        return "\"" + name + "\"";
    }

    // ---- schema ----

    private static void ensureTable(Model model) {
        // Here a table is created, and any missing columns are added, the first time each model is
        // used after the database opens, and columns are never dropped. LitePal instead builds the
        // schema from the mapping list in litepal.xml and changes it only when that file's version
        // number goes up.
        if (!CHECKED_TABLES.add(model.table)) {
            return;
        }
        SQLiteDatabase db = db();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(q(model.table))
                .append(" (\"id\" integer primary key autoincrement");
        for (Field field : model.columns) {
            sql.append(", ").append(q(field.getName())).append(' ').append(columnType(field.getType()));
        }
        db.execSQL(sql.append(')').toString());
        Set<String> existing = columnsOf(model.table);
        for (Field field : model.columns) {
            ensureColumn(existing, model.table, field.getName(), columnType(field.getType()));
        }
        for (Class<?> childType : model.associationTypes) {
            Model child = model(childType);
            ensureTable(child);
            ensureColumn(columnsOf(child.table), child.table, model.foreignKey(), "integer");
        }
    }

    private static Set<String> columnsOf(String table) {
        Set<String> names = new HashSet<>();
        try (Cursor c = db().rawQuery("PRAGMA table_info(" + q(table) + ")", null)) {
            int nameIndex = c.getColumnIndex("name");
            while (c.moveToNext()) {
                names.add(c.getString(nameIndex).toLowerCase());
            }
        }
        return names;
    }

    private static void ensureColumn(Set<String> existing, String table, String column, String type) {
        if (!existing.contains(column.toLowerCase())) {
            db().execSQL("ALTER TABLE " + q(table) + " ADD COLUMN " + q(column) + " " + type);
            existing.add(column.toLowerCase());
        }
    }

    // ---- values ----

    /** Column name to value (Long, Double, String, byte[] or null), in field order. */
    private static Map<String, Object> values(Object obj, Model model) throws IllegalAccessException {
        Map<String, Object> values = new LinkedHashMap<>();
        for (Field field : model.columns) {
            Object v = field.get(obj);
            if (v instanceof Boolean) {
                v = (Boolean) v ? 1L : 0L;
            } else if (v instanceof Date) {
                v = ((Date) v).getTime();
            } else if (v instanceof Character) {
                v = v.toString();
            } else if (v instanceof Float || v instanceof Double) {
                v = ((Number) v).doubleValue();
            } else if (v instanceof Number) {
                v = ((Number) v).longValue();
            }
            values.put(field.getName(), v);
        }
        return values;
    }

    private static void bind(SQLiteStatement stmt, int index, Object v) {
        if (v == null) {
            stmt.bindNull(index);
        } else if (v instanceof Long) {
            stmt.bindLong(index, (Long) v);
        } else if (v instanceof Double) {
            stmt.bindDouble(index, (Double) v);
        } else if (v instanceof byte[]) {
            stmt.bindBlob(index, (byte[]) v);
        } else {
            stmt.bindString(index, v.toString());
        }
    }

    private static long insert(String table, Map<String, Object> values) {
        StringBuilder sql = new StringBuilder("INSERT INTO ").append(q(table));
        if (values.isEmpty()) {
            sql.append(" DEFAULT VALUES");
        } else {
            StringBuilder marks = new StringBuilder();
            sql.append(" (");
            for (String column : values.keySet()) {
                if (marks.length() > 0) {
                    sql.append(", ");
                    marks.append(", ");
                }
                sql.append(q(column));
                marks.append('?');
            }
            sql.append(") VALUES (").append(marks).append(')');
        }
        try (SQLiteStatement stmt = db().compileStatement(sql.toString())) {
            int i = 1;
            for (Object v : values.values()) {
                bind(stmt, i++, v);
            }
            return stmt.executeInsert();
        }
    }

    private static int update(String table, Map<String, Object> values, long id) {
        if (values.isEmpty()) {
            return 1;
        }
        StringBuilder sql = new StringBuilder("UPDATE ").append(q(table)).append(" SET ");
        boolean first = true;
        for (String column : values.keySet()) {
            if (!first) {
                sql.append(", ");
            }
            sql.append(q(column)).append(" = ?");
            first = false;
        }
        sql.append(" WHERE \"id\" = ?");
        try (SQLiteStatement stmt = db().compileStatement(sql.toString())) {
            int i = 1;
            for (Object v : values.values()) {
                bind(stmt, i++, v);
            }
            stmt.bindLong(i, id);
            return stmt.executeUpdateDelete();
        }
    }

    private static void read(Cursor c, Object obj, Model model) throws IllegalAccessException {
        for (Field field : model.columns) {
            int i = c.getColumnIndex(field.getName());
            if (i < 0 || c.isNull(i)) {
                if (i >= 0 && !field.getType().isPrimitive()) {
                    field.set(obj, null);
                }
                continue;
            }
            Class<?> t = field.getType();
            if (t == int.class || t == Integer.class) {
                field.set(obj, c.getInt(i));
            } else if (t == long.class || t == Long.class) {
                field.set(obj, c.getLong(i));
            } else if (t == short.class || t == Short.class) {
                field.set(obj, c.getShort(i));
            } else if (t == byte.class || t == Byte.class) {
                field.set(obj, (byte) c.getInt(i));
            } else if (t == boolean.class || t == Boolean.class) {
                field.set(obj, c.getInt(i) != 0);
            } else if (t == float.class || t == Float.class) {
                field.set(obj, c.getFloat(i));
            } else if (t == double.class || t == Double.class) {
                field.set(obj, c.getDouble(i));
            } else if (t == Date.class) {
                field.set(obj, new Date(c.getLong(i)));
            } else if (t == char.class || t == Character.class) {
                String s = c.getString(i);
                if (!s.isEmpty()) {
                    field.set(obj, s.charAt(0));
                }
            } else if (t == byte[].class) {
                field.set(obj, c.getBlob(i));
            } else {
                field.set(obj, c.getString(i));
            }
        }
    }

    private static void setId(Object obj, Model model, long id) throws IllegalAccessException {
        ((LitePalSupport) obj).baseObjId = id;
        if (model.idField != null) {
            Class<?> t = model.idField.getType();
            if (t == int.class || t == Integer.class) {
                model.idField.set(obj, (int) id);
            } else {
                model.idField.set(obj, id);
            }
        }
    }

    private static Object newInstance(Class<?> type) throws ReflectiveOperationException {
        Constructor<?> best = null;
        for (Constructor<?> ctor : type.getDeclaredConstructors()) {
            if (best == null || ctor.getParameterTypes().length < best.getParameterTypes().length) {
                best = ctor;
            }
        }
        if (best == null) {
            throw new InstantiationException("no constructor in " + type);
        }
        best.setAccessible(true);
        Class<?>[] params = best.getParameterTypes();
        Object[] args = new Object[params.length];
        for (int i = 0; i < params.length; i++) {
            args[i] = defaultValue(params[i]);
        }
        return best.newInstance(args);
    }

    private static Object defaultValue(Class<?> t) {
        if (t == boolean.class) return false;
        if (t == char.class) return '\0';
        if (t == byte.class) return (byte) 0;
        if (t == short.class) return (short) 0;
        if (t == int.class) return 0;
        if (t == long.class) return 0L;
        if (t == float.class) return 0f;
        if (t == double.class) return 0d;
        return null;
    }

    // ---- operations ----

    static boolean save(LitePalSupport obj) {
        synchronized (LOCK) {
            try {
                Model model = model(obj.getClass());
                ensureTable(model);
                Map<String, Object> values = values(obj, model);
                if (!(obj.baseObjId > 0 && update(model.table, values, obj.baseObjId) > 0)) {
                    long id = insert(model.table, values);
                    if (id == -1) {
                        return false;
                    }
                    setId(obj, model, id);
                }
                // Children not saved yet are saved first, then pointed at this row.
                for (Field field : model.associations) {
                    Collection<?> children = (Collection<?>) field.get(obj);
                    if (children == null) {
                        continue;
                    }
                    for (Object child : children) {
                        if (!(child instanceof LitePalSupport)) {
                            continue;
                        }
                        LitePalSupport c = (LitePalSupport) child;
                        if (!c.isSaved() && !save(c)) {
                            continue;
                        }
                        Map<String, Object> fk = new LinkedHashMap<>();
                        fk.put(model.foreignKey(), obj.baseObjId);
                        update(model(c.getClass()).table, fk, c.baseObjId);
                    }
                }
                return true;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static int delete(LitePalSupport obj) {
        synchronized (LOCK) {
            if (!obj.isSaved()) {
                return 0;
            }
            Model model = model(obj.getClass());
            ensureTable(model);
            int rows = db().delete(q(model.table), "\"id\" = ?", new String[]{String.valueOf(obj.baseObjId)});
            obj.baseObjId = 0;
            return rows;
        }
    }

    /** conditions: a where clause with ? placeholders, then its arguments; none deletes all rows. */
    public static int deleteAll(Class<?> type, String... conditions) {
        synchronized (LOCK) {
            Model model = model(type);
            ensureTable(model);
            return db().delete(q(model.table), whereClause(conditions), whereArgs(conditions));
        }
    }

    /**
     * Rows of the type's table matching the conditions (a where clause and its arguments), in the
     * given order; limit may be null. Eager also fills the one-to-many association lists.
     */
    public static <T> List<T> find(Class<T> type, String[] conditions, String orderBy, String limit, boolean eager) {
        synchronized (LOCK) {
            try {
                Model model = model(type);
                ensureTable(model);
                List<T> result = new ArrayList<>();
                try (Cursor c = db().query(q(model.table), null, whereClause(conditions), whereArgs(conditions),
                        null, null, orderBy, limit)) {
                    int idIndex = c.getColumnIndex("id");
                    while (c.moveToNext()) {
                        Object obj = newInstance(type);
                        read(c, obj, model);
                        setId(obj, model, c.getLong(idIndex));
                        result.add(type.cast(obj));
                    }
                }
                // Eager loading fills only the one-to-many collection fields, because those are
                // the only associations this stub records. LitePal's eager queries also load its
                // other association kinds.
                if (eager) {
                    for (T obj : result) {
                        loadAssociations(obj, model);
                    }
                }
                return result;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void loadAssociations(Object obj, Model model) throws IllegalAccessException {
        for (int i = 0; i < model.associations.size(); i++) {
            Field field = model.associations.get(i);
            List<?> children = find(model.associationTypes.get(i),
                    new String[]{q(model.foreignKey()) + " = ?", String.valueOf(((LitePalSupport) obj).baseObjId)},
                    "id", null, false);
            Collection target = Set.class.isAssignableFrom(field.getType()) ? new LinkedHashSet() : new ArrayList();
            target.addAll(children);
            field.set(obj, target);
        }
    }

    private static String whereClause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] whereArgs(String[] conditions) {
        if (conditions == null || conditions.length <= 1) {
            return null;
        }
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return args;
    }
}
