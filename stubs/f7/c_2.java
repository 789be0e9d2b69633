// Stand-in for the cloud storage SDK's address parser.
package f7;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class c_2 {
    /** Parses "gs://" + bucket into a Uri whose scheme-specific part gives the bucket back as is. */
    public static Uri K(String address) throws UnsupportedEncodingException {
        String bucket = address.substring("gs://".length());
        return Uri.parse("gs://" + URLEncoder.encode(bucket, "UTF-8").replace("+", "%20"));
    }
}
