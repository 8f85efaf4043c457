/*
 * Carries one article of the catalogue. It holds fixed data read from cata.json (title, links,
 * file names, counts) and the reader's own state (collected, read, comments). That state is
 * changed in place and saved along with the owning Catagory. The date and the counts are kept as
 * text, so any arithmetic on them has to parse and re-format them.
 */
package mother.ommmn.bdbbbc20001.beecoolmart.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 文章: one entry of a category in cata.json. Saved with the catalogue, so it is Serializable.
 */
public class Article implements Serializable {
	/**
	 * Must stay the same while saved catalogues exist; Java serialization refuses to read back
	 * objects written under a different value.
	 */
	private static final long serialVersionUID = 1L;

	private int id;
	/**
	 * No setter in this class; its value comes from however the object is filled.
	 */
	private int catagoryId;
	private String title;
	private String introduce;
	private String articleUrl;
	private String srcUrl;
	private String imgUrl;
	private String htmlFileName;
	private String iconFileName;
	private String articleIconName;
	/** 日期 */
	private String cd;
	/** 评论数 */
	private String cn;
	/** 浏览数 */
	private String vn;
	/** 收藏状态: 1 collected */
	private int boxState;
	/** 已读状态: 1 read */
	private int readState;
	/** 评论, each "text#model" */
	private ArrayList<String> pinLunList;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getCatagoryId() {
		return catagoryId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getIntroduce() {
		return introduce;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public String getArticleUrl() {
		return articleUrl;
	}

	public String getSrcUrl() {
		return srcUrl;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getHtmlFileName() {
		return htmlFileName;
	}

	public void setHtmlFileName(String htmlFileName) {
		this.htmlFileName = htmlFileName;
	}

	public String getIconFileName() {
		return iconFileName;
	}

	public void setIconFileName(String iconFileName) {
		this.iconFileName = iconFileName;
	}

	public String getArticleIconName() {
		return articleIconName;
	}

	public void setArticleIconName(String articleIconName) {
		this.articleIconName = articleIconName;
	}

	public String getCd() {
		return cd;
	}

	public void setCd(String cd) {
		this.cd = cd;
	}

	public String getCn() {
		return cn;
	}

	public void setCn(String cn) {
		this.cn = cn;
	}

	public String getVn() {
		return vn;
	}

	public void setVn(String vn) {
		this.vn = vn;
	}

	public int getBoxState() {
		return boxState;
	}

	public void setBoxState(int boxState) {
		this.boxState = boxState;
	}

	public int getReadState() {
		return readState;
	}

	public void setReadState(int readState) {
		this.readState = readState;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes the caller makes change this article;
	 * null unless something has filled it.
	 */
	public ArrayList<String> getPinLunList() {
		return pinLunList;
	}

	public void setPinLunList(ArrayList<String> pinLunList) {
		this.pinLunList = pinLunList;
	}
}
