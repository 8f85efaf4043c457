package mother.ommmn.bdbbbc20001.beecoolmart.bean;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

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
	 * Returns the package name with ".dat" appended, e.g. "a.b" gives "a.b.dat". Any failure
	 * yields "", because the finally block always returns str.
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

}
