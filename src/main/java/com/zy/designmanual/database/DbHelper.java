/*
 * Opens the app's SQLite database at schema version 2 and supplies the table-creating and closing
 * helpers that ImageDao uses around each query. A fresh install runs onCreate, which makes only
 * the person table. The grouptype, collect and Work tables come from the static create methods,
 * which use "if not exists" and so can run repeatedly without error.
 */
package com.zy.designmanual.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DbHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "UIDesignManual.db";

	private static final int DATABASE_VERSION = 2;

	public DbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Closes the cursor before its database, and accepts null for either one.
	 */
	public final void closeCursorAndDatabase(SQLiteDatabase db, Cursor cursor) {
		if (cursor != null) {
			cursor.close();
		}
		closeDatabase(db);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL("create table person(id integer,type integer)");

	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Switches on the old version only: a version 1 database gains the Work table, and version
		// 2 needs nothing.
		switch (oldVersion) {
		case 1:
			createWorkTable(db);
			break;
		case 2:
			break;
		}
	}

	public static void closeDatabase(SQLiteDatabase db) {
		if (db != null) {
			db.close();
		}
	}

	public static void createGroupTypeTable(SQLiteDatabase db) {
		if (db != null) {
			db.execSQL("create table if not exists grouptype(g_type charater)");
			System.out.println("图片分组表创建成功");
		}
	}

	public static void createCollectTable(SQLiteDatabase db) {
		if (db != null) {
			db.execSQL("create table if not exists collect(_id integer,type charater, comefrom charater, image charater,desc charater,keyword charater, version charater, time charater )");
			System.out.println("收藏表创建成功");
		}
	}

	public static void createWorkTable(SQLiteDatabase db) {
		if (db != null) {
			db.execSQL("CREATE TABLE IF NOT EXISTS Work(id integer primary key autoincrement,icon varchar(20),info varchar(20),apkurl varchar(20),packageName varchar(20),downloadId varchar(20),versionCode varchar(20))");
		}
	}
}
