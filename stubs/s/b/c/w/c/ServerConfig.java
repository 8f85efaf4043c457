// Stand-in for the ad / score-wall SDK, an outside ad service that is not rebuilt here:
// a plain replacement with only the members the app calls.
package s.b.c.w.c;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import s.b.c.w.w.b.AdIdCode;
import s.b.c.w.w.b.AdIdCodeUtil;
import s.b.c.w.w.c.ApkConfig;

public class ServerConfig {

	public static int isActiveOpen = 0;

	/** The ad codes of this app: the one offer wall code. */
	public static List<AdIdCode> getAdIdCodes(Context context) {
		List<AdIdCode> list = new ArrayList<AdIdCode>();
		list.add(AdIdCodeUtil.getAdIdCodeSingle(ApkConfig.getOfferAdId()));
		return list;
	}

	/**
	 * The cache server's host[:port], from the application's manifest meta-data "cache_server",
	 * or "localhost" when it is not set.
	 */
	public static String getCacheServer(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle metaData = info.metaData;
			if (metaData != null) {
				Object value = metaData.get("cache_server");
				if (value != null && String.valueOf(value).trim().length() > 0) {
					return String.valueOf(value).trim();
				}
			}
		} catch (Exception e) {
			// fall back
		}
		return "localhost";
	}
}
