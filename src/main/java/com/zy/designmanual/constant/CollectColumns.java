/*
 * Column names that ImageDao's readCollect and collect-image readers pass to Cursor.getColumnIndex
 * when reading collect rows.
 */
package com.zy.designmanual.constant;

public final class CollectColumns {
	public static String idColumn = "_id";
	public static String typeColumn = "type";
	public static String comefromColumn = "comefrom";
	public static String imageColumn = "image";
	public static String descColumn = "desc";
	public static String keywordColumn = "keyword";
	public static String versionColumn = "version";
}
