/*
 * Application subclass that holds app-wide state shared by the screens and sets up image loading
 * when the process starts. Plain fields such as the current article, ad id and the name and text
 * values live only in memory. The category list and three article lists are also written to files
 * through FileUtil under names built by SaveUtil. Categories are read from disk once and then kept
 * in memory, while the three article lists are reread from their file on every get. onCreate must
 * set cacheDir before initImageLoader runs, because the disc cache built there writes into that
 * directory.
 */
package mother.ommmn.bdbbbc20001.beecoolmart;

import android.app.Application;
import android.content.Context;
import android.framework.util.FileUtil;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mother.ommmn.bdbbbc20001.beecoolmart.bean.ApkConfig;
import mother.ommmn.bdbbbc20001.beecoolmart.bean.Article;
import mother.ommmn.bdbbbc20001.beecoolmart.bean.Catagory;
import mother.ommmn.bdbbbc20001.beecoolmart.bean.SaveUtil;

public class BaikeApplicaiton extends Application {
    private List<Catagory> catagoryList;
    private Article article;
    private int adId;
    private String nameBig;
    private String introDuce;
    private String inAWord;
    /**
     * 图片加载器配置
     */
    DisplayImageOptions options;
    // 缓存目录
    File cacheDir;
    /**
     * 下载缓存
     */
    public static final String cacheDirName = "baike/catch";
    public static final List<String> appRecever = new ArrayList<>();


    public BaikeApplicaiton() {
    }

    public String getNameBig() {
        return nameBig;
    }

    public void setNameBig(String nameBig) {
        this.nameBig = nameBig;
    }

    public String getIntroDuce() {
        return introDuce;
    }

    public void setIntroDuce(String introDuce) {
        this.introDuce = introDuce;
    }


    public List<Catagory> getCatagoryList() {
        // Categories are loaded lazily, only while the field is null. After a load or a set with a
        // non-null list, later calls return the in-memory list without touching the file. If the
        // load gives null, the next call tries the file again.
        if (catagoryList == null) {
            // The file name is keyed on the package name, the same key the setter uses, so a saved
            // list is read back from the same file.
            String abCatagoryListFileName = SaveUtil.getAbObjectFileName(this, ApkConfig.getPackageName(getApplicationContext()));
            catagoryList = (List<Catagory>) FileUtil.loadFileToObject(abCatagoryListFileName);
        }
        return catagoryList;
    }

    public void setCatagoryList(List<Catagory> catagoryList) {
        this.catagoryList = catagoryList;
        // A null list is not written. Setting null only clears memory, so the next getCatagoryList
        // reloads the last list saved to the file.
        if (catagoryList != null) {
            String abCatagoryListFileName = SaveUtil.getAbObjectFileName(this, ApkConfig.getPackageName(getApplicationContext()));
            FileUtil.saveObjectToFile(catagoryList, abCatagoryListFileName);
        }
    }

    private List<Article> alreadyReadArticles;

    public List<Article> getAlreadyReadArticles() {
        // The file is read again on every call, so the field only mirrors the latest read or write
        // and is never returned from memory here.
        String readName = SaveUtil.getAbObjectFileName(this, "alreadylist.dat");
        alreadyReadArticles = (List<Article>) FileUtil.loadFileToObject(readName);
        return alreadyReadArticles;
    }

    public void setAlreadyReadArticles(List<Article> alreadyReadArticles) {
        this.alreadyReadArticles = alreadyReadArticles;
        // As with categories, null skips the save, so the file keeps the previous list and the
        // next getter returns it again.
        if (alreadyReadArticles != null) {
            String readName = SaveUtil.getAbObjectFileName(this, "alreadylist.dat");
            FileUtil.saveObjectToFile(alreadyReadArticles, readName);
        }
    }

    private String articlePackageName;

    public Article getArticle() {
        return article;
    }

    public void setArticle(Article article) {
        this.article = article;
    }

    private List<Article> collectArticles;

    public List<Article> getCollectArticles() {
        // Reread on each call from its own file, separate from the read-history and full-list
        // files.
        String colleName = SaveUtil.getAbObjectFileName(this, "collectlist.dat");
        collectArticles = (List<Article>) FileUtil.loadFileToObject(colleName);
        return collectArticles;
    }

    public void setCollectArticles(List<Article> collectArticles) {
        this.collectArticles = collectArticles;
        if (collectArticles != null) {
            String colleName = SaveUtil.getAbObjectFileName(this, "collectlist.dat");
            FileUtil.saveObjectToFile(collectArticles, colleName);
        }
    }

    private List<Article> quanbuArticles;

    public List<Article> getQuanbuArticles() {
        // Same pattern as the other article lists: each get deserializes the whole file again.
        String quanbuName = SaveUtil.getAbObjectFileName(this, "quanbulist.dat");
        quanbuArticles = (List<Article>) FileUtil.loadFileToObject(quanbuName);
        return quanbuArticles;
    }

    public void setQuanbuArticles(List<Article> quanbuArticles) {
        this.quanbuArticles = quanbuArticles;
        if (quanbuArticles != null) {
            String quanbuName = SaveUtil.getAbObjectFileName(this, "quanbulist.dat");
            FileUtil.saveObjectToFile(quanbuArticles, quanbuName);
        }
    }

    public String getInAWord() {
        return inAWord;
    }

    public void setInAWord(String inAWord) {
        this.inAWord = inAWord;
    }

    public void onCreate() {
        super.onCreate();
        //缓存目录
        cacheDir = StorageUtils.getOwnCacheDirectory(getApplicationContext(), cacheDirName);
        /**
         * 图片加载配置
         */
        setImageOptions();
        initImageLoader(getApplicationContext());
    }

    public void initImageLoader(Context context) {
        /**
         * 图片加载配置
         */
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisc(true).build();
        // NORM_PRIORITY - 2 gives thread priority 3. LIFO loads the newest request first. Decoded
        // images are capped at 800x480, the memory cache at 2 MB, and the disc cache at 50 MB or
        // 1000 files.
        @SuppressWarnings("deprecation")
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .defaultDisplayImageOptions(options)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .discCache(new UnlimitedDiscCache(cacheDir))//自定义缓存路径
                .threadPoolSize(3)//线程池
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .writeDebugLogs()
                .memoryCacheExtraOptions(800, 480)
                .discCacheExtraOptions(800, 480, Bitmap.CompressFormat.PNG, 70, null)
                .memoryCache(new WeakMemoryCache())
                .memoryCacheSize(2 * 1024 * 1024)//内存缓存大小 2M
                .discCacheSize(50 * 1024 * 1024)
                .discCacheFileCount(1000)
                .defaultDisplayImageOptions(options)
                .build();
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);
    }

    public DisplayImageOptions setImageOptions() {

        // ARGB_4444 takes 2 bytes per pixel instead of the 4 of ARGB_8888. IN_SAMPLE_INT shrinks
        // large images by a whole-number factor when decoding.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_launcher)
                .cacheInMemory(false) // 是否缓存至内存
                .cacheOnDisc(true) // 是否缓存至sd卡
                .bitmapConfig(Bitmap.Config.ARGB_4444)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
        return options;
    }

    /**
     * 获取当前应用的图片加载器配置
     *
     * @return
     */
    public DisplayImageOptions getImageOptions() {
        // Null until onCreate has run setImageOptions.
        return options;
    }

    public int getAdId() {
        return adId;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public String getArticlePackageName() {
        return articlePackageName;
    }

    public void setArticlePackageName(String articlePackageName) {
        this.articlePackageName = articlePackageName;
    }
}
