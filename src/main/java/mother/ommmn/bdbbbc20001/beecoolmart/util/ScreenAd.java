package mother.ommmn.bdbbbc20001.beecoolmart.util;

import java.io.Serializable;

/**
 * One ad of the ad server's answer, as one row of the reader's ad panel shows it. Saved to
 * article_ad_list.dat, so it is Serializable.
 */
public class ScreenAd implements Serializable {
	private static final long serialVersionUID = 1L;

	public String name;
	public String text;
	public String iconUrl;
}
