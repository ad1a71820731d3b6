/*
 * Builds a request signature from a JSON object. It sorts the keys, skips null or empty-string
 * values, and joins the other entries as key=value& pairs. It then appends a fixed key entry,
 * strips backslashes and upper-cases the Digest hash.
 */
package com.lorravex.anxinb.utils;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUtils {

	public static String buildSignature(final JSONObject object) {
		final StringBuffer sb = new StringBuffer();
		final Iterator<String> keys = object.keys();
		ArrayList<String> kList = new ArrayList<>();
		while (keys.hasNext()) {
			String k = keys.next();
			LogUtil.log("key-",k);
			kList.add(k);
		}
		//key排序
		Collections.sort(kList);
		// Keys are sorted in natural String order, so uppercase letters come before lowercase;
		// {b:2, a:"", c:1} gives "b=2&c=1&key=…".
		for (String key : kList) {
			Object value = null;
			try {
				value = object.get(key);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// If get throws, value stays null and the key is skipped, the same as for an empty
			// string.
			if (value == null || "".equals(value)) {
				continue;
			}
			try {
				sb.append(key).append("=").append(object.opt(key)).append("&");
			} catch (Exception e) {
				e.printStackTrace();
				Log.i("签名拼接异常", "异常");
			}
		}
		sb.append("key=").append("YOUR_SIGN_KEY");
		// The regex matches one literal backslash, so every backslash is removed from the whole
		// string, including those inside values.
		String s = sb.toString().replaceAll("\\\\", "");
		return Digest.hash(s).toUpperCase();
	}
}
