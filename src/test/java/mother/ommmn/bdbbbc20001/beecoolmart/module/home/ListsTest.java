/*
 * Robolectric tests of the main screen's lists: the grouped 精选 list, the flat 全部 list, the collect
 * star on rows, the 收藏 and 已读 tabs, and the search overlay. start() builds MainActivity and drains
 * the main looper. It also records the controller, so tearDown can destroy every screen a test
 * opened. The tests read CenterFragment's static adapter, list view, read-article list and overlay
 * state. These outlive any single activity, so tearDown resets the last two. Views in the centre
 * pane are found through center(), which searches only under the pane's container id.
 */
package mother.ommmn.bdbbbc20001.beecoolmart.module.home;

import android.framework.util.FileUtil;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import mother.ommmn.bdbbbc20001.beecoolmart.BaikeApplicaiton;
import mother.ommmn.bdbbbc20001.beecoolmart.MainActivity;
import mother.ommmn.bdbbbc20001.beecoolmart.R;
import mother.ommmn.bdbbbc20001.beecoolmart.ReadActivity;
import mother.ommmn.bdbbbc20001.beecoolmart.bean.ApkConfig;
import mother.ommmn.bdbbbc20001.beecoolmart.bean.Article;
import mother.ommmn.bdbbbc20001.beecoolmart.bean.Catagory;
import mother.ommmn.bdbbbc20001.beecoolmart.bean.LoadDataUtil;
import mother.ommmn.bdbbbc20001.beecoolmart.bean.SaveUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 精选, 全部, the collect star, the 收藏 and 已读 tabs, the search overlay. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * Screens built by start(); the one built by hand in the search test is destroyed there and is
     * not listed.
     */
    private final List<ActivityController<MainActivity>> controllers = new ArrayList<>();

    /**
     * setup() runs create, start and resume; the idle afterwards runs anything the screen posted
     * to the main looper while starting.
     */
    private MainActivity start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Destroying each screen runs BaseActivity.onDestroy, which unregisters it from EventBus, so a
     * later test's messages reach only its own screens. The two statics are cleared because they
     * are not reset when a screen ends.
     */
    @After
    public void tearDown() {
        for (ActivityController<MainActivity> controller : controllers) {
            controller.pause().stop().destroy();
        }
        CenterFragment.yiduArticles.clear();
        CenterFragment.souSuoMengBanSate = 0;
    }

    /**
     * Searches only inside the centre pane, so a view with the same id elsewhere in the window is
     * not picked.
     */
    private static View center(MainActivity activity, int id) {
        return activity.findViewById(activity.sideView.getCenterParentViewId()).findViewById(id);
    }

    private static String title(Object article) {
        return ((Article) article).getTitle();
    }

    @Test
    public void jingXuanGroupsEachCategoryByViewsHighToLow() {
        MainActivity activity = start();
        ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.expandableListView);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // The shipped catalogue has two categories; both groups open expanded, each child list
        // ordered by views, highest first.
        assertEquals(2, adapter.getGroupCount());
        assertTrue(list.isGroupExpanded(0) && list.isGroupExpanded(1));
        assertEquals("走路也是好运动", title(adapter.getChild(0, 0)));
        assertEquals("早起喝一杯温水", title(adapter.getChild(0, 1)));
        assertEquals("午睡多久最合适", title(adapter.getChild(0, 2)));
        assertEquals("蜜蜂怎样找到花", title(adapter.getChild(1, 0)));
    }

    @Test
    public void oneCategoryShowsAFlatListByViews() {
        BaikeApplicaiton application = (BaikeApplicaiton) RuntimeEnvironment.getApplication();
        List<Catagory> all = new LoadDataUtil(application).loadCatagoryFromJson(
                FileUtil.readAssetsFileToString(application, "cata.json"));
        // With only the second category set, the screen shows the flat ListView instead of the
        // expandable one, holding that category's two articles.
        application.setCatagoryList(new ArrayList<>(all.subList(1, 2)));
        MainActivity activity = start();
        assertFalse(activity.findViewById(R.id.expandableListView).isShown());
        ListView list = (ListView) activity.findViewById(R.id.jingxuanlv);
        assertTrue(list.isShown());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("蜜蜂怎样找到花", title(list.getAdapter().getItem(0)));
        assertEquals("天空为什么是蓝色的", title(list.getAdapter().getItem(1)));

        // Adding, detaching and attaching the fragment again makes it build its view a second
        // time; the adapter must still hold the same two rows afterwards. Each
        // executePendingTransactions applies its commit at once, so the steps run in this order.
        JinXuanFragment again = new JinXuanFragment();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.zhuye_content, again).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.getSupportFragmentManager().beginTransaction().detach(again).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.getSupportFragmentManager().beginTransaction().attach(again).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals(2, again.jingXuanListViewAdapter.getCount());
    }

    @Test
    public void quanBuListsEveryArticleNewestFirstAndTheButtonsSwitch() {
        MainActivity activity = start();
        // im_all switches to 全部, whose static adapter lists every article of every category,
        // newest first by date.
        center(activity, R.id.im_all).performClick();
        idle();
        assertFalse(activity.findViewById(R.id.expandableListView).isShown());
        QuanBuListViewAdapter adapter = CenterFragment.quanBuAdapter;
        String[] newestFirst = {"天空为什么是蓝色的", "午睡多久最合适", "早起喝一杯温水", "走路也是好运动", "蜜蜂怎样找到花"};
        assertEquals(newestFirst.length, adapter.getCount());
        for (int i = 0; i < newestFirst.length; i++) {
            assertEquals(newestFirst[i], title(adapter.getItem(i)));
        }
        View row = adapter.getView(0, null, null);
        // Row dates are shown as year/month/day with slashes.
        assertEquals("2014/07/15", ((android.widget.TextView) row.findViewById(R.id.tv_date)).getText().toString());
        // im_select switches back to the expandable 精选 list.
        center(activity, R.id.im_select).performClick();
        idle();
        assertTrue(activity.findViewById(R.id.expandableListView).isShown());
    }

    @Test
    public void starOnARowTogglesCollectedAndTheSavedCatalogueFollows() {
        MainActivity activity = start();
        ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.expandableListView);
        View row = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
        Article article = (Article) list.getExpandableListAdapter().getChild(0, 0);
        // The file the catalogue is saved to; it is read back after each tap to check that the
        // save followed the toggle.
        String file = SaveUtil.getAbObjectFileName(activity, ApkConfig.getPackageName(activity));

        // A first tap collects (box state 1) and toasts; a second tap uncollects and saves state 0
        // again.
        row.findViewById(R.id.item_menu_btn_image).performClick();
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(1, article.getBoxState());
        assertEquals(1, ((List<Catagory>) FileUtil.loadFileToObject(file)).get(0).getArticles().get(0).getBoxState());
        row.findViewById(R.id.item_menu_btn_image).performClick();
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((List<Catagory>) FileUtil.loadFileToObject(file)).get(0).getArticles().get(0).getBoxState());

        // The 全部 adapter is usable here without switching to 全部 first, and its star collects the
        // same way.
        View quanBuRow = CenterFragment.quanBuAdapter.getView(0, null, null);
        quanBuRow.findViewById(R.id.item_menu_btn_image).performClick();
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((Article) CenterFragment.quanBuAdapter.getItem(0)).getBoxState());
    }

    @Test
    public void shouCangTabShowsCollectedArticlesOrTheEmptyLayout() {
        MainActivity activity = start();
        // btn3 opens 收藏; with nothing collected, the empty layout shows in place of the list.
        center(activity, R.id.btn3).performClick();
        idle();
        assertTrue(activity.findViewById(R.id.whencollect_null).isShown());
        assertFalse(activity.findViewById(R.id.collect_listView).isShown());

        Article article = (Article) CenterFragment.quanBuAdapter.getItem(0);
        CenterFragment.quanBuAdapter.getView(0, null, null).findViewById(R.id.item_menu_btn_image).performClick();
        // Opening the tab again after a collect rebuilds the list from the catalogue, so the list
        // shows that one article.
        center(activity, R.id.btn3).performClick();
        idle();
        ListView list = (ListView) activity.findViewById(R.id.collect_listView);
        assertTrue(list.isShown());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(article, list.getAdapter().getItem(0));

        // The delete icon uncollects the article, toasts, and drops it from the list at once.
        list.getAdapter().getView(0, null, list).findViewById(R.id.collect_delete_iv).performClick();
        assertEquals("文章已取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(0, article.getBoxState());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void yiDuTabShowsReadArticlesAndATapOpensTheReader() {
        MainActivity activity = start();
        // btn2 opens 已读; with no read article, its empty layout shows.
        center(activity, R.id.btn2).performClick();
        idle();
        assertTrue(activity.findViewById(R.id.whenyidu_null).isShown());

        Article article = (Article) CenterFragment.quanBuAdapter.getItem(1);
        // Marking the article read and reopening the tab puts it in the 已读 list.
        article.setReadState(1);
        center(activity, R.id.btn2).performClick();
        idle();
        ListView list = CenterFragment.yiDuListView;
        assertTrue(list.isShown());
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.item_menu_btn_image).performClick();
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(1, article.getBoxState());

        // A tap on the row starts ReadActivity, with the article handed over through the
        // application object.
        list.performItemClick(row, 0, 0);
        assertEquals(ReadActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(article, MainActivity.baikeApplication.getArticle());
    }

    @Test
    public void searchRefusesEmptyInputAndEndsWithNothingFound() throws Exception {
        MainActivity activity = start();
        // Opening search shows the overlay and hides im_gengduo; an empty submit only toasts.
        center(activity, R.id.im_sousuo).performClick();
        assertTrue(center(activity, R.id.sousuomengban).isShown());
        assertFalse(center(activity, R.id.im_gengduo).isShown());
        center(activity, R.id.surebutton).performClick();
        assertEquals("输入搜索内容", ShadowToast.getTextOfLatestToast());

        ((EditText) center(activity, R.id.sousuo_input)).setText("天空");
        center(activity, R.id.surebutton).performClick();
        // A non-empty submit shows a progress dialog. The test waits 1.3 s of wall time and then
        // idles, so that whatever the search posted back to the main looper runs. No article
        // matches here: it ends with a toast, a closed dialog, the title bar restored and the
        // overlay state back at 0.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Thread.sleep(1300);
        idle();
        assertEquals("未找到相关内容", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(center(activity, R.id.im_gengduo).isShown());
        assertFalse(center(activity, R.id.sousuo_input).isShown());
        assertFalse(center(activity, R.id.sousuomengban).isShown());
        assertEquals(0, CenterFragment.souSuoMengBanSate);

        // On the 已读 tab a tap on the overlay, and a search, end on that tab's title bar.
        center(activity, R.id.btn2).performClick();
        center(activity, R.id.im_sousuo).performClick();
        center(activity, R.id.sousuomengban).performClick();
        assertFalse(center(activity, R.id.sousuomengban).isShown());
        assertEquals(0, CenterFragment.souSuoMengBanSate);
        center(activity, R.id.im_sousuo).performClick();
        ((EditText) center(activity, R.id.sousuo_input)).setText("天空");
        center(activity, R.id.surebutton).performClick();
        Thread.sleep(1300);
        idle();
        assertTrue(center(activity, R.id.tv_yidu).isShown());
        assertFalse(center(activity, R.id.lin_jx_qb).isShown());
        assertFalse(center(activity, R.id.sousuomengban).isShown());
        assertEquals(0, CenterFragment.souSuoMengBanSate);

        // Leaving the screen while the search runs.
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        center(left.get(), R.id.im_sousuo).performClick();
        ((EditText) center(left.get(), R.id.sousuo_input)).setText("天空");
        center(left.get(), R.id.surebutton).performClick();
        left.pause().stop().destroy();
        Thread.sleep(1300);
        idle();
    }
}
