/*
 * Container activity that removes the title bar and otherwise defers to AbstractContainerActivity,
 * reporting no main view class.
 */
package mother.ommmn.bdbbbc20001.beecoolmart;

import android.framework.singleinstance.AbstractContainerActivity;
import android.os.Bundle;
import android.view.Window;

public class ContainerActivity extends AbstractContainerActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public Class<?> getMainView() {
        return null;
    }
}
