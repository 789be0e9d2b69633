// Stand-in for the cloud storage SDK's storage object: a bucket served from a local folder.
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;

public final class b_2 {
    private final Uri bucket;

    private b_2(Uri bucket) {
        this.bucket = bucket;
    }

    public static b_2 c(i7.g_2 app, Uri bucket) {
        return new b_2(bucket);
    }

    /** The bucket's root. */
    public g_2 d() {
        if (bucket == null) throw new IllegalStateException("No storage bucket is set");
        return new g_2(new File(bucket.getSchemeSpecificPart().substring(2)));
    }
}
