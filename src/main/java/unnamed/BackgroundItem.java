/*
 * Wraps one drawable resource id shown as a row in BackgroundAdapter.
 */
package unnamed;

public class BackgroundItem {

    int resId;

    public BackgroundItem(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
