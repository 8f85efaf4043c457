/*
 * Robolectric tests that drive the About and Feedback screens by clicks and check the texts and
 * toasts they show, check that the container window has no title bar, and exercise LoadDataUtil's
 * reading of catalogue JSON. The last test saves a catalogue through the application and reads it
 * back through a second application object on the same base context. Every test uses the one
 * application held in the field below, so preferences and saved files written in a test are seen
 * by whatever that test builds next.
 */
package mother.ommmn.bdbbbc20001.beecoolmart;

import android.content.Context;
import android.content.SharedPreferences;
import android.framework.util.FileUtil;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import mother.ommmn.bdbbbc20001.beecoolmart.bean.Article;
import mother.ommmn.bdbbbc20001.beecoolmart.bean.Catagory;
import mother.ommmn.bdbbbc20001.beecoolmart.bean.LoadDataUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** About, Feedback, the container and the catalogue rules the start rests on. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The application Robolectric created, cast so that its catalogue accessors can be called
     * directly.
     */
    private final BaikeApplicaiton application = (BaikeApplicaiton) RuntimeEnvironment.getApplication();

    /**
     * Throws if the id is absent or its view is not a TextView.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutShowsNameVersionTheCutOneLineTextAndIntro() {
        Robolectric.buildActivity(MainActivity.class).setup();
        GuanYuActivity about = Robolectric.buildActivity(GuanYuActivity.class).setup().get();
        assertEquals("生活小百科", text(about, R.id.guanyuname));
        assertEquals("版本号:1.0.1", text(about, R.id.guanyuversion));
        // With no "inaword" preference set, this default one-line text is shown after the fixed
        // prefix.
        assertEquals("一句话描述：每天读一篇短文，了解一点生活里的小知识，轻松又实用", text(about, R.id.guanyuaword));
        assertTrue(text(about, R.id.guanyuintroduce).startsWith("    生活小百科收集了"));
        about.findViewById(R.id.im_black).performClick();
        assertTrue(about.isFinishing());

        // Writing "inaword" before building About again changes the line: a 25-character value is
        // shown whole after the same prefix.
        SharedPreferences json = application.getSharedPreferences("json", Context.MODE_PRIVATE);
        json.edit().putString("inaword", "一二三四五六七八九十一二三四五六七八九十一二三四五").commit();
        about = Robolectric.buildActivity(GuanYuActivity.class).setup().get();
        assertEquals("一句话描述：一二三四五六七八九十一二三四五六七八九十一二三四五", text(about, R.id.guanyuaword));
    }

    @Test
    public void feedbackRefusesEmptyTextAndClosesAfterText() {
        FanKuiActivity feedback = Robolectric.buildActivity(FanKuiActivity.class).setup().get();
        // An empty submit only toasts and leaves the screen open; a submit with text toasts thanks
        // and finishes it.
        feedback.findViewById(R.id.tv_tijiao).performClick();
        assertEquals("请输入意见", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.editText1)).setText("希望多一些文章");
        feedback.findViewById(R.id.tv_tijiao).performClick();
        assertEquals("意见已提交,谢谢参与！", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void containerOpensWithoutTitleBar() {
        ContainerActivity container = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        assertTrue(container.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
    }

    @Test
    public void catalogueRulesOfLoadDataUtil() throws Exception {
        LoadDataUtil loader = new LoadDataUtil(application);
        // JSON with no "cl" array yields null rather than an empty list.
        assertNull(loader.loadCatagoryFromJson("{\"name\":\"x\"}"));
        // A count "cn" of "many" is not a number: the category is still returned with its name,
        // but its article list stays null.
        List<Catagory> badCount = loader.loadCatagoryFromJson("{\"cl\":[{\"id\":1,\"na\":\"a\",\"al\":[{\"ai\":1,"
                + "\"ti\":\"t\",\"in\":\"i\",\"cd\":\"2014-01-01\",\"cn\":\"many\",\"vn\":\"1\",\"af\":\"a.html\"}]}]}");
        assertEquals("a", badCount.get(0).getName());
        assertNull(badCount.get(0).getArticles());

        List<Catagory> shipped = loader.loadCatagoryFromJson(FileUtil.readAssetsFileToString(application, "cata.json"));
        // The third article of the first shipped category gets five comments, all different, and
        // an icon name from a1.jpg to a299.jpg.
        Article walking = shipped.get(0).getArticles().get(2);
        assertEquals(5, walking.getPinLunList().size());
        assertEquals(5, walking.getPinLunList().stream().distinct().count());
        assertTrue(walking.getArticleIconName().matches("a([1-9]|[1-9][0-9]|[12][0-9][0-9])\\.jpg"));

        // More articles than distinct icon draws, and more comments in one category than res/raw/pl holds.
        StringBuilder many = new StringBuilder("{\"cl\":[{\"id\":1,\"na\":\"a\",\"al\":[");
        for (int i = 0; i < 300; i++) {
            many.append("{\"ai\":").append(i).append(",\"ti\":\"t\",\"in\":\"i\",\"cd\":\"2014-01-01\",\"cn\":\"0\",\"vn\":\"1\",\"af\":\"a.html\"},");
        }
        many.append("{\"ai\":999,\"ti\":\"t\",\"in\":\"i\",\"cd\":\"2014-01-01\",\"cn\":\"400\",\"vn\":\"1\",\"af\":\"a.html\"}]}]}");
        // Loading runs on a daemon thread behind a 30-second get, so a load that never ends fails
        // the test instead of hanging it, and the thread cannot keep the JVM alive.
        FutureTask<List<Catagory>> load = new FutureTask<>(() -> new LoadDataUtil(application).loadCatagoryFromJson(many.toString()));
        Thread loading = new Thread(load);
        loading.setDaemon(true);
        loading.start();
        List<Article> loaded = load.get(30, TimeUnit.SECONDS).get(0).getArticles();
        assertEquals(301, loaded.size());
        // The 301 articles share names among 298 distinct icons, so some icon names repeat.
        assertEquals(298, loaded.stream().map(Article::getArticleIconName).distinct().count());
        // Asking for 400 comments gives 400 entries with only 360 distinct texts, so texts repeat
        // once the raw list runs out.
        assertEquals(400, loaded.get(300).getPinLunList().size());
        assertEquals(360, loaded.get(300).getPinLunList().stream().distinct().count());
    }

    @Test
    public void savedCatalogueIsReadBackByANewApplication() {
        List<Catagory> catalogue = new LoadDataUtil(application).loadCatagoryFromJson(
                FileUtil.readAssetsFileToString(application, "cata.json"));
        catalogue.get(1).getArticles().get(0).setBoxState(1);
        application.setCatagoryList(catalogue);
        // The anonymous subclass calls the protected attachBaseContext in its initializer, so the
        // new application reads from the same files as the first.
        BaikeApplicaiton next = new BaikeApplicaiton() {
            {
                attachBaseContext(application.getBaseContext());
            }
        };
        List<Catagory> readBack = next.getCatagoryList();
        assertEquals(2, readBack.size());
        // The collect state set before saving survives the read-back, along with the title.
        assertEquals(1, readBack.get(1).getArticles().get(0).getBoxState());
        assertEquals("天空为什么是蓝色的", readBack.get(1).getArticles().get(0).getTitle());
    }
}
