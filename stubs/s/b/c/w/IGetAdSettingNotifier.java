// Stand-in for the ad / score-wall SDK, an outside ad service that is not rebuilt here:
// a plain replacement with only the members the app calls.
package s.b.c.w;

public interface IGetAdSettingNotifier {

	void getAdSettingSuccess();

	void getAdSettingFailed();
}
