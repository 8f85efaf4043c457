/*
 * Holds one string, returned as is by toString and null until assigned.
 */
package mother.ommmn.bdbbbc20001.beecoolmart.module.home;

class TimeTest {
	String timeString;

	@Override
	public String toString() {
		return timeString;
	}
}
