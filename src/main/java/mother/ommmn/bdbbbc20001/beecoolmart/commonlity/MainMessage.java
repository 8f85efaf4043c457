package mother.ommmn.bdbbbc20001.beecoolmart.commonlity;

/**
 * Posted on EventBus: 1 side menu, 2/3/4 skins, 5 精选, 6 全部.
 */
public class MainMessage {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
