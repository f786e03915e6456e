/*
 * Stores order records and localized UI strings in one SQLite database through a single greenDAO
 * session. getInstance lazily builds one shared controller. Its constructor opens the writable
 * database through a DevOpenHelper, creates the DaoMaster and session, and caches the two DAOs
 * that every other method uses. The insert, update and most query helpers catch exceptions and
 * only log them, returning a fallback such as a blank record, an empty string, an empty list or
 * null. searchAll, searchData(limit), updateOrderRecordList and the delete methods let exceptions
 * reach the caller.
 */
package com.dorsavio.paypon.greendao.controller;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.dorsavio.paypon.entity.International;
import com.dorsavio.paypon.entity.OrderRecord;
import com.dorsavio.paypon.greendao.DaoMaster;
import com.dorsavio.paypon.greendao.DaoSession;
import com.dorsavio.paypon.greendao.InternationalDao;
import com.dorsavio.paypon.greendao.OrderRecordDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

public class DBController {

    /**
     * Shared instance built by getInstance; it stays null until the first call.
     */
    private static DBController mDbController = null;
    private Context context;
    private OrderRecordDao recordDao;
    private InternationalDao internationalDao;

    /**
     * Database file name passed to each DevOpenHelper created here, so every helper opens the same
     * database.
     */
    private static final String DB_NAME = "PayPon_DB";
    private SQLiteDatabase db;
    private DaoMaster.DevOpenHelper mHelper;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;

    //单例模式
    public static DBController getInstance(Context context) {
        // The unlocked check keeps later calls cheap, and the second check inside the lock stops
        // two threads racing on the first call from each building a controller. Only the Context
        // from the first call is kept; later arguments are ignored.
        if (mDbController == null) {
            synchronized (DBController.class) {
                if (mDbController == null) {
                    mDbController = new DBController(context);
                }
            }
        }
        return mDbController;
    }

    /**
     * The constructor is public, so code can also build extra controllers with their own sessions
     * outside the singleton.
     */
    public DBController(Context context) {

        this.context = context;
        mHelper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);

        // The DaoMaster is bound to the writable database, so the session and DAOs derived from it
        // can both read and write.
        mDaoMaster = new DaoMaster(getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
        recordDao = mDaoSession.getOrderRecordDao();
        internationalDao = mDaoSession.getInternationalDao();
    }

    private SQLiteDatabase getReadableDatabase() {
        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);
        }
        return mHelper.getReadableDatabase();
    }

    /**
     * Recreates the helper only if it is null; the constructor already sets it, so normally the
     * existing helper is reused.
     */
    private SQLiteDatabase getWritableDatabase() {
        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);
        }
        return mHelper.getWritableDatabase();
    }

    /**
     * 数据库的插入
     */
    public void insertOrReplace(final OrderRecord data) {
        try {
            // A row with the same primary key as data is overwritten, otherwise a new row is
            // added; on failure the error is only logged and the caller gets no signal.
            recordDao.insertOrReplace(data);
        } catch (Exception ex) {
            Log.e("Exception", ex.getMessage());

        }
    }

    public void insertOrReplaceInternational(final International data) {
        try {
            internationalDao.insertOrReplace(data);
        } catch (Exception ex) {
            Log.e("Exception", ex.getMessage());

        }
    }


    public void insertOrReplaceList(final List<OrderRecord> orderRecords) {
        try {
            // The whole list is written in one transaction, so a failure part way leaves none of
            // it stored; the exception is only logged.
            recordDao.insertOrReplaceInTx(orderRecords);
        } catch (Exception ex) {
            Log.e("Exception", ex.getMessage());

        }
    }

    public void insertOrReplaceInternationalList(final List<International> internationals) {
        try {
            internationalDao.insertOrReplaceInTx(internationals);
        } catch (Exception ex) {
            Log.e("Exception", ex.getMessage());

        }
    }

    /**
     * 更新数据库
     */
    public void updateData(OrderRecord updateData) {
        try {
            // unique() throws when more than one row shares the order code; the catch then logs it
            // and the update is skipped. update() writes by updateData's own primary key, so this
            // lookup only checks that the order code exists.
            OrderRecord data = recordDao.queryBuilder().where(OrderRecordDao.Properties.Order_code.eq(updateData.getOrder_code())).build().unique();
            if (data != null) {
                recordDao.update(updateData);
            }
        } catch (Exception ex) {
            Log.e("Exception", ex.getMessage());
        }
    }

    public void updateOrderRecordList(final List<OrderRecord> orderRecords){
        // There is no catch here, so a failure in the transaction reaches the caller.
        recordDao.updateInTx(orderRecords);
    }

    public OrderRecord searchByWhere(final String order_code){
        OrderRecord entity = new OrderRecord();
        try {
            QueryBuilder<OrderRecord> qb = recordDao.queryBuilder();
            qb.where(OrderRecordDao.Properties.Order_code.eq(order_code));
            // Newest record by create date comes first. The result is never null: with no match or
            // on error the caller gets a new blank OrderRecord.
            qb.orderDesc(OrderRecordDao.Properties.Create_date);
            List<OrderRecord> obj = qb.list();
            if(obj.size()>0){
                entity = obj.get(0);
            }
        } catch (Exception ex) {
            Log.e("Exception", ex.getMessage());

        }
        return entity;

    }

    public String searchInternational(final int language_id, final int page_id, final int position_id){
        String value = "";
        try {
            QueryBuilder<International> qb = internationalDao.queryBuilder();
            // Conditions passed together are ANDed. No order is set, so if several rows match,
            // whichever the database returns first supplies the value; no match or an error
            // returns "".
            qb.where(InternationalDao.Properties.Language_id.eq(language_id), InternationalDao.Properties.Page_id.eq(page_id),
                    InternationalDao.Properties.Position_id.eq(position_id));
            List<International> obj = qb.list();
            if(obj.size()>0){
                value = obj.get(0).getLanguage_value();
            }
        } catch (Exception ex) {
            Log.e("Exception", ex.getMessage());
        }
        return value;
    }

    /**
     * 撈出已付款且已出貨的訂單
     */
    public List<OrderRecord> onSearchFinishOrder() {
        List<OrderRecord> obj = new ArrayList<>();
        try {
            QueryBuilder<OrderRecord> qb = recordDao.queryBuilder();
            // All three conditions must hold: payment_status true, order_status "PAID" and
            // is_machine_start true. Results are sorted oldest first. On error the empty list
            // created above is returned.
            qb.where(
                    OrderRecordDao.Properties.Payment_status.eq(true),
                    OrderRecordDao.Properties.Order_status.eq("PAID"),
                    OrderRecordDao.Properties.Is_machine_start.eq(true)
            );
            qb.orderAsc(OrderRecordDao.Properties.Create_date);
            obj = qb.list();
        } catch (Exception ex) {
            Log.e("Exception", ex.getMessage());
        }
        return obj;
    }

    /**
     * 查詢全部
     */
    public List<OrderRecord> searchAll() {
        QueryBuilder<OrderRecord> qb = recordDao.queryBuilder();
        qb.orderDesc(OrderRecordDao.Properties.Create_date);
        // Newest first; exceptions are not caught.
        return qb.list();
    }


    /**
     * 查询指定条数
     */
    public List<OrderRecord> searchData(int limit) {
        QueryBuilder<OrderRecord> qb = recordDao.queryBuilder();
        qb.orderDesc(OrderRecordDao.Properties.Create_date);
        // Returns at most limit records, newest first; for example, limit 10 gives the ten most
        // recently created.
        return qb.limit(limit).list();
    }

    /**
     * 查詢從幾筆到幾筆
     */
    public List<OrderRecord> searchData(int offset, final int dataQuantityPerPage) {
        // Stays null if the query fails, so callers must handle a null list as well as an empty
        // one.
        List<OrderRecord> record = null;
        try {
            QueryBuilder<OrderRecord> qb = recordDao.queryBuilder();
            qb.orderDesc(OrderRecordDao.Properties.Create_date);
            // Offset skips rows in newest-first order; for example, offset 20 with 10 per page
            // returns the 21st to 30th newest records.
            record = qb.offset(offset).limit(dataQuantityPerPage).list();
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
        }
        return record;
    }

    /**
     * 删除指定訂單編號的记录
     */
    public void deleteById(final String order_code) {
        QueryBuilder<OrderRecord> qb = recordDao.queryBuilder();
        // Deletes every row with this order code directly in SQL; without detaching, entities
        // already loaded into the session cache stay there.
        DeleteQuery<OrderRecord> bd = qb.where(OrderRecordDao.Properties.Order_code.eq(order_code)).buildDelete();
        bd.executeDeleteWithoutDetachingEntities();
    }

    /**
     * 删除指定記錄
     */
    public void deleteData(final List<OrderRecord> records) {
        // Deletes by each record's key in one transaction; exceptions reach the caller.
        recordDao.deleteInTx(records);
    }

    /**
     * 清空数据库
     */
    public void deleteAll() {
        // Clears only the order record table; the localized string table is untouched.
        recordDao.deleteAll();
    }

}
