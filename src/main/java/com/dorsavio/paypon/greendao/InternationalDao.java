/*
 * Maps International entities to rows of the INTERNATIONAL table: it creates and drops the table,
 * binds an entity's fields to statement parameters for writes, and builds or refills entities from
 * cursor rows for reads. The Properties ordinals fix the column order: ordinal n is cursor column
 * offset + n and statement parameter n + 1. An entity's key is its _id; SQLite assigns it on
 * insert when the id is null, and updateKeyAfterInsert copies it back.
 */
package com.dorsavio.paypon.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorsavio.paypon.entity.International;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "INTERNATIONAL", written as the greenDAO generator writes it.
 */
public class InternationalDao extends AbstractDao<International, Long> {

    public static final String TABLENAME = "INTERNATIONAL";

    /**
     * Properties of entity International.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Language_id = new Property(1, int.class, "language_id", false, "LANGUAGE_ID");
        public final static Property Page_id = new Property(2, int.class, "page_id", false, "PAGE_ID");
        public final static Property Position_id = new Property(3, int.class, "position_id", false, "POSITION_ID");
        public final static Property Language_value = new Property(4, String.class, "language_value", false, "LANGUAGE_VALUE");
    }


    public InternationalDao(DaoConfig config) {
        super(config);
    }

    public InternationalDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One flag governs both the table and the index statements, so calling with true on an
        // existing database leaves both untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite may reuse the largest rowid
        // once that row is deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"INTERNATIONAL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LANGUAGE_ID\" INTEGER NOT NULL ," + // 1: language_id
                "\"PAGE_ID\" INTEGER NOT NULL ," + // 2: page_id
                "\"POSITION_ID\" INTEGER NOT NULL ," + // 3: position_id
                "\"LANGUAGE_VALUE\" TEXT);"); // 4: language_value
        // One text per language, page and position: a fetched row replaces the one it updates.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_INTERNATIONAL_LANGUAGE_ID_PAGE_ID_POSITION_ID ON \"INTERNATIONAL\"" +
                " (\"LANGUAGE_ID\" ASC,\"PAGE_ID\" ASC,\"POSITION_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also drops its unique index, so no separate DROP INDEX is needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INTERNATIONAL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, International entity) {
        // Clears earlier bindings first: a null id or language_value is left unbound, and it reads
        // as NULL only because no value from the previous entity is still bound there.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // With a null id, parameter 1 stays NULL and the insert gets a new rowid; for example,
            // an entity with no id, language 2, page 5 and position 1 is written as NULL, 2, 5, 1
            // and its text.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLanguage_id());
        stmt.bindLong(3, entity.getPage_id());
        stmt.bindLong(4, entity.getPosition_id());

        String language_value = entity.getLanguage_value();
        if (language_value != null) {
            stmt.bindString(5, language_value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, International entity) {
        // Makes the same bindings as the DatabaseStatement overload; the two must change together
        // when a column changes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLanguage_id());
        stmt.bindLong(3, entity.getPage_id());
        stmt.bindLong(4, entity.getPosition_id());

        String language_value = entity.getLanguage_value();
        if (language_value != null) {
            stmt.bindString(5, language_value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, which is nonzero when a
        // query selects other columns first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public International readEntity(Cursor cursor, int offset) {
        // The three int columns are read without a null check because the schema declares them NOT
        // NULL.
        International entity = new International( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // language_id
            cursor.getInt(offset + 2), // page_id
            cursor.getInt(offset + 3), // position_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // language_value
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, International entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLanguage_id(cursor.getInt(offset + 1));
        entity.setPage_id(cursor.getInt(offset + 2));
        entity.setPosition_id(cursor.getInt(offset + 3));
        entity.setLanguage_value(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(International entity, long rowId) {
        // Writes SQLite's new rowid into the entity, so after the insert hasKey returns true and
        // later updates or deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(International entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(International entity) {
        // Unlike getKey, this does not accept null and throws on a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
