/*
 * Gives the app data access to three SQLite tables through one shared DbHelper. Person rows are
 * read as ImageInfo objects, paged by offset, type or keyword; grouptype holds group names;
 * collect holds saved images with their group and time. Each method opens the database, runs one
 * query or a few statements, and closes the cursor and database in finally, so no connection stays
 * open between calls. Exceptions are caught, so callers get the rows read so far, null or 0
 * instead. The static methods need getInstance to have run once, since only the constructor
 * assigns dbHelper.
 */
package com.zy.designmanual.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zy.designmanual.config.CacheConfig;
import com.zy.designmanual.constant.CollectColumns;
import com.zy.designmanual.constant.PersonColumns;
import com.zy.designmanual.domain.ImageInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class ImageDao {

	private Context context;
	/**
	 * Static, yet assigned only in the private constructor; every static method dereferences it.
	 */
	private static DbHelper dbHelper;
	private static ImageDao instance = null;

	private ImageDao(Context context) {
		this.context = context;
		dbHelper = new DbHelper(this.context);

	}

	// 单例模式
	public synchronized static ImageDao getInstance(Context context) {
		// Only the first call builds the DAO and its DbHelper; contexts passed in later calls are
		// ignored.
		if (instance == null)
			instance = new ImageDao(context);

		return instance;
	}

	/**
	 * Returns one page of person rows in table order. SQLite reads "limit ?,?" as offset then
	 * count, so start 20 with max 10 gives rows 21 to 30. If reading fails partway, the rows
	 * already added are returned.
	 */
	public final List queryPersons(int start, int max) {
		List persons = new ArrayList();

		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("select * from person limit ?,?", new String[] {
					String.valueOf(start), String.valueOf(max) });
			while (cursor.moveToNext()) {

				ImageInfo imageInfo = readPerson(cursor);
				persons.add(imageInfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dbHelper.closeCursorAndDatabase(db, cursor);
		}
		return persons;
	}

	/**
	 * Returns every person row whose comefrom equals the argument, with no paging.
	 */
	public final List queryPersonsByComefrom(String comefrom) {
		List persons = new ArrayList();

		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("select * from person where comefrom=?",
					new String[] { comefrom });
			while (cursor.moveToNext()) {

				ImageInfo imageInfo = readPerson(cursor);
				persons.add(imageInfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dbHelper.closeCursorAndDatabase(db, cursor);
		}
		return persons;
	}

	/**
	 * Same paging as queryPersons, restricted to rows of the given type; countImages with
	 * MODE_BY_TYPE counts the same set.
	 */
	public final List queryPersonsByType(int type, int start, int max) {
		List persons = new ArrayList();

		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = db
					.rawQuery(
							"select * from person where type=? limit ?,?",
							new String[] { String.valueOf(type),
									String.valueOf(start), String.valueOf(max) });
			while (cursor.moveToNext()) {
				ImageInfo imageInfo = readPerson(cursor);
				persons.add(imageInfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dbHelper.closeCursorAndDatabase(db, cursor);
		}
		return persons;
	}

	public final List queryPersonsByKeyword(String keyword, int start, int max) {
		System.out.println("content=" + keyword + ", start=" + start + ",  length="
				+ max);
		List persons = new ArrayList();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = null;
		try {
			// Wrapping the keyword in % makes this a substring match, so "tab" matches a keyword
			// of "navtab bar".
			cursor = db.rawQuery("select * from person where keyword like ? limit ?,?",
					new String[] { "%" + keyword + "%", String.valueOf(start), String.valueOf(max) });
			while (cursor.moveToNext()) {
				ImageInfo imageInfo = readPerson(cursor);
				persons.add(imageInfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dbHelper.closeCursorAndDatabase(db, cursor);
		}
		return persons;
	}

	/**
	 * When no row has this image, reading the empty cursor throws; the exception is caught and
	 * null is returned.
	 */
	public final ImageInfo getPersonByImage(String image) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = null;
		ImageInfo p = null;
		try {
			cursor = db.rawQuery("select * from person where image= ? ",
					new String[] { image });
			cursor.moveToFirst();
			p = readCollect(cursor);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dbHelper.closeCursorAndDatabase(db, cursor);
		}
		return p;
	}

	/**
	 * Looks each column up by name, so the physical column order of the table does not matter;
	 * type is read as an int here.
	 */
	private static ImageInfo readPerson(Cursor cursor) {
		int id = cursor.getInt(cursor.getColumnIndex(PersonColumns.idColumn));
		int type = cursor.getInt(cursor.getColumnIndex(PersonColumns.typeColumn));
		String comefrom = cursor.getString(cursor
				.getColumnIndex(PersonColumns.comefromColumn));
		String image = cursor.getString(cursor.getColumnIndex(PersonColumns.imageColumn));
		String desc = cursor.getString(cursor.getColumnIndex(PersonColumns.descColumn));
		String keyword = cursor.getString(cursor
				.getColumnIndex(PersonColumns.keywordColumn));
		String version = cursor.getString(cursor
				.getColumnIndex(PersonColumns.versionColumn));

		return new ImageInfo(id, type, comefrom, image, desc, keyword, version);
	}

	/**
	 * Returns comefrom from the first row with this image, or null when none matches, because
	 * getString on an empty cursor throws and is caught.
	 */
	public static String getComefromByImage(String image) {
		String comefrom = null;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("select * from person where image=?",
					new String[] { image });
			if (cursor != null) {
				cursor.moveToFirst();
				comefrom = cursor.getString(cursor
						.getColumnIndex(PersonColumns.comefromColumn));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dbHelper.closeCursorAndDatabase(db, cursor);
		}
		return comefrom;
	}

	/**
	 * Mode 0 counts all rows, MODE_BY_TYPE counts rows of one type, and MODE_BY_KEYWORD uses the
	 * same substring pattern as queryPersonsByKeyword, so counts agree with the pages
	 * ImageListLoader fetches. With any other mode the cursor stays null, the exception is caught,
	 * and 0 is returned.
	 */
	public static int countImages(int mode, int type, String keyword) {
		int ret = 0;

		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = null;

		try {
			if (mode == 0) {
				cursor = db.rawQuery("select count(*) from person", null);
			} else if (mode == CacheConfig.MODE_BY_TYPE) {
				cursor = db.rawQuery("select count(*) from person where type=?",
						new String[] { String.valueOf(type) });
			} else if (mode == CacheConfig.MODE_BY_KEYWORD) {
				cursor = db.rawQuery("select count(*) from person where keyword like ?",
						new String[] { "%" + keyword + "%" });
			}

			cursor.moveToFirst();
			// The count comes back as a long and is narrowed to int.
			ret = (int) cursor.getLong(0);  
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dbHelper.closeCursorAndDatabase(db, cursor);
		}

		return ret;
	}

	/**
	 * Returns every group name in table order, or an empty list when the table has no rows.
	 */
	public static List getGroupTypes() {
		List types = new ArrayList();

		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("select g_type from grouptype", null);
			while (cursor.moveToNext()) {
				String type = cursor.getString(cursor
						.getColumnIndex("g_type"));
				types.add(type);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dbHelper.closeCursorAndDatabase(db, cursor);
		}
		return types;
	}

	/**
	 * grouptype has no unique constraint, so inserting an existing name adds a second row with
	 * that name.
	 */
	public static void insertGroupType(String type_name) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		try {
			db.execSQL("insert into grouptype(g_type) values(?)",
					new Object[] { type_name });
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dbHelper.closeDatabase(db);
		}
	}

	/**
	 * Removes the group name and every collect row filed under it; exceptions here are swallowed
	 * without logging.
	 */
	public static void deleteGroupType(String type) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		try {
			db.execSQL("delete from grouptype where g_type=?",
					new Object[] { type });
			db.execSQL("delete from collect where type=?",
					new Object[]{type});
		} catch (Exception e) {

		} finally {
			db.close();
		}
	}
	
	/**
	 * Returns the first collect row for this image, or null when none exists.
	 */
	public final ImageInfo getCollectByImage(String image) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = null;
		ImageInfo temp = null;
		try {
			cursor = db.rawQuery("select * from collect where image=?",
					new String[] { image });
			if (cursor != null) {
				cursor.moveToFirst();
				temp = readCollect(cursor);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dbHelper.closeCursorAndDatabase(db, cursor);
		}
		return temp;
	}
 
	 
	/**
	 * Writes all eight collect columns from t. Image is not unique, so saving the same image twice
	 * stores two rows, and getCollectByImage then returns only the first.
	 */
	public static void insertCollect(ImageInfo t) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		try {
			db.execSQL(
					"insert into collect(_id,type, comefrom, image,desc,keyword, version,time) values(?,?,?,?,?,?,?,?)",
					new Object[] { t.get_id(), t.getCollect_type(), t.getComefrom(), t.getImage(),
							t.getDesc(), t.getKeyword(), t.getVersion() , t.getTime()});
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dbHelper.closeDatabase(db);
		}
	}
	 
	/**
	 * Deletes every collect row with this image; exceptions are swallowed without logging.
	 */
	public static void deleteCollectImage(String image) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		try {
			db.execSQL("delete from collect where image=?",
					new Object[] { image });
		} catch (Exception e) {

		} finally {
			db.close();
		}
		 
	}

	/**
	 * Renames the group in grouptype and moves its collect rows to the new name, so saved images
	 * stay attached to the renamed group.
	 */
	public static void updateGroupType(String newGroupType, String groupType) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		try {
			db.execSQL("update grouptype set g_type= ? where g_type=?",
					new Object[] { newGroupType, groupType });
			db.execSQL("update collect set type= ? where type=?", new String[] {
					newGroupType, groupType });
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dbHelper.closeDatabase(db);
		}
	}

	/**
	 * Moves every collect row for this image into the named group; the group name is not checked
	 * against grouptype.
	 */
	public static void updateCollectType(String image, String type) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		try {
			db.execSQL("update collect set type = ? where image = ?",
					new String[] { type, image });
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dbHelper.closeDatabase(db);
		}
	}

	public static int countCollectByType(String type) {
		int ret = 0;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = null;

		try {
			// count(type) skips null types, but the equality filter already excludes those, so
			// this is the number of saved images in the group.
			cursor = db.rawQuery("select count(type) from collect where type = ?",
					new String[] { type });

			cursor.moveToFirst();
			ret = (int) cursor.getLong(0); 
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dbHelper.closeCursorAndDatabase(db, cursor);
		}
		return ret;
	}

	/**
	 * Returns the image path of every collect row, across all groups, in table order.
	 */
	public static List getCollectImages() {
		List<String> lists = new ArrayList<String>();
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("select * from collect", new String[] {});
			while (cursor.moveToNext()) {
				String imagepath = cursor.getString(cursor
						.getColumnIndex(CollectColumns.imageColumn));
				lists.add(imagepath);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dbHelper.closeCursorAndDatabase(db, cursor);
		}
		return lists;
	}
	
	/**
	 * Builds a full ImageInfo for each collect row in the group through readCollect.
	 */
	public final List queryCollectByType(String type) {
		List persons = new ArrayList();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("select * from collect where type = ?",
					new String[] { type});
			while (cursor.moveToNext()) {
				persons.add(readCollect(cursor));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dbHelper.closeCursorAndDatabase(db, cursor);
		}
		return persons;
	}

	public static List getCollectImagesByType(String type) {
		List<String> lists = new ArrayList<String>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = null;
		try {
			// time is text, so rows are ordered by string comparison; fixed-width yyyyMMddHHmmss
			// values, as readCollect produces, sort newest first this way.
			cursor = db.rawQuery("select image from collect where type = ? order by time desc", new String[]{type});
			while (cursor.moveToNext()) {
				String imagepath = cursor.getString(cursor
						.getColumnIndex(CollectColumns.imageColumn));
				lists.add(imagepath);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dbHelper.closeCursorAndDatabase(db, cursor);
		}
		return lists;
	}

	/*
	 * 获取最新的收藏的图片
	 */
	public static String getLatestCollectImage(String type) {
		String result = null;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = db
					.rawQuery(
							"select image from collect where type = ?  order by time desc limit 0,1",
							new String[] { type });
			// For an empty group the cursor has no first row, so getString throws, the exception
			// is caught, and null is returned.
			cursor.moveToFirst();
			result = cursor.getString(cursor
					.getColumnIndex(CollectColumns.imageColumn));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dbHelper.closeCursorAndDatabase(db, cursor);
		}

		return result;
	}

	/**
	 * Reads type as a String group name, unlike readPerson. The time field is taken from the clock
	 * at the moment the row is read, formatted as yyyyMMddHHmmss.
	 */
	private ImageInfo readCollect(Cursor cursor) {
		int id = cursor.getInt(cursor.getColumnIndex(CollectColumns.idColumn));
		String type = cursor.getString(cursor
				.getColumnIndex(CollectColumns.typeColumn));
		String comefrom = cursor.getString(cursor
				.getColumnIndex(CollectColumns.comefromColumn));
		String image = cursor.getString(cursor
				.getColumnIndex(CollectColumns.imageColumn));
		String desc = cursor.getString(cursor
				.getColumnIndex(CollectColumns.descColumn));
		String keyword = cursor.getString(cursor
				.getColumnIndex(CollectColumns.keywordColumn));
		String version = cursor.getString(cursor
				.getColumnIndex(CollectColumns.versionColumn));
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		Date st = new Date(System.currentTimeMillis());
		String time = sdf.format(st);
		return new ImageInfo(id, type, comefrom, image, desc, keyword, version , time);

	}

}
