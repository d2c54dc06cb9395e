/*
 * Stores the user's favourite currency pairs in one SQLite table and hands them back as FavCountry
 * objects. onCreate defines the column order, and getAllFavList reads rows by column index, so the
 * two must change together. The constructor records itself as a shared static instance that other
 * code reaches through getDataHelper.
 */
package com.torritix.currencyCalculator.app;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torritix.currencyCalculator.models.FavCountry;

import java.util.ArrayList;

public class MyDatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "com.torritix.currencyCalculator.db";
    public static final String DATABASE_TABLE_FAVORITE = "fav_table";
    public static final String FAV_COLUMN_ID = "id";
    public static final String FAV_COLUMN_SRCNAME = "src_name";
    public static final String FAV_COLUMN_DESNAME = "des_name";
    public static final String FAV_COLUMN_SRCCODE = "src_code";
    public static final String FAV_COLUMN_DESCODE = "des_code";
    public static final String FAV_COLUMN_SRCCURRENCY = "src_currency";
    public static final String FAV_COLUMN_DESCURRENCY = "des_currency";
    public static final String FAV_COLUMN_RATE = "rate";
    public static final int DATABASE_VERSION = 1;
    /**
     * Set by every constructor call, so it holds the most recently built helper.
     */
    private static MyDatabaseHelper instance;
    private static SQLiteDatabase db;

    public MyDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        instance = this;
    }

    /**
     * Returns null until a helper has been constructed.
     */
    public static MyDatabaseHelper getDataHelper() {
        return instance;
    }

    public void deleteRow(int favId) {
        SQLiteDatabase db = getReadableDatabase();
        // Removes the row whose id matches; an unknown id deletes nothing.
        db.delete(DATABASE_TABLE_FAVORITE, "id" + "=" + favId, null);
    }

    public ArrayList<FavCountry> getAllFavList() {
        ArrayList<FavCountry> array_list = new ArrayList<>();


        SQLiteDatabase db = getReadableDatabase();
        Cursor res = db.rawQuery("select * from " + DATABASE_TABLE_FAVORITE, null);
        // On an empty table, moveToFirst leaves the cursor after the last row, so the loop body
        // never runs and an empty list is returned.
        res.moveToFirst();

        while (res.isAfterLast() == false) {
            FavCountry favCountry = new FavCountry();
            // Indexes follow onCreate's order: id, then source and destination names, source and
            // destination currencies, source and destination codes, and finally the rate.
            favCountry.setId(res.getInt(0));
            favCountry.setSrcName(res.getString(1));
            favCountry.setDesName(res.getString(2));
            favCountry.setSrcCurrencyCode(res.getString(3));
            favCountry.setDesCurrencyCode(res.getString(4));
            favCountry.setSrcCode(res.getString(5));
            favCountry.setDesCode(res.getString(6));
            favCountry.setRate(res.getString(7));
            array_list.add(favCountry);
            res.moveToNext();
        }
        res.close();
        return array_list;
    }

    public Cursor getData(int id) {
        SQLiteDatabase db = getReadableDatabase();
        // The caller owns the returned cursor and must close it.
        return db.rawQuery("select * from " + DATABASE_TABLE_FAVORITE + " where id=" + id + "", null);
    }

    public void insertIntoFav(FavCountry favCountry) {
        // No id is supplied, so SQLite assigns the INTEGER PRIMARY KEY itself and the FavCountry's
        // own id is not stored.
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(FAV_COLUMN_SRCNAME, favCountry.getSrcName());
        contentValues.put(FAV_COLUMN_DESNAME, favCountry.getDesName());
        contentValues.put(FAV_COLUMN_SRCCODE, favCountry.getSrcCode());
        contentValues.put(FAV_COLUMN_DESCODE, favCountry.getDesCode());
        contentValues.put(FAV_COLUMN_SRCCURRENCY, favCountry.getSrcCurrencyCode());
        contentValues.put(FAV_COLUMN_DESCURRENCY, favCountry.getDesCurrencyCode());
        contentValues.put(FAV_COLUMN_RATE, favCountry.getRate());
        db.insert(DATABASE_TABLE_FAVORITE, null, contentValues);
    }

    public int numberOfRows() {
        SQLiteDatabase db = getReadableDatabase();
        // queryNumEntries returns a long, which is narrowed to int here.
        return (int) DatabaseUtils.queryNumEntries(db, DATABASE_TABLE_FAVORITE);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The id column is the primary key, and every other column is TEXT, including the rate.
        db.execSQL("CREATE TABLE " + DATABASE_TABLE_FAVORITE + "(" + FAV_COLUMN_ID + " INTEGER PRIMARY KEY, " + FAV_COLUMN_SRCNAME + " TEXT," +
                FAV_COLUMN_DESNAME + " TEXT," + FAV_COLUMN_SRCCURRENCY + " TEXT," + FAV_COLUMN_DESCURRENCY + " TEXT," +
                FAV_COLUMN_SRCCODE + " TEXT," + FAV_COLUMN_DESCODE + " TEXT," + FAV_COLUMN_RATE + " TEXT" + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and recreates it empty, so stored favourites are not
        // carried over.
        db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_FAVORITE);
        onCreate(db);
    }
}
