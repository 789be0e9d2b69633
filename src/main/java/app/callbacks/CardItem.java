/*
 * Immutable data for one menu card: a drawable resource ID plus title and subtitle strings.
 */
package app.callbacks;

import androidx.annotation.DrawableRes;

public final class CardItem {
    public final int imageResId;
    public final String title;
    public final String subtitle;

    /**
     * Parameter order differs from field order: the title comes first, then the image, then the
     * subtitle.
     */
    public CardItem(String title, @DrawableRes int imageResId, String subtitle) {
        this.imageResId = imageResId;
        this.title = title;
        this.subtitle = subtitle;
    }
}
