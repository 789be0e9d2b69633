/*
 * Checks where LineHeightTextView takes its line height from. A lineHeight attribute on the view
 * wins over one in its text appearance, and a text appearance applied later with setTextAppearance
 * also sets it. The test style is expected to yield 200 px.
 */
package app.widget;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.lantanix.aldhikr.walduea.albadr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LineHeightTextViewTest {
    /**
     * Wrapping the application in the app theme lets the style references in the attribute sets
     * resolve.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void lineHeightComesFromTheViewElseItsTextAppearance() {
        LineHeightTextView fromAppearance = new LineHeightTextView(context, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textAppearance, "@style/TestStyleWithLineHeight").build());
        assertEquals(200, fromAppearance.getLineHeight());

        LineHeightTextView fromView = new LineHeightTextView(context, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textAppearance, "@style/TestStyleWithLineHeight")
                .addAttribute(android.R.attr.lineHeight, "50px").build());
        // Both attributes are set here, and the view's own 50px overrides the appearance's 200.
        assertEquals(50, fromView.getLineHeight());

        LineHeightTextView plain = new LineHeightTextView(context, null);
        // No attribute set is given, so the line height can only come from this call.
        plain.setTextAppearance(context, R.style.TestStyleWithLineHeight);
        assertEquals(200, plain.getLineHeight());
    }
}
