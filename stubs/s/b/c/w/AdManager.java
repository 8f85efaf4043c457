// Stand-in for the ad / score-wall SDK, an outside ad service that is not rebuilt here:
// a plain replacement with only the members the app calls.
package s.b.c.w;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class AdManager {

	/** The settings are the local ServerConfig values, so this answers success at once. */
	public static void getAdSetting(Activity activity, IGetAdSettingNotifier notifier) {
		if (notifier != null) {
			notifier.getAdSettingSuccess();
		}
	}

	/** No ad service is installed here. */
	public static boolean haveInstallService(Context context) {
		return false;
	}

	/** Tells the user that the ad service is not available here. */
	public static void showInstallService(Activity activity, boolean cancelable) {
		new AlertDialog.Builder(activity)
				.setMessage("广告服务暂不可用。")
				.setCancelable(cancelable)
				.setPositiveButton(android.R.string.ok, null)
				.show();
	}
}
