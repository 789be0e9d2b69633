/*
 * Guards for string arguments.
 */
package app.checks;

import android.text.TextUtils;

/**
 * Argument checks that throw IllegalArgumentException.
 */
public final class Arguments {
    public static String requireNotEmpty(String value) {
        // Null and zero-length strings fail; a string made only of spaces passes.
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
