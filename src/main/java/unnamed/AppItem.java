/*
 * Plain holder for one promoted app's name, link and icon link, filled by SplashLoader.parseApps
 * through its setters.
 */
package unnamed;

public class AppItem {
    private String name;
    private String link;
    private String iconLink;


    /**
     * Every field stays null until its setter runs.
     */
    public AppItem() {

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getIconLink() {
        return iconLink;
    }

    public void setIconLink(String iconLink) {
        this.iconLink = iconLink;
    }
}
