/*
 * Unlike LitePal, which reads its database name and version from litepal.xml and upgrades tables
 * when the version rises, this stub always opens litepal.db and never alters an existing table.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.litepal.crud.LitePalSupport;

/**
 * Stand-in for the LitePal ORM, which no registry reached here serves. On Android's SQLite, each
 * model class gets a table of its simple name: an id column and a TEXT column per public String field.
 */
public class LitePal {
    private static SQLiteDatabase db;
    private static final Set<String> tables = new HashSet<>();

    public static void initialize(Context context) {
        db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        tables.clear();
    }

    public static <T extends LitePalSupport> T find(Class<T> modelClass, long id) {
        List<T> found = query(modelClass, "id = ?", new String[]{String.valueOf(id)});
        return found.isEmpty() ? null : found.get(0);
    }

    /** Every row, oldest first. */
    public static <T extends LitePalSupport> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null, null);
    }

    public static int count(Class<?> modelClass) {
        return (int) DatabaseUtils.queryNumEntries(db, table(modelClass));
    }

    /** Inserts a fresh model, or updates the row a found one was loaded from. */
    public static boolean save(LitePalSupport model) {
        ContentValues values = new ContentValues();
        try {
            // Only public fields are stored, each cast to String; LitePal also maps non-public and
            // non-String fields.
            for (Field field : model.getClass().getFields()) values.put(field.getName(), (String) field.get(model));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        String table = table(model.getClass());
        if (model.getBaseObjId() > 0) {
            return db.update(table, values, "id = ?", new String[]{String.valueOf(model.getBaseObjId())}) == 1;
        }
        model.assignBaseObjId(db.insert(table, null, values));
        return model.getBaseObjId() > 0;
    }

    private static <T extends LitePalSupport> List<T> query(Class<T> modelClass, String where, String[] args) {
        List<T> models = new ArrayList<>();
        try (Cursor cursor = db.query(table(modelClass), null, where, args, null, null, "id")) {
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                model.assignBaseObjId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                for (Field field : modelClass.getFields()) {
                    field.set(model, cursor.getString(cursor.getColumnIndexOrThrow(field.getName())));
                }
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return models;
    }

    /** The model's table, created on its first use. */
    private static String table(Class<?> modelClass) {
        if (!tables.add(modelClass.getSimpleName())) return modelClass.getSimpleName();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(modelClass.getSimpleName())
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : modelClass.getFields()) sql.append(", ").append(field.getName()).append(" TEXT");
        db.execSQL(sql.append(")").toString());
        return modelClass.getSimpleName();
    }
}
