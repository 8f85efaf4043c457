// Stand-in for the ad / score-wall SDK, an outside ad service that is not rebuilt here:
// a plain replacement with only the members the app calls.
package s.b.c.w.w;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import s.b.c.w.w.b.AdIdCode;

/**
 * One offer wall for one ad code. Its points live in the SharedPreferences "offer_points" under
 * the ad id; nothing here ever raises them, the wall never pays.
 */
public class IOffer {

	private static final String PREFS = "offer_points";

	private final AdIdCode adIdCode;

	public IOffer(AdIdCode adIdCode) {
		this.adIdCode = adIdCode;
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/** The wall's own points. */
	public int getPoints(Context context) {
		return prefs(context).getInt(String.valueOf(adIdCode.getAdId()), 0);
	}

	/** Takes the score from the wall's points when they cover it. */
	public void spendPoints(Context context, int score, IONotifier notifier) {
		int adId = adIdCode.getAdId();
		int points = getPoints(context);
		if (score >= 0 && points >= score) {
			prefs(context).edit().putInt(String.valueOf(adId), points - score).commit();
			if (notifier != null) {
				notifier.spendAdPointsSuccess(adId, score, adIdCode.getAdCode());
			}
		} else if (notifier != null) {
			notifier.spendAdPointsFailed(adId, "not enough points");
		}
	}

	/** The offer wall: there are no offers here. */
	public void showOffers(Activity activity) {
		new AlertDialog.Builder(activity)
				.setMessage("暂时没有推荐的应用。")
				.setPositiveButton(android.R.string.ok, null)
				.show();
	}
}
