/*
 * Wraps the single SQLite table of saved entries. openDB opens the writable database through
 * DBSQLiteHelper and must run first, because every query uses the db field it sets. Rows are added
 * after the current highest position, read back as a flat list that mixes header entries with data
 * entries, and checked, deleted or repositioned by id. SQLExceptions in open, close, insert and
 * delete are printed and swallowed rather than thrown.
 */
package com.sollemex.lottocalendar.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.sollemex.lottocalendar.commonclass.Consts;
import com.sollemex.lottocalendar.model.MyLottoModel;

import java.util.ArrayList;

public class DBAdapter {
    Context c;
    SQLiteDatabase db;
    DBSQLiteHelper helper;
    private static final String TAG = DBAdapter.class.getName();
    /**
     * Direction for the date key in getMyLotto, so the latest dates come first.
     */
    private final String sort_order = "DESC";

    public DBAdapter(Context c) {
        this.c = c;
        helper = new DBSQLiteHelper(c);
    }

    /**
     * Returns this so openDB() can be chained with another call; if opening fails, db keeps its
     * previous value, which is null on a fresh adapter.
     */
    public DBAdapter openDB() {
        try {
            db = helper.getWritableDatabase();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * db is not cleared here, so openDB must run again before this adapter is used further.
     */
    public void closeDB() {
        try {
            helper.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller supplies the primary key. The result is insert's row id, -1 when insert reports a
     * failure such as a duplicate id, or 0 when an SQLException is caught.
     */
    public long addMyLotto(int id, String professor, String color, String image, String date) {
        try {
            // Places the row after all others: with positions 1 to 3 stored this gives 4; on an
            // empty table MAX is NULL, read as 0, so the first row gets 1.
            int maxIndex = getMaxColumnData() + 1;

            ContentValues cv = new ContentValues();
            cv.put(DBLotto.MyLotto._ID, id);
            cv.put(DBLotto.MyLotto.COLUMN_PROFESSOR, professor);
            cv.put(DBLotto.MyLotto.COLUMN_COLOR, color);
            cv.put(DBLotto.MyLotto.COLUMN_IMAGE, image);
            cv.put(DBLotto.MyLotto.COLUMN_DATE, date);
            cv.put(DBLotto.MyLotto.COLUMN_ITEM_POSITION, maxIndex);

            return db.insert(DBLotto.MyLotto.TABLE_NAME, null, cv);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return 0;
    }

    // Get all MyLotto
    public ArrayList<MyLottoModel> getMyLotto() {
        ArrayList<MyLottoModel> mylotto = new ArrayList<>();
        // Sorts by the stored text parsed with SQLite date(), newest first, then by position
        // within one date.
        String selectQuery = "SELECT  * FROM " + DBLotto.MyLotto.TABLE_NAME + " ORDER BY date(" + DBLotto.MyLotto.COLUMN_DATE + ")  " + sort_order + "," + DBLotto.MyLotto.COLUMN_ITEM_POSITION +" ASC";
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            int index = 0;
            String temp_date = "";
            String temp_prof = "";
            do {
                MyLottoModel model = new MyLottoModel();
                model.setId(c.getInt((c.getColumnIndex(DBLotto.MyLotto._ID))));
                model.setStrProfessor(c.getString(c.getColumnIndex(DBLotto.MyLotto.COLUMN_PROFESSOR)));
                model.setStrColor(c.getString(c.getColumnIndex(DBLotto.MyLotto.COLUMN_COLOR)));
                model.setStrImage(c.getString(c.getColumnIndex(DBLotto.MyLotto.COLUMN_IMAGE)));
                model.setStrDate(c.getString(c.getColumnIndex(DBLotto.MyLotto.COLUMN_DATE)));
                model.setItem_position(c.getInt(c.getColumnIndex(DBLotto.MyLotto.COLUMN_ITEM_POSITION)));

                // A new date resets temp_prof, so the check below adds a header even when the
                // professor matches the previous date's last row.
                if (!c.getString(c.getColumnIndex(DBLotto.MyLotto.COLUMN_DATE)).equals(temp_date)) {
                    temp_date = c.getString(c.getColumnIndex(DBLotto.MyLotto.COLUMN_DATE));
                    MyLottoModel item = new MyLottoModel();
                    item.setStrDate(c.getString(c.getColumnIndex(DBLotto.MyLotto.COLUMN_DATE)));
                    temp_prof = "";
                }

                // Adds a type-2 header before each run of one professor within a date: rows
                // (d2,A),(d2,A),(d2,B),(d1,A) become header A, A, A, header B, B, header A, A.
                if (!c.getString(c.getColumnIndex(DBLotto.MyLotto.COLUMN_PROFESSOR)).equals(temp_prof)) {
                    temp_prof = c.getString(c.getColumnIndex(DBLotto.MyLotto.COLUMN_PROFESSOR));
                    temp_date = c.getString(c.getColumnIndex(DBLotto.MyLotto.COLUMN_DATE));
                    MyLottoModel item_prof = new MyLottoModel();
                    item_prof.setStrProfessor(c.getString(c.getColumnIndex(DBLotto.MyLotto.COLUMN_PROFESSOR)));
                    item_prof.setStrColor(c.getString(c.getColumnIndex(DBLotto.MyLotto.COLUMN_COLOR)));
                    item_prof.setStrDate(c.getString(c.getColumnIndex(DBLotto.MyLotto.COLUMN_DATE)));
                    item_prof.setItemType(2);
                    mylotto.add(item_prof);
                }

                // Data rows get type 1 and a running index that skips headers, so the four rows
                // above get 0 to 3; an empty table gives an empty list.
                model.setItemType(1);
                model.setIntCurent(index);
                index++;
                mylotto.add(model);
            } while (c.moveToNext());
        }
        c.close();

        return mylotto;
    }

    public void deleteMyLotto(int id) {
        try {
            db.delete(DBLotto.MyLotto.TABLE_NAME, DBLotto.MyLotto._ID+" = ?", new String[]{String.valueOf(id)});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the id inline in the SQL and returns true when at least one row has that id.
     */
    public boolean CheckIsDataAlreadyInDBorNot(int id) {
        String Query = "Select * from "+ DBLotto.MyLotto.TABLE_NAME + " where "+ DBLotto.MyLotto._ID +" = " + id;
        Consts.MyLog(TAG, Query);
        Cursor cursor = db.rawQuery(Query, null);
        if(cursor.getCount() <= 0){
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }

    public int getMaxColumnData() {
        String countQuery = "SELECT MAX("+DBLotto.MyLotto.COLUMN_ITEM_POSITION+") FROM " + DBLotto.MyLotto.TABLE_NAME;
        SQLiteStatement statement = db.compileStatement(countQuery);
        long count = statement.simpleQueryForLong();
        statement.close();
        return (int) count;
    }

    /**
     * True when at least one row with this id was updated, false when none matched.
     */
    public boolean updateItemPosition(int id, int position) {
        ContentValues args = new ContentValues();
        args.put(DBLotto.MyLotto.COLUMN_ITEM_POSITION, position);
        int row = db.update(DBLotto.MyLotto.TABLE_NAME, args, DBLotto.MyLotto._ID + "=" + id, null);
        return row > 0;
    }



}
