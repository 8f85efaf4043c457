// Stand-in for the ad / score-wall SDK, an outside ad service that is not rebuilt here:
// a plain replacement with only the members the app calls.
package s.b.c.w.w.c;

public class ApkConfig {

	private static final int OFFER_AD_ID = 1;

	/** The id of the offer wall ad. */
	public static int getOfferAdId() {
		return OFFER_AD_ID;
	}
}
