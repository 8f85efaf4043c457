package mother.ommmn.bdbbbc20001.beecoolmart;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
