/*
 * Column names that ImageDao.readPerson and getComefromByImage look up on person-table cursors to
 * build ImageInfo objects.
 */
package com.zy.designmanual.constant;

public final class PersonColumns {
	public static String idColumn = "_id";
	public static String typeColumn = "type";
	public static String comefromColumn = "comefrom";
	public static String imageColumn = "image";
	public static String descColumn = "desc";
	public static String keywordColumn = "keyword";
	public static String versionColumn = "version";
}
