package com.common.data.util;

import android.content.Context;

import com.zy.designmanual.domain.ProductInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Stand-in for an outside data library: fetches a JSON document and reads the list of products
 * under a key. Each product has name, version, apkurl, icon, briefing, downloadId, versionCode
 * and packageName.
 */
public class ApkListParser {

	public static InputStream open(String url) throws IOException {
		return new URL(url).openStream();
	}

	public static ArrayList parse(String key, InputStream in, Context context) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int read;
		while ((read = in.read(buffer)) != -1) {
			bytes.write(buffer, 0, read);
		}
		in.close();
		ArrayList<ProductInfo> products = new ArrayList<ProductInfo>();
		try {
			JSONArray list = new JSONObject(bytes.toString("UTF-8")).getJSONArray(key);
			for (int i = 0; i < list.length(); i++) {
				JSONObject item = list.getJSONObject(i);
				ProductInfo info = new ProductInfo(item.getString("name"),
						item.getString("version"), null, item.getString("apkurl"),
						item.getString("icon"), item.getString("briefing"),
						item.getString("downloadId"), item.getString("versionCode"));
				info.setPackageName(item.getString("packageName"));
				products.add(info);
			}
		} catch (JSONException e) {
			throw new IOException(e);
		}
		return products;
	}
}
