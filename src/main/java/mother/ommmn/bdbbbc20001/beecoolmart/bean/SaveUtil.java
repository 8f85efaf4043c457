/*
 * Builds file paths for stored data, choosing between a folder named by CONFIG_BASE_PATH on the SD
 * card and the app's context storage. Each method checks AndroidFileUtil.canReadSdcard() first.
 * When that check is false, only the bare file name goes to getContextPathFileName, so any
 * subfolder is dropped.
 */
package mother.ommmn.bdbbbc20001.beecoolmart.bean;

import android.content.Context;
import android.framework.util.AndroidFileUtil;

public class SaveUtil {

	public static final String DB_FILE_NAME = ".newbaike.dat";
	public static final String CONFIG_BASE_PATH = ".newbaike";

	/**
	 * The package name shapes only the SD card path. In the fallback, two packages with the same
	 * FILE_NAME resolve to one file.
	 */
	public static String getAbPackageNamePropertiesFileName(Context context,String packageName, String FILE_NAME) {
		if (AndroidFileUtil.canReadSdcard()) {
			return AndroidFileUtil.getSdcardPathFileName(CONFIG_BASE_PATH + "/" +packageName+"/"+ FILE_NAME);
		} else {
			return AndroidFileUtil.getContextPathFileName(context, FILE_NAME);
		}
	}
	
	public static String getAbPropertiesFileName(Context context, String FILE_NAME) {
		if (AndroidFileUtil.canReadSdcard()) {
			return AndroidFileUtil.getSdcardPathFileName(CONFIG_BASE_PATH + "/" + FILE_NAME);
		} else {
			return AndroidFileUtil.getContextPathFileName(context, FILE_NAME);
		}
	}
	
	public static String getAbDbFileName(Context context) {
		if (AndroidFileUtil.canReadSdcard()) {
			return AndroidFileUtil.getSdcardPathFileName(CONFIG_BASE_PATH + "/" + DB_FILE_NAME);
		} else {
			return AndroidFileUtil.getContextPathFileName(context, DB_FILE_NAME);
		}
	}
	
	public static String getAbObjectFileName(Context context, String FILE_NAME) {
		if (AndroidFileUtil.canReadSdcard()) {
			return AndroidFileUtil.getSdcardPathFileName(CONFIG_BASE_PATH +  "/" + FILE_NAME);
		} else {
			return AndroidFileUtil.getContextPathFileName(context, FILE_NAME);
		}
	}
}
