/*
 * Robolectric tests that drive MainActivity through its lifecycle and check what it leaves behind:
 * stored preferences, the saved catalogue file, pane states, the theme, toasts, dialogs and
 * started activities. Each test builds its screens through start or its own controller and records
 * them, so tearDown can destroy whatever is still alive. The skin and ServerConfig.isActiveOpen
 * are static settings that screens change. They are reset after every test so they do not carry
 * into the next one.
 */
package mother.ommmn.bdbbbc20001.beecoolmart;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.framework.util.FileUtil;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ContextThemeWrapper;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import mother.ommmn.bdbbbc20001.beecoolmart.bean.ApkConfig;
import mother.ommmn.bdbbbc20001.beecoolmart.bean.Catagory;
import mother.ommmn.bdbbbc20001.beecoolmart.bean.SaveUtil;
import mother.ommmn.bdbbbc20001.beecoolmart.commonlity.BaseActivity;
import s.b.c.w.c.ServerConfig;
import s.b.c.w.w.ScoreConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, the side menu, skins, exit and the score wall wiring. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Every controller a test creates, so tearDown can end them even when an assertion fails
     * midway.
     */
    private final List<ActivityController<MainActivity>> controllers = new ArrayList<>();

    private MainActivity start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controllers.add(controller);
        // Runs the work the screen posted to the main looper during setup, so start-up work has
        // finished before the test inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @After
    public void tearDown() {
        for (ActivityController<MainActivity> controller : controllers) {
            // The skin and menu tests destroy a controller themselves; this check keeps tearDown
            // from running the lifecycle on those again.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        BaseActivity.mTheme = R.style.AppTheme_Default;
        ServerConfig.isActiveOpen = 0;
    }

    /**
     * Searches only the left menu pane. Ids such as btn3 also exist in the centre pane, and a
     * screen-wide findViewById could return that one instead.
     */
    private View left(MainActivity activity, int id) {
        return activity.findViewById(activity.sideView.getLeftParentViewId()).findViewById(id);
    }

    @Test
    public void startLoadsSavesAndShowsTheCatalogue() {
        MainActivity activity = start();
        SharedPreferences json = activity.getSharedPreferences("json", Context.MODE_PRIVATE);
        assertEquals("生活小百科", json.getString("appname", null));
        assertTrue(json.getString("inaword", "").length() > 25);
        assertTrue(json.getString("introduce", "").startsWith("生活小百科收集了"));
        List<Catagory> saved = (List<Catagory>) FileUtil.loadFileToObject(
                SaveUtil.getAbObjectFileName(activity, ApkConfig.getPackageName(activity)));
        // The saved file holds the sample catalogue: two categories, the first with three
        // articles.
        assertEquals(2, saved.size());
        assertEquals("健康生活", saved.get(0).getName());
        assertEquals(3, saved.get(0).getArticles().size());
        assertEquals(View.VISIBLE, activity.sideView.getVisibility());
        assertEquals(0, activity.sideView.getViewShowState());
        assertTrue(activity.findViewById(R.id.expandableListView).isShown());
        assertNotNull(left(activity, R.id.lin_about));
    }

    @Test
    public void withoutNetworkTheFrameStaysHiddenAndTheDialogCloses() {
        // Built but not set up, so the connectivity and Wi-Fi shadows are in place before onCreate
        // checks the network.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        controllers.add(controller);
        Context context = controller.get().getApplicationContext();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setWifiState(WifiManager.WIFI_STATE_DISABLED);
        MainActivity activity = controller.setup().get();
        assertEquals(View.GONE, activity.sideView.getVisibility());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("温馨提示", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets any work the click posted run before the test checks that the screen is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuButtonTogglesTheLeftMenuAndBackClosesIt() {
        MainActivity activity = start();
        View menu = activity.findViewById(R.id.im_gengduo);
        menu.performClick();
        assertEquals(-1, activity.sideView.getViewShowState());
        menu.performClick();
        assertEquals(0, activity.sideView.getViewShowState());
        menu.performClick();
        // Back with the menu open only closes the menu; the screen does not start to exit.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, activity.sideView.getViewShowState());
        assertFalse(activity.isFinishing());
    }

    private int windowBackground(Context context) {
        // Resolves windowBackground through the given context's theme, so comparing colours tells
        // which skin a screen was actually created with.
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int color = array.getColor(0, 0);
        array.recycle();
        return color;
    }

    @Test
    public void skinButtonsReloadTheScreenInTheirTheme() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        controllers.add(first);
        MainActivity activity = first.get();
        left(activity, R.id.btn2).performClick();
        assertEquals("落日皮肤切换中...", ShadowToast.getTextOfLatestToast());
        assertEquals(R.style.AppTheme_xia, BaseActivity.mTheme);
        // The skin click finishes this screen and starts a new MainActivity, as
        // BaseActivity.reload does; the new one is not created until start below.
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        first.pause().stop().destroy();
        // BaseActivity.onDestroy removes the screen from the bus, so the old screen no longer
        // answers MainMessage posts.
        assertFalse(EventBus.getDefault().isRegistered(activity));

        MainActivity reloaded = start();
        Context xia = new ContextThemeWrapper(reloaded.getApplication(), R.style.AppTheme_xia);
        Context chun = new ContextThemeWrapper(reloaded.getApplication(), R.style.AppTheme_Default);
        assertEquals(windowBackground(xia), windowBackground(reloaded));
        // The two skins must differ; otherwise the equality above would pass without proving that
        // the theme changed.
        assertTrue(windowBackground(xia) != windowBackground(chun));
        left(reloaded, R.id.btn3).performClick();
        assertEquals(R.style.AppTheme_qiu, BaseActivity.mTheme);
        left(reloaded, R.id.btn1).performClick();
        assertEquals("微雨皮肤切换中...", ShadowToast.getTextOfLatestToast());
        assertEquals(R.style.AppTheme_Default, BaseActivity.mTheme);
    }

    @Test
    public void backTwiceSavesTheCatalogueOnceAndCloses() throws Exception {
        MainActivity activity = start();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The second back finishes the screen and writes the catalogue as a JSON array under
        // details/all.
        assertTrue(activity.isFinishing());
        SharedPreferences details = activity.getSharedPreferences("details", Context.MODE_PRIVATE);
        JSONArray all = new JSONArray(details.getString("all", "none"));
        assertEquals(2, all.length());
        assertEquals("自然趣谈", all.getJSONObject(1).getString("name"));
        assertEquals(3, all.getJSONObject(0).getJSONArray("articles").length());
        Thread.sleep(1100);

        // A value placed under all before the next exit survives it, which shows that an existing
        // entry is not written again.
        details.edit().putString("all", "[]").commit();
        MainActivity second = start();
        second.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        second.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("[]", details.getString("all", "none"));
        Thread.sleep(1100);
    }

    @Test
    public void scoreWallPointsMoveIntoTheLocalScoreOnlyWhenActive() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        SharedPreferences offer = context.getSharedPreferences("offer_points", Context.MODE_PRIVATE);
        // Puts 30 points under the offer ad id key, the store the screen moves points from.
        offer.edit().putInt(String.valueOf(s.b.c.w.w.c.ApkConfig.getOfferAdId()), 30).commit();
        start();
        ScoreConfig.init(context);
        // With isActiveOpen at 0, the screen leaves those points where they are.
        assertEquals(0, ScoreConfig.localTotalScore);

        ServerConfig.isActiveOpen = 1;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controllers.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        // pause then resume runs the resume path again after setup, now with isActiveOpen at 1.
        controller.pause().resume();
        ScoreConfig.init(context);
        assertEquals(30, ScoreConfig.localTotalScore);
        // The offer entry is set to 0 rather than removed, so the 30 points are counted once.
        assertEquals(0, offer.getInt(String.valueOf(s.b.c.w.w.c.ApkConfig.getOfferAdId()), -1));
    }

    @Test
    public void menuEntriesShowProgressThenTheirResult() {
        MainActivity activity = start();
        left(activity, R.id.lin_tuijian).performClick();
        ProgressDialog progress = (ProgressDialog) activity.progressDialog;
        assertTrue(progress.isShowing());
        assertEquals("暂时没有推荐的应用。",
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Looper time, not real time: after 500 ms of posted work, the progress dialog has been
        // dismissed.
        assertFalse(progress.isShowing());

        // 清除缓存 and 检查更新 each show progress, then a toast once their delayed work has run.
        left(activity, R.id.lin_shanchu).performClick();
        progress = activity.progressDialog;
        assertTrue(progress.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(progress.isShowing());
        assertEquals("成功清除缓存！", ShadowToast.getTextOfLatestToast());
        left(activity, R.id.lin_gengxin).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("当前已是最新版本！", ShadowToast.getTextOfLatestToast());

        left(activity, R.id.lin_about).performClick();
        assertEquals(GuanYuActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        left(activity, R.id.lin_fankui).performClick();
        assertEquals(FanKuiActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Leaving the screen before 清除缓存 and 检查更新 end.
        left(activity, R.id.lin_shanchu).performClick();
        left(activity, R.id.lin_gengxin).performClick();
        // The screen is destroyed before the pending 清除缓存 and 检查更新 work runs. Idling afterwards
        // runs that work against a destroyed screen, and the test passes only if nothing throws.
        controllers.get(0).pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
    }
}
