/*
 * Holds one audio entry for the list: its file name and content Uri, which can be replaced later,
 * and a fixed flag marking the entry as new.
 */
package app.callbacks;

import android.net.Uri;

public final class AudioItem {
    public String fileName;
    public Uri uri;
    public final boolean isNew;

    public AudioItem(String fileName, Uri uri, boolean isNew) {
        this.fileName = fileName;
        this.uri = uri;
        this.isNew = isNew;
    }
}
