/*
 * Stores and looks up CommandData rows in a SQLite database named "command_data" through greenDAO.
 * getInstance builds one shared controller using double-checked locking. The constructor opens a
 * writable database, starts a session and keeps its CommandDataDao in a static field that every
 * method uses. Each write and lookup catches its own exceptions and logs them under the tag
 * "PAY-SDK" instead of throwing.
 */
package com.zalroria.pay.controller;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.zalroria.pay.greendao.CommandData;
import com.zalroria.pay.greendao.CommandDataDao;
import com.zalroria.pay.greendao.DaoMaster;
import com.zalroria.pay.greendao.DaoSession;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class CommandController {
    private static final String DB_NAME = "command_data";
    private DaoSession mDaoSession;
    private DaoMaster mDaoMaster;
    private DaoMaster.DevOpenHelper mHelper;
    private SQLiteDatabase db;
    /**
     * Static and reassigned by every constructor call. The constructor is public, so creating a
     * controller directly also replaces the DAO that the shared instance uses.
     */
    private static CommandDataDao dataDao;
    private static CommandController mDbController;

    public static CommandController getInstance(Context context) {
        if (mDbController == null)
        {
            // The check is repeated inside the lock so that two threads that both saw null create
            // only one controller.
            synchronized (CommandController.class)
            {
                if (mDbController == null) {
                    mDbController = new CommandController(context);
                }
            }
        }
        return mDbController;
    }

    public CommandController(Context context) {
        // The literal repeats DB_NAME. greenDAO's DevOpenHelper drops and recreates all tables
        // when the schema version rises, so stored commands are lost on upgrade.
        this.mHelper = new DaoMaster.DevOpenHelper(context, "command_data", null);
        // mHelper was just set, so getWritableDatabase skips its lazy branch. This call opens or
        // creates the database file.
        this.mDaoMaster = new DaoMaster(getWritableDatabase(context));
        this.mDaoSession = this.mDaoMaster.newSession();
        dataDao = this.mDaoSession.getCommandDataDao();
    }

    private SQLiteDatabase getReadableDatabase(Context context) {
        if (this.mHelper == null) {
            this.mHelper = new DaoMaster.DevOpenHelper(context, "command_data", null);
        }
        return this.mHelper.getReadableDatabase();
    }

    private SQLiteDatabase getWritableDatabase(Context context) {
        if (this.mHelper == null) {
            this.mHelper = new DaoMaster.DevOpenHelper(context, "command_data", null);
        }

        return this.mHelper.getWritableDatabase();
    }
    // 添加一条数据
    public void insertOrReplace(CommandData commandData) {
        try {
            // Rows with a null or empty type are skipped silently, because getCommandByType looks
            // rows up by type.
            if (commandData != null && !TextUtils.isEmpty(commandData.getType())){
                // Replaces an existing row with the same key instead of adding a duplicate.
                dataDao.insertOrReplace(commandData);
            }
        } catch (Exception e) {
            Log.e("PAY-SDK", "insertOrReplace---" + e.getMessage());
        }
    }

    // 添加多条数据
    public void insertOrReplaceList(List<CommandData> list) {
        try {
            // Writes the whole list in one transaction. Unlike insertOrReplace, it does not skip
            // entries with an empty type.
            dataDao.insertOrReplaceInTx(list);
        } catch (Exception e) {
            Log.e("PAY-SDK", "insertOrReplaceList---" + e.getMessage());
        }
    }

    // 按类型查询命令，未找到时返回空对象
    public CommandData getCommandByType(String commandType) {
        // Starts with a new empty object, so the method never returns null. Callers must check its
        // fields to tell "not found" from a real row.
        CommandData data = new CommandData();
        try {
            if (!TextUtils.isEmpty(commandType)){
                Log.e("PAY-SDK", "mCommandType---" + commandType);
                QueryBuilder<CommandData> qb = dataDao.queryBuilder();
                qb.where(CommandDataDao.Properties.Type.eq(commandType));
                List<CommandData> callListHistories = qb.list();
                Log.e("PAY-SDK", "getCommandByType---size" + callListHistories.size());
                if (callListHistories != null && callListHistories.size() > 0){
                    // If several rows share a type, the first one the query returns is used.
                    data = callListHistories.get(0);
                }
            }
        } catch (Exception e) {
            // On any exception, the empty object created above is returned.
            Log.e("PAY-SDK", "getCommandByType---" + e.getMessage());
        }
        return data;
    }
}
