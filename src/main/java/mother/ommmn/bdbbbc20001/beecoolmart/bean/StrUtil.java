package mother.ommmn.bdbbbc20001.beecoolmart.bean;

public class StrUtil {

	/**
	 * Removes every blank (spaces, tabs, line breaks), e.g. "a b\n c" gives "abc".
	 */
	public static String replaceBlank(String str) {
		return str.replaceAll("\\s", "");
	}
}
