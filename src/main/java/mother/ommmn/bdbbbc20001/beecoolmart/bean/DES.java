package mother.ommmn.bdbbbc20001.beecoolmart.bean;

/**
 * Key holder for an encrypted cata.json (used only when assets/apk.dat exists). The catalogue is
 * shipped plain, so there is no decoder: decode always throws, and MainActivity's catch handles
 * it.
 */
public class DES {
	private String key;

	public DES(String key) {
		this.key = key;
	}

	public String decode(String data) throws Exception {
		throw new UnsupportedOperationException("no decoder for an encrypted catalogue");
	}
}
