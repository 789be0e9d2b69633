// Stand-in for the cloud storage SDK's address parser.
package com.google.firebase.storage.internal;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class Util {
    /** Parses "gs://" + bucket into a Uri whose scheme-specific part gives the bucket back as is. */
    public static Uri normalize(String address) throws UnsupportedEncodingException {
        String bucket = address.substring("gs://".length());
        return Uri.parse("gs://" + URLEncoder.encode(bucket, "UTF-8").replace("+", "%20"));
    }
}
