// Stand-in for the ad / score-wall SDK, an outside ad service that is not rebuilt here:
// a plain replacement with only the members the app calls.
package s.b.c.w;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.List;

import s.b.c.w.w.IOffer;
import s.b.c.w.w.IOfferFactory;
import s.b.c.w.w.ScoreConfig;
import s.b.c.w.w.b.AdIdCode;

public class SpendScoreUtil {

	private static final String CURRENCY_NAME = "积分";

	private static int totalScore;

	public static void refreshTotalScore(int total) {
		totalScore = total;
	}

	/**
	 * The VIP check: true only when the local score reaches needScore. Otherwise shows the prompt
	 * with a button that opens the offer wall, and answers false. Nothing here raises the score.
	 */
	public static boolean hasSpendOffer(final Activity activity, final List<AdIdCode> codes,
			String sureStr, int needScore, String needScorePrompt, String scoreFileName) {
		ScoreConfig.init(activity);
		totalScore = ScoreConfig.localTotalScore;
		if (ScoreConfig.localTotalScore >= needScore) {
			return true;
		}
		String message = needScorePrompt == null ? "" : needScorePrompt
				.replace("CURRENCY_NAME", CURRENCY_NAME)
				.replace("totalScore", String.valueOf(ScoreConfig.localTotalScore))
				.replace("needScore", String.valueOf(needScore));
		new AlertDialog.Builder(activity)
				.setMessage(message)
				.setPositiveButton(sureStr, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (codes == null || codes.isEmpty() || codes.get(0) == null) {
							return;
						}
						IOffer offer = IOfferFactory.get(activity, String.valueOf(codes.get(0).getAdId()));
						if (offer != null) {
							offer.showOffers(activity);
						}
					}
				})
				.setNegativeButton(android.R.string.cancel, null)
				.show();
		return false;
	}
}
