// Stand-in for the ad / score-wall SDK, an outside ad service that is not rebuilt here:
// a plain replacement with only the members the app calls.
package s.b.c.w.w.b;

public class AdIdCode {

	private final int adId;
	private final String adCode;

	public AdIdCode(int adId, String adCode) {
		this.adId = adId;
		this.adCode = adCode;
	}

	public int getAdId() {
		return adId;
	}

	public String getAdCode() {
		return adCode;
	}
}
