// Stand-in for the android.framework library's container activity, which is not served by any
// registry: a working replacement written from its callers.
package android.framework.singleinstance;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public abstract class AbstractContainerActivity extends Activity {

	/** The View class shown as the content, or null for an empty window. */
	public abstract Class<?> getMainView();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Class<?> mainView = getMainView();
		if (mainView != null && View.class.isAssignableFrom(mainView)) {
			try {
				View view = (View) mainView.getConstructor(android.content.Context.class).newInstance(this);
				setContentView(view);
			} catch (Exception e) {
				throw new RuntimeException("cannot create main view " + mainView.getName(), e);
			}
		}
	}
}
