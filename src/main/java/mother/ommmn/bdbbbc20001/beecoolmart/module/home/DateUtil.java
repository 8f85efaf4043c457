package mother.ommmn.bdbbbc20001.beecoolmart.module.home;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	/**
	 * Parses an article's cd as cata.json writes it, e.g. "2014-05-20". Null if it doesn't
	 * parse.
	 */
	public static Date StringToDate(String dateStr) {
		Date date = null;
		try {
			date = new SimpleDateFormat("yyyy-MM-dd").parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}
}
