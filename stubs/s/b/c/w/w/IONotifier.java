// Stand-in for the ad / score-wall SDK, an outside ad service that is not rebuilt here:
// a plain replacement with only the members the app calls.
package s.b.c.w.w;

public interface IONotifier {

	void spendAdPointsSuccess(int adId, int spendScore, String adCode);

	void spendAdPointsFailed(int adId, String error);

	void getAdPointsSuccess(int adId, int totalScore);

	void getAdPointsFailed(int adId, String error);
}
