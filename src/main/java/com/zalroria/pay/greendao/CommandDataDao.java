/*
 * greenDAO access object that stores CommandData rows in table COMMAND_DATA, keyed by the type
 * string, with a command text column. createTable and dropTable manage the schema, and the two
 * bindValues methods write an entity into a prepared statement. readEntity and readKey rebuild
 * entities from a cursor, using the same column order as Properties.
 */
package com.zalroria.pay.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CommandDataDao extends AbstractDao<CommandData, String> {


    public static final String TABLENAME = "COMMAND_DATA";

    /**
     * Properties of entity CommandData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 must match the column order in createTable and the cursor offsets read
         * below.
         */
        public final static Property Type = new Property(0, String.class, "type", true, "TYPE");
        public final static Property Command = new Property(1, String.class, "command", false, "COMMAND");
    }


    public CommandDataDao(DaoConfig config) {
        super(config);
    }

    public CommandDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMMAND_DATA\" (" + //
                "\"TYPE\" TEXT PRIMARY KEY NOT NULL ," + // 0: type
                "\"COMMAND\" TEXT NOT NULL );"); // 1: command
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMAND_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommandData entity) {
        // Clearing first matters because statements are reused. Without it, a null type would
        // leave the previous entity's key bound in slot 1; with it, the slot becomes NULL, which
        // the NOT NULL primary key rejects.
        stmt.clearBindings();

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(1, type);
        }
        // Command is bound without a null check into a NOT NULL column, so it must be set before
        // saving.
        stmt.bindString(2, entity.getCommand());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CommandData entity) {
        stmt.clearBindings();

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(1, type);
        }
        stmt.bindString(2, entity.getCommand());
    }

    /**
     * offset is where this entity's columns begin in the cursor, so the same code works when they
     * follow other columns; the readEntity methods use it the same way.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public CommandData readEntity(Cursor cursor, int offset) {
        CommandData entity = new CommandData( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // type
                cursor.getString(offset + 1) // command
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, CommandData entity, int offset) {
        // Refills an existing instance in place instead of creating a new one, with the same
        // column order as the constructor form above.
        entity.setType(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCommand(cursor.getString(offset + 1));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final String updateKeyAfterInsert(CommandData entity, long rowId) {
        // The key is the type string itself, so the SQLite row id is ignored.
        return entity.getType();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(CommandData entity) {
        if (entity != null) {
            return entity.getType();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(CommandData entity) {
        // Unlike getKey, this does not guard against a null entity. An entity with a null type
        // counts as unkeyed.
        return entity.getType() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update calls rewrite existing rows by their type key.
        return true;
    }

}
