/*
 * Holds file-name constants for the app's stored data, plus three lookups that read from the
 * Android context: a data file name built from the package name, the manifest channel id, and the
 * icon base URL built from the cache server address.
 */
package mother.ommmn.bdbbbc20001.beecoolmart.bean;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import s.b.c.w.c.ServerConfig;

public class ApkConfig {
	public static final String APK_KEY = "apk.dat";
	/**
	 * 章节目录文件名
	 */
	public static final String FILE_NAME = "cata.json";
	/**
	 * 操作（已看文章、收藏、全部）文件名
	 */
	public static final String ALREADY_READ_ARTICLES_NAME = "alreadylist.dat";
	public static final String QUANBU_ARTICLES_NAME = "quanbulist.dat";
	public static final String COLLECT_ARTICLES_NAME = "collectlist.dat";

	/**
	 * The return inside finally discards any exception from the try, so the result is either the
	 * package name plus ".dat" (for example, "com.example.app" gives "com.example.app.dat") or ""
	 * if the lookup fails.
	 */
	@SuppressWarnings("finally")
	public static String getPackageName(Context context) {
		String str = "";
		try {
			PackageManager manager = context.getPackageManager();
			PackageInfo info = manager.getPackageInfo(context.getPackageName(),
					0);
			str = info.packageName + ".dat";
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			return str;
		}
	}

	/**
	 * The channel id that the manifest gives as the application's meta-data "chnId"; "" when it
	 * has none.
	 */
	public static String getChnId(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			if (info.metaData != null && info.metaData.get("chnId") != null) {
				// String.valueOf turns a numeric meta-data value such as 1001 into "1001".
				return String.valueOf(info.metaData.get("chnId"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * The article icons a1.jpg … a298.jpg are served from the cache server's icon folder.
	 */
	public static String getIconPath(Context context) {
		return "http://" + ServerConfig.getCacheServer(context) + "/icon/";
	}

}
