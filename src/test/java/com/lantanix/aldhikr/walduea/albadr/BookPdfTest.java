/*
 * Drives Book_Pdf over a seven-page document whose outline has three levels. PdfView pages are
 * zero-based, while the number the user types is one-based, so typing 3 lands on index 2. The
 * current page is saved in the Book_Pdf preferences and used on the next open. The outline is
 * flattened into the chapter spinner, and the banner is placed once after layout. open builds the
 * activity and runs posted tasks so loading has finished before any assertion.
 */
package com.lantanix.aldhikr.walduea.albadr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.view.menu.MenuItemImpl;

import com.shockwave.pdfium.PdfDocument.Bookmark;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookPdfTest {
    private static Book_Pdf open() {
        Book_Pdf a = Robolectric.buildActivity(Book_Pdf.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void opensAtSavedPageAndPlacesBannerOnceAfterLayout() {
        // The retrievedPage key holds the page to reopen at, and commit writes it before the
        // activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("Book_Pdf", 0).edit().putInt("retrievedPage", 3).commit();
        ActivityController<Book_Pdf> c = Robolectric.buildActivity(Book_Pdf.class).create();
        Book_Pdf a = c.get();
        // The saved page is applied during create, before the activity is started.
        assertEquals(3, a.pdfView.getCurrentPage());
        assertEquals(7, a.pdfView.getPageCount());
        // No banner is placed until the activity is visible and laid out.
        assertEquals(0, a.adViewContainer.getChildCount());
        c.start().postCreate(null).resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        View banner = a.bannerAdView;
        assertSame(banner, a.adViewContainer.getChildAt(0));
        // An extra global layout pass must not add or replace the banner.
        a.adViewContainer.getViewTreeObserver().dispatchOnGlobalLayout();
        assertSame(banner, a.bannerAdView);
        assertEquals(1, a.adViewContainer.getChildCount());
    }

    @Test
    public void chapterListFillsOnLoadJumpsOnChoiceAndErrorOnlyLogs() {
        Book_Pdf a = open();
        Adapter list = a.pageSpinner.getAdapter();
        List<Object> titles = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) titles.add(list.getItem(i));
        // Titles are listed depth-first, each child after its parent, seven in all.
        assertEquals(Arrays.asList("Chapter 1", "Section 1.1", "Section 1.2", "Chapter 2", "Section 2.1", "Part 2.1.1", "Chapter 3"), titles);
        a.pageSpinner.setSelection(titles.indexOf("Part 2.1.1"));
        shadowOf(Looper.getMainLooper()).idle();
        // Part 2.1.1 maps to page index 5.
        assertEquals(5, a.pdfView.getCurrentPage());

        // A load error only logs its message under the MainActivity tag, and the list built
        // earlier is kept.
        a.onError(new IOException("broken"));
        assertEquals(7, a.bookmarkTitles.size());
        assertEquals(7, a.pageSpinner.getAdapter().getCount());
        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream().anyMatch(l -> l.msg.contains("broken")));
    }

    @Test
    public void bookmarksSkipUntitledAndPagelessEntriesButKeepTheirChildren() {
        // collectBookmarks is called on an activity that was never started, so only its list
        // fields are involved.
        Book_Pdf a = new Book_Pdf();
        ArrayList<Bookmark> toc = new ArrayList<>(Arrays.asList(
                new Bookmark(null, 1, new ArrayList<>(Arrays.asList(new Bookmark("A", 2, new ArrayList<>())))),
                new Bookmark("B", -1, new ArrayList<>(Arrays.asList(new Bookmark("C", 4, new ArrayList<>())))),
                new Bookmark("D", 6, new ArrayList<>())));
        a.collectBookmarks(toc);
        assertEquals(Arrays.asList("A", "C", "D"), a.bookmarkTitles);
        // Page numbers are kept as strings, in the same order as the titles.
        assertEquals(Arrays.asList("2", "4", "6"), a.pageNumbers);
        assertEquals(4, a.titleToPage.get("C"));
        assertEquals(3, a.titleToPage.size());
    }

    private static AlertDialog goTo(Book_Pdf a, String text, int button) {
        // Resetting first makes the latest toast null when this attempt shows none.
        ShadowToast.reset();
        a.goToPageButton.performClick();
        // The dialog's view is its input field, and the text typed there is used when the button
        // is pressed.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText(text);
        d.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }

    @Test
    public void goToPageChecksTheNumber() {
        Book_Pdf a = open();
        goTo(a, "3", AlertDialog.BUTTON_POSITIVE);
        // Typing 3 gives index 2, and a valid number shows no toast.
        assertEquals(2, a.pdfView.getCurrentPage());
        assertNull(ShadowToast.getTextOfLatestToast());
        // 0 and 8 fall outside pages 1 to 7 and get one message; empty or non-numeric input gets
        // the other.
        for (String bad : new String[] {"0", "8"}) {
            goTo(a, bad, AlertDialog.BUTTON_POSITIVE);
            assertEquals("الصفحة غير موجودة", ShadowToast.getTextOfLatestToast());
        }
        for (String bad : new String[] {"", "x"}) {
            goTo(a, bad, AlertDialog.BUTTON_POSITIVE);
            assertEquals("أدخل أرقام صحيحة", ShadowToast.getTextOfLatestToast());
        }
        // No rejected input moves the page.
        assertEquals(2, a.pdfView.getCurrentPage());
        // The negative button closes the dialog without jumping.
        assertFalse(goTo(a, "5", AlertDialog.BUTTON_NEGATIVE).isShowing());
        assertEquals(2, a.pdfView.getCurrentPage());
    }

    @Test
    public void nextAndPreviousMoveOnePageAndTheBookReopensThere() {
        ActivityController<Book_Pdf> c = Robolectric.buildActivity(Book_Pdf.class).setup();
        Book_Pdf a = c.get();
        a.findViewById(R.id.nextBtn).performClick();
        a.findViewById(R.id.nextBtn).performClick();
        // Each click moves one page, so two clicks from index 0 reach 2, and one click back
        // reaches 1.
        assertEquals(2, a.pdfView.getCurrentPage());
        a.findViewById(R.id.prevBtn).performClick();
        assertEquals(1, a.pdfView.getCurrentPage());
        // Ending the activity saves page 1, so a fresh open starts there.
        c.pause().stop().destroy();
        assertEquals(1, open().pdfView.getCurrentPage());
    }

    @Test
    public void showHideItemTogglesChapterList() {
        Book_Pdf a = open();
        // The item is clicked through its toolbar view so the activity's menu handling runs.
        ActionMenuItemView button = a.findViewById(R.id.show_hide_menu);
        MenuItemImpl item = button.getItemData();
        button.performClick();
        assertEquals(View.GONE, a.pageSpinner.getVisibility());
        // A hidden spinner shows ic_menu_down on the item; when the spinner is shown again, the
        // item shows ic_menu_up.
        assertEquals(R.drawable.ic_menu_down, shadowOf(item.getIcon()).getCreatedFromResId());
        button.performClick();
        assertEquals(View.VISIBLE, a.pageSpinner.getVisibility());
        assertEquals(R.drawable.ic_menu_up, shadowOf(item.getIcon()).getCreatedFromResId());
    }

    @Test
    public void menuItemsOpenServicesAboutRateAndShare() {
        Book_Pdf a = open();
        String url = a.getString(R.string.share_url);
        shadowOf(a).clickMenuItem(R.id.nav_ors);
        assertEquals(Our_Services_ADS.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        shadowOf(a).clickMenuItem(R.id.nav_about);
        assertEquals(AboutActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        shadowOf(a).clickMenuItem(R.id.nav_rate_us);
        Intent rate = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(url, rate.getDataString());
        shadowOf(a).clickMenuItem(R.id.nav_share);
        // The share intent is wrapped in a chooser, so the SEND intent is read from the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(url, share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
