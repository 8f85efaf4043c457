/*
 * Declares no fields or methods, so it has no behaviour.
 */
package mother.ommmn.bdbbbc20001.beecoolmart.util;

public class MyBroadCastReceiver {
}
