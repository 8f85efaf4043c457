// Stand-in for the ad / score-wall SDK, an outside ad service that is not rebuilt here:
// a plain replacement with only the members the app calls.
package s.b.c.w.w.b;

public class AdIdCodeUtil {

	/** A new code for the ad id. */
	public static AdIdCode getAdIdCodeSingle(int adId) {
		return new AdIdCode(adId, "offer" + adId);
	}
}
