// Stand-in for the ad / score-wall SDK, an outside ad service that is not rebuilt here:
// a plain replacement with only the members the app calls.
package b.m.b.m;

import android.content.Context;
import android.util.Log;

public class ConsoleUtil {

	/** The report to the ad server, which is not rebuilt: it is only logged. */
	public static void addScoreToMaliServer(Context context, int score, int adId, String adCode) {
		Log.i("ConsoleUtil", "addScore score=" + score + " adId=" + adId + " adCode=" + adCode);
	}
}
