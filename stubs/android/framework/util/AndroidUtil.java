// Stand-in for the android.framework utility library, which is not served by any registry:
// a working replacement written from its callers.
package android.framework.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class AndroidUtil {

	/** The device id, or "" when the system refuses it or has none. */
	public static String getIMEI(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if (tm == null) {
				return "";
			}
			String id = tm.getDeviceId();
			return id == null ? "" : id;
		} catch (Exception e) {
			return "";
		}
	}
}
