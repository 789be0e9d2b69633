package app.callbacks;

import androidx.annotation.DrawableRes;

public final class CardItem {
    public final int imageResId;
    public final String title;
    public final String subtitle;

    /**
     * Argument order is title, drawable, subtitle. Title and subtitle fill the card's two text
     * views.
     */
    public CardItem(String text, @DrawableRes int imageResId, String text2) {
        this.imageResId = imageResId;
        this.title = text;
        this.subtitle = text2;
    }
}
