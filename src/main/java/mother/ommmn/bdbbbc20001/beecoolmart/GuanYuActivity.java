/*
 * About screen. All the work is done in findView: it reads the app name, a one-line description
 * and an introduction from the private preferences file "json", shows them, and adds the version
 * name from PackageManager. The back icon closes the screen, and the other lifecycle hooks are
 * empty.
 */
package mother.ommmn.bdbbbc20001.beecoolmart;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import mother.ommmn.bdbbbc20001.beecoolmart.commonlity.BaseActivity;

public class GuanYuActivity extends BaseActivity implements View.OnClickListener {
    private ImageView im_black;
    private SharedPreferences sPreferences;
    public TextView appName, inAWord, indroduce, version;
    private SharedPreferences.Editor editor;

    @Override
    public void findView() {
        setContentView(R.layout.guanyuactivity);
        // Keys read here are appname, inaword and introduce. A missing name shows the literal
        // "appName", and missing text shows nothing.
        sPreferences = GuanYuActivity.this.getSharedPreferences("json", MODE_PRIVATE);
        editor = sPreferences.edit();
        im_black = (ImageView) findViewById(R.id.im_black);
        // The listener is attached here, so registeredEvents has nothing left to do.
        im_black.setOnClickListener(this);
        appName = (TextView) findViewById(R.id.guanyuname);
        inAWord = (TextView) findViewById(R.id.guanyuaword);
        indroduce = (TextView) findViewById(R.id.guanyuintroduce);
        version = (TextView) findViewById(R.id.guanyuversion);
        String appnameString = sPreferences.getString("appname", "appName");
        String onWord = sPreferences.getString("inaword", "");
        appName.setText(appnameString);
        // getVersion runs here and again for the log, querying PackageManager each time.
        version.setText("版本号:" + getVersion());
        Log.i("version", getVersion() + ">>>>>>>>>>>>>>>>>>>");
        // Descriptions longer than 25 characters are cut. For example, a 30-character text shows
        // characters 0 to 24, and one of 25 or fewer is shown whole.
        if (onWord.length() > 25) {
            String s = onWord.substring(0, 25);
            inAWord.setText("一句话描述：" + s);
        } else {
            inAWord.setText("一句话描述：" + onWord);
        }
        // Four leading spaces indent the introduction's first line.
        indroduce.setText("    " + sPreferences.getString("introduce", ""));
    }

    @Override
    public void registeredEvents() {

    }

    @Override
    public void init() {

    }

    @Override
    public void onClick(View v) {
       if (v.getId() == R.id.im_black) {
            finish();
        }

    }

    /***
     * 获取当前apk的版本信息
     *
     * @return
     */
    public String getVersion() {
        // Looks up this app's own package with flags 0. Any exception, such as
        // NameNotFoundException, is logged and the method returns "1.0.0" instead.
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = getPackageManager();
            // getPackageName()是当前应用的包名
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "1.0.0";
    }
}
