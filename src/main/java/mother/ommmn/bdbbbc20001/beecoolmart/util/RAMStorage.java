package mother.ommmn.bdbbbc20001.beecoolmart.util;

import java.util.List;

import mother.ommmn.bdbbbc20001.beecoolmart.bean.Catagory;

/**
 * The catalogue kept in memory; MainActivity sets it once loaded and saves it as JSON on exit.
 */
public class RAMStorage {
	public static List<Catagory> catagotyListall;
}
