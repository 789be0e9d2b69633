/*
 * Robolectric tests for ActionClickListener with kinds 2, 3 and 4 wrapping the clear-text,
 * icon-action and password-toggle delegates.
 */
package app.callbacks;

import static org.junit.Assert.*;

import android.app.Application;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import textfield.ClearTextDelegate;
import textfield.IconActionDelegate;
import textfield.PasswordToggleDelegate;

@RunWith(RobolectricTestRunner.class)
public class ActionClickListenerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final EditText edit = new EditText(app);
    /**
     * These fields are rebuilt for each test, so text and icon state never carry over between
     * tests.
     */
    private final View icon = new View(app);

    @Test
    public void clearEmptiesTheField() {
        edit.setText("abc");
        // Clearing empties the text and hides the icon; a delegate with no EditText must still
        // handle a click without throwing.
        new ActionClickListener(2, new ClearTextDelegate(edit, icon)).onClick(icon);
        assertEquals("", edit.getText().toString());
        assertEquals(View.GONE, icon.getVisibility());
        new ActionClickListener(2, new ClearTextDelegate(null, icon)).onClick(icon);
    }

    @Test
    public void iconActionRuns() {
        AtomicInteger runs = new AtomicInteger();
        // The delegate's Runnable must run exactly once per click.
        new ActionClickListener(3, new IconActionDelegate(runs::incrementAndGet)).onClick(icon);
        assertEquals(1, runs.get());
    }

    @Test
    public void passwordToggleSwitchesAndKeepsTheCursor() {
        edit.setText("secret");
        edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        edit.setSelection(3);
        ActionClickListener toggle = new ActionClickListener(4, new PasswordToggleDelegate(edit, icon));
        // The first click removes the password mask and activates the icon, and the second
        // restores both; the cursor stays at offset 3 each time.
        toggle.onClick(icon);
        assertNull(edit.getTransformationMethod());
        assertTrue(icon.isActivated());
        assertEquals(3, edit.getSelectionEnd());
        toggle.onClick(icon);
        assertTrue(edit.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertFalse(icon.isActivated());
        assertEquals(3, edit.getSelectionEnd());
    }
}
