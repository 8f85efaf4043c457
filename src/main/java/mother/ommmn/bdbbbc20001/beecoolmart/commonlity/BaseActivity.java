package mother.ommmn.bdbbbc20001.beecoolmart.commonlity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import de.greenrobot.event.EventBus;

import mother.ommmn.bdbbbc20001.beecoolmart.R;

/**
 * Every screen: applies the current skin, then runs findView, registeredEvents and init.
 */
public abstract class BaseActivity extends FragmentActivity {
    /**
     * 当前皮肤. Static, so the skin chosen on one screen outlives its reload.
     */
    public static int mTheme = R.style.AppTheme_Default;
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(mTheme);
        super.onCreate(savedInstanceState);
        findView();
        registeredEvents();
        init();
    }

    public abstract void findView();

    public abstract void registeredEvents();

    public abstract void init();

    /**
     * A screen that registered on the bus leaves it, so only live screens answer messages.
     */
    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 重新加载: starts this screen again, so that it shows in the skin mTheme now names.
     */
    public void reload() {
        Intent intent = getIntent();
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    public void setClassMethod(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void proMethod(String message) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        progressDialog.show();
    }
}
