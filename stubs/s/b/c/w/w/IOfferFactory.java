// Stand-in for the ad / score-wall SDK, an outside ad service that is not rebuilt here:
// a plain replacement with only the members the app calls.
package s.b.c.w.w;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import s.b.c.w.w.b.AdIdCode;

public class IOfferFactory {

	private static final Map<String, IOffer> OFFERS = new HashMap<String, IOffer>();

	public static void initOffer(Activity activity, List<AdIdCode> codes) {
		if (codes == null) {
			return;
		}
		for (AdIdCode code : codes) {
			initOffer(activity, code);
		}
	}

	/** Registers an offer wall for the code, keeping an existing one. */
	public static synchronized void initOffer(Activity activity, AdIdCode code) {
		if (code == null) {
			return;
		}
		String key = String.valueOf(code.getAdId());
		if (!OFFERS.containsKey(key)) {
			OFFERS.put(key, new IOffer(code));
		}
	}

	/** The registered offer wall for the ad id, or null. */
	public static synchronized IOffer get(Context context, String adId) {
		return OFFERS.get(adId);
	}

	/** Answers each code's stored wall points, or a failure for a code with no registered wall. */
	public static void getPoints(Activity activity, List<AdIdCode> codes, IONotifier notifier) {
		if (codes == null || notifier == null) {
			return;
		}
		for (AdIdCode code : codes) {
			if (code == null) {
				continue;
			}
			IOffer offer = get(activity, String.valueOf(code.getAdId()));
			if (offer == null) {
				notifier.getAdPointsFailed(code.getAdId(), "not initialized");
			} else {
				notifier.getAdPointsSuccess(code.getAdId(), offer.getPoints(activity));
			}
		}
	}
}
