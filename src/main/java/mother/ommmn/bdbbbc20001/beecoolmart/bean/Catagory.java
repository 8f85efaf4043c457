/*
 * Holds one category of the catalogue and the list of its articles; the whole list of categories
 * is what is written to disk and read back.
 */
package mother.ommmn.bdbbbc20001.beecoolmart.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 分类: one entry of "cl" in cata.json with its articles. Saved with FileUtil, so it is
 * Serializable.
 */
public class Catagory implements Serializable {
	private static final long serialVersionUID = 1L;

	private int id;
	private String name;
	private String iconUrl;
	private String iconFileName;
	private int orderNo;
	/**
	 * Only a getter; it is a separate count, and nothing in this class keeps it equal to
	 * articles.size().
	 */
	private int articleNum;
	private int status;
	/**
	 * Whatever list is passed to setArticles is stored as is, so the caller and this category
	 * share it.
	 */
	private List<Article> articles;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getIconFileName() {
		return iconFileName;
	}

	public void setIconFileName(String iconFileName) {
		this.iconFileName = iconFileName;
	}

	public int getOrderNo() {
		return orderNo;
	}

	public int getArticleNum() {
		return articleNum;
	}

	public int getStatus() {
		return status;
	}

	public List<Article> getArticles() {
		return articles;
	}

	public void setArticles(List<Article> articles) {
		this.articles = articles;
	}
}
