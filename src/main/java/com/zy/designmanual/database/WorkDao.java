/*
 * Stores ProductInfo records in the SQLite table Work through a DbHelper: getAll reads every row
 * back into ProductInfo objects, insert writes one, and deleteAll empties the table. A single
 * instance is shared through getInstance. Each method opens its database and closes it in a
 * finally block, so no connection is held between calls.
 */
package com.zy.designmanual.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.zy.designmanual.domain.ProductInfo;

import java.util.ArrayList;

public final class WorkDao
{
  private DbHelper helper;
  private static WorkDao instance = null;

  private WorkDao(Context context)
  {
    this.helper = new DbHelper(context);
  }

  /**
   * Synchronized lazy singleton: only the first caller's Context builds the DbHelper, and later
   * Context arguments are ignored.
   */
  public static synchronized WorkDao getInstance(Context context)
  {
    if (instance == null)
      instance = new WorkDao(context);
    return instance;
  }

  public final ArrayList getAll()
  {
    SQLiteDatabase database = null;
    ArrayList list = null;
    Cursor cursor = null;
    try
    {
      database = this.helper.getReadableDatabase();
      list = new ArrayList();
      // All columns, with no filter or ordering, so every row in Work is read.
      cursor = database.query("Work", null, null, null, null, null, null);
      if (cursor == null)
        return list;
      cursor.moveToFirst();
      do
      {
        ProductInfo info = new ProductInfo();
        info.setIcon(cursor.getString(cursor.getColumnIndex("icon")));
        // The info column holds the product name, matching what insert writes there.
        info.setName(cursor.getString(cursor.getColumnIndex("info")));
        info.setApkurl(cursor.getString(cursor.getColumnIndex("apkurl")));
        info.setPackageName(cursor.getString(cursor.getColumnIndex("packageName")));
        info.setDownloadId(cursor.getString(cursor.getColumnIndex("downloadId")));
        info.setVersionCode(cursor.getString(cursor.getColumnIndex("versionCode")));
        list.add(info);
      }
      while (cursor.moveToNext());
    }
    catch (Exception e)
    {
      // If any read fails, the exception is printed and the rows added so far are still returned.
      e.printStackTrace();
    }
    finally
    {
      this.helper.closeCursorAndDatabase(database, cursor);
    }
    return list;
  }

  public final boolean insert(ProductInfo info)
  {
    long rowId = 0L;
    SQLiteDatabase database = null;
    try
    {
      database = this.helper.getWritableDatabase();
      ContentValues values = new ContentValues();
      values.put("icon", info.getIcon());
      values.put("info", info.getName());
      values.put("apkurl", info.getApkurl());
      values.put("packageName", info.getPackageName());
      values.put("downloadId", info.getDownloadId());
      values.put("versionCode", info.getVersionCode());
      rowId = database.insert("Work", null, values);
      // SQLiteDatabase.insert returns -1 on error, so only a positive row id counts as success;
      // the finally block still closes the database.
      return rowId > 0L;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      DbHelper.closeDatabase(database);
    }
    return false;
  }

  public final void deleteAll()
  {
    SQLiteDatabase database = null;
    try
    {
      database = this.helper.getWritableDatabase();
      database.execSQL("delete from Work where 1");
      return;
    }
    catch (SQLException e)
    {
      e.printStackTrace();
    }
    finally
    {
      DbHelper.closeDatabase(database);
    }
  }
}
