// Stand-in for the ad / score-wall SDK, an outside ad service that is not rebuilt here:
// a plain replacement with only the members the app calls.
package s.b.c.w.w;

import android.content.Context;

public class ScoreConfig {

	private static final String PREFS = "score_config";
	private static final String KEY = "localTotalScore";

	public static int localTotalScore;

	public static void init(Context context) {
		localTotalScore = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY, 0);
	}

	public static void save(Context context) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
				.putInt(KEY, localTotalScore).commit();
	}
}
