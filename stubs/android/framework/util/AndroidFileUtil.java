// Stand-in for the android.framework utility library, which is not served by any registry:
// a working replacement written from its callers.
package android.framework.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class AndroidFileUtil {

	/** True when the external storage is mounted. */
	public static boolean canReadSdcard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** The path of the name under the external storage directory. */
	public static String getSdcardPathFileName(String name) {
		return new File(Environment.getExternalStorageDirectory(), name).getAbsolutePath();
	}

	/** The path of the name under the context's files directory. */
	public static String getContextPathFileName(Context context, String name) {
		return new File(context.getFilesDir(), name).getAbsolutePath();
	}
}
