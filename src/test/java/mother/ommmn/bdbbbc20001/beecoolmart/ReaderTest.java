/*
 * Robolectric tests that open articles from MainActivity's three lists and exercise ReadActivity.
 * They share state through the application object, which holds the catalogue and the current
 * article, and they set it directly before building a reader. Timed steps of the reader are
 * checked by real sleeps followed by running the main looper. Ad-list cases are set up by writing
 * article_ad_list.dat before each reader is created.
 */
package mother.ommmn.bdbbbc20001.beecoolmart;

import android.app.AlertDialog;
import android.content.Intent;
import android.framework.util.FileUtil;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import mother.ommmn.bdbbbc20001.beecoolmart.bean.Article;
import mother.ommmn.bdbbbc20001.beecoolmart.bean.Catagory;
import mother.ommmn.bdbbbc20001.beecoolmart.bean.LoadDataUtil;
import mother.ommmn.bdbbbc20001.beecoolmart.bean.SaveUtil;
import mother.ommmn.bdbbbc20001.beecoolmart.util.DownLoadAdJsong;
import mother.ommmn.bdbbbc20001.beecoolmart.util.ScreenAd;
import s.b.c.w.w.ScoreConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opening an article past the VIP check, the reader, its comments and its ad panel. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * The running application, shared by screens and tests; setting its article is how a reader is
     * told what to show.
     */
    private final BaikeApplicaiton application = (BaikeApplicaiton) RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            // No destroyed check here, because no test in this class ends a controller itself.
            controller.pause().stop().destroy();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String startedClass(android.app.Activity activity) {
        // getNextStartedActivity takes the intent off Robolectric's queue. Each call therefore
        // sees only activities started since the previous call, and gives null when there are
        // none.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The reader on the third article of 健康生活 (走路也是好运动: 300 views, 5 comments). */
    private ReadActivity openReader() {
        // Parses the bundled catalogue afresh, so each reader starts from its sample values rather
        // than from changes made by earlier readers.
        List<Catagory> catalogue = new LoadDataUtil(application).loadCatagoryFromJson(
                FileUtil.readAssetsFileToString(application, "cata.json"));
        application.setCatagoryList(catalogue);
        application.setArticle(catalogue.get(0).getArticles().get(2));
        // Both values are set before setup because the reader takes its article from the
        // application while it is created.
        ActivityController<ReadActivity> controller = Robolectric.buildActivity(ReadActivity.class).setup();
        controllers.add(controller);
        return controller.get();
    }

    @Test
    public void articlesOpenFromTheListsOnlyPastTheVipCheck() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        controllers.add(main);
        idle();
        MainActivity activity = main.get();
        ExpandableListView jingXuan = (ExpandableListView) activity.findViewById(R.id.expandableListView);
        // The row view is taken straight from the adapter, and the child position is converted to
        // the list's flat position, which is what performItemClick expects.
        View row = jingXuan.getExpandableListAdapter().getChildView(0, 0, false, null, jingXuan);
        int position = jingXuan.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));

        jingXuan.performItemClick(row, position, 0);
        // With 0 points, the click stops at the points dialog and starts nothing.
        assertNull(startedClass(activity));
        assertTrue(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString()
                .startsWith("您的当前积分是0，消耗80积分"));

        ScoreConfig.localTotalScore = 80;
        ScoreConfig.save(activity);
        // With exactly the 80 points the dialog names, the same click now opens the reader.
        jingXuan.performItemClick(row, position, 0);
        assertEquals(ReadActivity.class.getName(), startedClass(activity));
        assertEquals("走路也是好运动", application.getArticle().getTitle());

        activity.findViewById(R.id.im_all).performClick();
        // Runs the fragment transaction that shows 全部, so its list can be found in zhuye_content.
        idle();
        ListView quanBu = (ListView) activity.findViewById(R.id.zhuye_content).findViewById(R.id.listView1);
        quanBu.performItemClick(null, 0, 0);
        assertEquals(ReadActivity.class.getName(), startedClass(activity));
        assertEquals("天空为什么是蓝色的", application.getArticle().getTitle());

        // Marking the open article as collected puts it in the collection list that the centre
        // pane's btn3 shows.
        application.getArticle().setBoxState(1);
        View center = activity.findViewById(activity.sideView.getCenterParentViewId());
        center.findViewById(R.id.btn3).performClick();
        idle();
        ListView shouCang = (ListView) activity.findViewById(R.id.collect_listView);
        // Cleared so the assertion below proves the click on the collection list sets the article
        // again.
        application.setArticle(null);
        shouCang.performItemClick(null, 0, 0);
        assertEquals(ReadActivity.class.getName(), startedClass(activity));
        assertEquals("天空为什么是蓝色的", application.getArticle().getTitle());
    }

    @Test
    public void readerShowsTheArticleThenItsBodyThenItsComments() throws Exception {
        ReadActivity reader = openReader();
        Article article = application.getArticle();
        assertEquals("走路也是好运动", reader.contentTitle.getText().toString());
        assertEquals("2014-04-11", reader.upDateTime.getText().toString());
        // Opening the reader raises views from 300 to 301 and marks the article read; the comment
        // count stays at 5.
        assertEquals("301", reader.liulanshu.getText().toString());
        assertEquals("5", reader.pinlunshu.getText().toString());
        assertEquals(1, article.getReadState());
        // A dialog is showing, and the comments stay hidden until the body loads.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, reader.pinLunListView.getVisibility());

        // Real sleeps, then idle: the body and the comments arrive after wall-clock delays, and
        // idle runs whatever has been posted to the main looper by then.
        Thread.sleep(700);
        idle();
        // The body is loaded with loadDataWithBaseURL on a local base URL and wrapped in a
        // transparent body.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(reader.webView).getLastLoadDataWithBaseURL();
        assertEquals("http://localhost/", page.baseUrl);
        assertTrue(page.data.contains("<body style=\"background-color:transparent;\">"));
        assertTrue(page.data.contains("快走是一种简单的运动"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, reader.pinLunListView.getVisibility());

        // Comments appear only at a step later than the body.
        Thread.sleep(1500);
        idle();
        assertEquals(View.VISIBLE, reader.pinLunListView.getVisibility());
        assertEquals(5, reader.pinLunListView.getAdapter().getCount());
        View cell = reader.pinLunListView.getAdapter().getView(1, null, reader.pinLunListView);
        // Rows are numbered from position plus one, and each phone model is shown between double
        // asterisks.
        assertEquals("2楼", ((TextView) cell.findViewById(R.id.louceng)).getText().toString());
        assertTrue(((TextView) cell.findViewById(R.id.pingluncontent)).getText().length() > 0);
        assertTrue(((TextView) cell.findViewById(R.id.shouji_model)).getText().toString().matches("\\*\\*.+\\*\\*"));
    }

    @Test
    public void readerCollectsPostsCommentsAndCloses() {
        ReadActivity reader = openReader();
        Article article = application.getArticle();
        reader.collectImageView.performClick();
        assertEquals(1, article.getBoxState());
        // A second click clears the collected state, so it toggles between 0 and 1.
        reader.collectImageView.performClick();
        assertEquals(0, article.getBoxState());

        reader.faBiaoPingLun.performClick();
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        // Blank text counts as empty, and a rejected post leaves the count at 5.
        reader.inputPingLun.setText(" ");
        reader.faBiaoPingLun.performClick();
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("5", article.getCn());

        reader.inputPingLun.setText("学到了");
        reader.faBiaoPingLun.performClick();
        assertEquals("评论已发表", ShadowToast.getTextOfLatestToast());
        // A post raises the count and appends a row whose model is this device's Build.MODEL, then
        // clears the input.
        assertEquals("6", article.getCn());
        assertEquals(6, reader.pinLunListView.getAdapter().getCount());
        View cell = reader.pinLunListView.getAdapter().getView(5, null, reader.pinLunListView);
        assertEquals("6楼", ((TextView) cell.findViewById(R.id.louceng)).getText().toString());
        assertEquals("学到了", ((TextView) cell.findViewById(R.id.pingluncontent)).getText().toString());
        assertEquals("**" + android.os.Build.MODEL + "**", ((TextView) cell.findViewById(R.id.shouji_model)).getText().toString());
        assertEquals("", reader.inputPingLun.getText().toString());

        reader.findViewById(R.id.back_).performClick();
        assertTrue(reader.isFinishing());
    }

    @Test
    public void adPanelShowsASavedListWithEntriesAndHidesOtherwise() {
        DownLoadAdJsong parser = new DownLoadAdJsong(application);
        // Non-JSON answers, such as an HTML page, give null just as no answer does.
        assertNull(parser.getScreenAd(application, null));
        assertNull(parser.getScreenAd(application, "<html>busy</html>"));
        List<ScreenAd> ads = parser.getScreenAd(application,
                "[{\"name\":\"天气通\",\"text\":\"每天看天气\",\"icon\":\"http://localhost/i.png\"}]");
        String file = SaveUtil.getAbObjectFileName(application, "article_ad_list.dat");

        // Each openReader builds a new reader, which reads the saved ad file when it is created;
        // both no file and an empty list hide the panel.
        assertEquals(View.GONE, openReader().articleAdLayout.getVisibility());
        FileUtil.saveObjectToFile(new ArrayList<>(), file);
        assertEquals(View.GONE, openReader().articleAdLayout.getVisibility());
        FileUtil.saveObjectToFile(ads, file);
        ReadActivity reader = openReader();
        // Only a non-empty saved list shows the panel, with one row per ad.
        assertEquals(View.VISIBLE, reader.articleAdLayout.getVisibility());
        assertEquals(1, reader.appCommedListView.getAdapter().getCount());
        View row = reader.appCommedListView.getAdapter().getView(0, null, reader.appCommedListView);
        assertEquals("天气通", ((TextView) row.findViewById(R.id.yingyongName)).getText().toString());
    }
}
