/*
 * Maps OrderRecord entities to rows of the ORDER_RECORD table, whose thirteen columns are ordered
 * by the Properties ordinals 0 to 12: ordinal n is cursor column offset + n and statement
 * parameter n + 1. Writes go through bindValues and reads through the two readEntity methods. The
 * key is the _id that SQLite assigns on insert, and updateKeyAfterInsert copies it back into the
 * entity. String fields may be NULL in the table, while int and boolean fields are NOT NULL, and
 * the three booleans are stored as the integers 1 and 0.
 */
package com.dorsavio.paypon.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorsavio.paypon.entity.OrderRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ORDER_RECORD", written as the greenDAO generator writes it.
 */
public class OrderRecordDao extends AbstractDao<OrderRecord, Long> {

    public static final String TABLENAME = "ORDER_RECORD";

    /**
     * Properties of entity OrderRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_account = new Property(1, String.class, "user_account", false, "USER_ACCOUNT");
        public final static Property Machine_id = new Property(2, int.class, "machine_id", false, "MACHINE_ID");
        public final static Property Payment_amount = new Property(3, int.class, "payment_amount", false, "PAYMENT_AMOUNT");
        public final static Property Payment_type = new Property(4, String.class, "payment_type", false, "PAYMENT_TYPE");
        public final static Property Order_status = new Property(5, String.class, "order_status", false, "ORDER_STATUS");
        /**
         * Declared as boolean.class while the column holds an INTEGER; bindValues and readEntity
         * do the conversion.
         */
        public final static Property Payment_status = new Property(6, boolean.class, "payment_status", false, "PAYMENT_STATUS");
        public final static Property Order_code = new Property(7, String.class, "order_code", false, "ORDER_CODE");
        public final static Property Is_cmd_send = new Property(8, boolean.class, "is_cmd_send", false, "IS_CMD_SEND");
        public final static Property Is_machine_start = new Property(9, boolean.class, "is_machine_start", false, "IS_MACHINE_START");
        public final static Property Create_date = new Property(10, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Update_date = new Property(11, String.class, "update_date", false, "UPDATE_DATE");
        public final static Property Sell_counter = new Property(12, int.class, "sell_counter", false, "SELL_COUNTER");
    }


    public OrderRecordDao(DaoConfig config) {
        super(config);
    }

    public OrderRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Here the flag covers only the CREATE TABLE, since this table has no index besides its
        // primary key.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row, so an order's _id is
        // never given to a later row.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ACCOUNT\" TEXT ," + // 1: user_account
                "\"MACHINE_ID\" INTEGER NOT NULL ," + // 2: machine_id
                "\"PAYMENT_AMOUNT\" INTEGER NOT NULL ," + // 3: payment_amount
                "\"PAYMENT_TYPE\" TEXT ," + // 4: payment_type
                "\"ORDER_STATUS\" TEXT ," + // 5: order_status
                "\"PAYMENT_STATUS\" INTEGER NOT NULL ," + // 6: payment_status
                "\"ORDER_CODE\" TEXT ," + // 7: order_code
                "\"IS_CMD_SEND\" INTEGER NOT NULL ," + // 8: is_cmd_send
                "\"IS_MACHINE_START\" INTEGER NOT NULL ," + // 9: is_machine_start
                "\"CREATE_DATE\" TEXT ," + // 10: create_date
                "\"UPDATE_DATE\" TEXT ," + // 11: update_date
                "\"SELL_COUNTER\" INTEGER NOT NULL);"); // 12: sell_counter
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table and every stored order row; with ifExists false, it fails when the
        // table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderRecord entity) {
        // Clears all thirteen parameters first, so a null String field is written as NULL rather
        // than the value bound for the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, which lets SQLite assign the next _id on insert.
            stmt.bindLong(1, id);
        }

        String user_account = entity.getUser_account();
        if (user_account != null) {
            stmt.bindString(2, user_account);
        }
        stmt.bindLong(3, entity.getMachine_id());
        // Both ints are widened to long for binding, so any int machine id or amount is stored and
        // read back unchanged.
        stmt.bindLong(4, entity.getPayment_amount());

        String payment_type = entity.getPayment_type();
        if (payment_type != null) {
            stmt.bindString(5, payment_type);
        }

        String order_status = entity.getOrder_status();
        if (order_status != null) {
            stmt.bindString(6, order_status);
        }
        // Booleans become 1L or 0L: an entity with payment_status true, is_cmd_send false and
        // is_machine_start true binds 1, 0 and 1 to parameters 7, 9 and 10.
        stmt.bindLong(7, entity.getPayment_status() ? 1L: 0L);

        String order_code = entity.getOrder_code();
        if (order_code != null) {
            stmt.bindString(8, order_code);
        }
        stmt.bindLong(9, entity.getIs_cmd_send() ? 1L: 0L);
        stmt.bindLong(10, entity.getIs_machine_start() ? 1L: 0L);

        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(11, create_date);
        }

        String update_date = entity.getUpdate_date();
        if (update_date != null) {
            stmt.bindString(12, update_date);
        }
        // The last parameter, 13, matches ordinal 12; a new column needs a new ordinal, a new
        // CREATE line, a binding here and in the SQLiteStatement overload, and reads in both
        // readEntity methods.
        stmt.bindLong(13, entity.getSell_counter());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderRecord entity) {
        // Mirrors the DatabaseStatement overload parameter for parameter; a change to one must be
        // made in the other.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String user_account = entity.getUser_account();
        if (user_account != null) {
            stmt.bindString(2, user_account);
        }
        stmt.bindLong(3, entity.getMachine_id());
        stmt.bindLong(4, entity.getPayment_amount());

        String payment_type = entity.getPayment_type();
        if (payment_type != null) {
            stmt.bindString(5, payment_type);
        }

        String order_status = entity.getOrder_status();
        if (order_status != null) {
            stmt.bindString(6, order_status);
        }
        stmt.bindLong(7, entity.getPayment_status() ? 1L: 0L);

        String order_code = entity.getOrder_code();
        if (order_code != null) {
            stmt.bindString(8, order_code);
        }
        stmt.bindLong(9, entity.getIs_cmd_send() ? 1L: 0L);
        stmt.bindLong(10, entity.getIs_machine_start() ? 1L: 0L);

        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(11, create_date);
        }

        String update_date = entity.getUpdate_date();
        if (update_date != null) {
            stmt.bindString(12, update_date);
        }
        stmt.bindLong(13, entity.getSell_counter());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset points at this entity's first column in the cursor row, which need not be column
        // 0 when a query selects other columns first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OrderRecord readEntity(Cursor cursor, int offset) {
        // The arguments follow the OrderRecord constructor's parameter order, which matches the
        // column order, so swapping two arguments of the same type here would silently swap their
        // values.
        OrderRecord entity = new OrderRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_account
            cursor.getInt(offset + 2), // machine_id
            cursor.getInt(offset + 3), // payment_amount
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // payment_type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // order_status
            cursor.getShort(offset + 6) != 0, // payment_status
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // order_code
            cursor.getShort(offset + 8) != 0, // is_cmd_send
            cursor.getShort(offset + 9) != 0, // is_machine_start
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // create_date
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // update_date
            cursor.getInt(offset + 12) // sell_counter
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OrderRecord entity, int offset) {
        // Refills an existing entity in place instead of building a new one, reading the columns
        // in the same order as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_account(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMachine_id(cursor.getInt(offset + 2));
        entity.setPayment_amount(cursor.getInt(offset + 3));
        entity.setPayment_type(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOrder_status(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Any nonzero stored value reads as true, so a row holding 2 in this column would still
        // give payment_status true.
        entity.setPayment_status(cursor.getShort(offset + 6) != 0);
        entity.setOrder_code(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIs_cmd_send(cursor.getShort(offset + 8) != 0);
        entity.setIs_machine_start(cursor.getShort(offset + 9) != 0);
        entity.setCreate_date(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUpdate_date(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // sell_counter is read without a null check because the NOT NULL column guarantees a
        // value.
        entity.setSell_counter(cursor.getInt(offset + 12));
     }

    @Override
    protected final Long updateKeyAfterInsert(OrderRecord entity, long rowId) {
        // Copies SQLite's new rowid into the entity, so hasKey turns true and a later update
        // targets that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OrderRecord entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderRecord entity) {
        // Throws on a null entity, unlike getKey; a null id means the entity has no row key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
