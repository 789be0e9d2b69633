/*
 * Shows a PDF book bundled as an asset and reopens it at the page saved in this activity's
 * preferences, with a chapter spinner, page-jump, previous and next controls, and an adaptive
 * banner ad. onCreate configures and starts the viewer, which later calls loadComplete. That
 * method walks the document's bookmark tree into bookmarkTitles, pageNumbers and titleToPage, and
 * the spinner's listener then reads titleToPage to jump. The lifecycle methods write the page and
 * totalPages back under the same keys onCreate reads, and pause, resume or destroy the banner only
 * when one exists.
 */
package com.lantanix.aldhikr.walduea.albadr;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.PDFView.Configurator;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.source.AssetSource;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.shockwave.pdfium.PdfDocument.Bookmark;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import app.callbacks.AdLayoutListener;
import app.callbacks.DismissDialogListener;
import app.callbacks.GoToPageListener;
import app.callbacks.NoOpCallback;
import app.callbacks.PageNavListener;

public class Book_Pdf extends AppCompatActivity implements OnLoadCompleteListener, OnErrorListener {

    public Spinner pageSpinner;
    public static final int prefMode = Context.MODE_PRIVATE;

    public PDFView pdfView;
    /**
     * Filled by collectBookmarks in tree order and used directly as the spinner adapter's data, so
     * spinner position i shows bookmarkTitles[i].
     */
    public final ArrayList bookmarkTitles = new ArrayList<>();
    /**
     * Zero-based page indices stored as strings, one for each entry in bookmarkTitles and in the
     * same order.
     */
    public final ArrayList pageNumbers = new ArrayList<>();
    /**
     * Maps each chapter title to its zero-based page; with duplicate titles the later bookmark's
     * page wins, so both spinner entries jump to that page.
     */
    public final HashMap titleToPage = new HashMap<>();
    /**
     * Starts true; only onOptionsItemSelected flips it, always together with the spinner's
     * visibility and the menu icon.
     */
    public boolean spinnerVisible = true;

    public Integer savedPage;
    public TextView goToPageButton;

    public AdView bannerAdView;
    public FrameLayout adViewContainer;
    /**
     * Guards MobileAds.initialize so that it runs at most once per activity instance.
     */
    public final AtomicBoolean adInitialized = new AtomicBoolean(false);
    /**
     * If already set when onCreate initializes the SDK, the banner is loaded immediately after
     * initialization.
     */
    public final AtomicBoolean adRequested = new AtomicBoolean(false);

    /**
     * Read from preferences under "retrievedTotalPages", defaulting to 0, and written back under
     * the same key by the lifecycle methods.
     */
    public int totalPages = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookpdf);

        adViewContainer = findViewById(R.id.ad_view_container_book);

        // getAndSet returns the old value and stores true in one atomic step, so only the first
        // caller gets past this check.
        if (!adInitialized.getAndSet(true)) {
            MobileAds.initialize(this, new NoOpCallback());
            if (adRequested.get()) {
                loadBannerAd();
            }
        }

        // Registered on the ad container whose width getAdSize reads; the listener receives this
        // activity and the selector value 1.
        ViewTreeObserver viewTreeObserver = adViewContainer.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new AdLayoutListener(this, 1));

        // تخصيص Spinner ليمتد عرضه بالكامل
        pageSpinner = findViewById(R.id.spinner);

        ViewGroup.LayoutParams layoutParams = pageSpinner.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        pageSpinner.setLayoutParams(layoutParams);

        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        // Defaults to 0 on first launch; onPause writes the current page back, and the viewer opens
        // at it.
        savedPage = preferences.getInt("retrievedPage", 0);

        // Same preferences file as above: getPreferences uses a file private to this activity, so
        // these keys are not shared with other screens.
        SharedPreferences total = getPreferences(MODE_PRIVATE);
        totalPages = total.getInt("retrievedTotalPages", 0);

        pdfView = findViewById(R.id.pdfView);

        // إعداد عارض ملفات PDF
        Configurator configurator = new Configurator(pdfView, new AssetSource(0));
        // Zero-based index; the default of 0 opens the first page on first launch.
        configurator.defaultPage = savedPage;
        configurator.onErrorListener = this;
        configurator.nightMode = false;
        configurator.annotationRendering = true;
        configurator.enableSwipe = true;
        configurator.swipeHorizontal = false;
        configurator.enableDoubletap = true;
        configurator.autoSpacing = true;
        configurator.fitEachPage = true;
        configurator.pageSnap = false;
        configurator.pageFling = true;
        configurator.spacing = 10;
        // Both listeners point at this activity, so the viewer's load and error callbacks arrive
        // at loadComplete and onError below.
        configurator.onLoadCompleteListener = this;

        // The table of contents can only be read after loading finishes, which is why the spinner
        // is filled in loadComplete rather than here.
        configurator.load();

        pdfView.setVisibility(View.VISIBLE);

        // زر الانتقال إلى صفحة
        goToPageButton = findViewById(R.id.go_to_page_button);

        // إعداد مستمع النقر على الزر
        goToPageButton.setOnClickListener(new PageNavListener(this, 0));

        // إعداد مستمعي النقر على زري التالي والسابق
        Button prevBtn = findViewById(R.id.prevBtn);
        prevBtn.setOnClickListener(new PageNavListener(this, 1));

        Button nextBtn = findViewById(R.id.nextBtn);
        nextBtn.setOnClickListener(new PageNavListener(this, 2));
    }

    // تهيئة الإعلان البانري
    public final void loadBannerAd() {
        // Each call makes a new AdView; removeAllViews below takes any earlier banner out of the
        // container, so only one is shown at a time.
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(getString(R.string.banner_ad));
        // The size must be set before loadAd is called, and it depends on the container having
        // been measured.
        bannerAdView.setAdSize(getAdSize());

        adViewContainer.removeAllViews();
        adViewContainer.addView(bannerAdView);

        AdRequest.Builder adConfig = new AdRequest.Builder();
        AdRequest adRequest = adConfig.build();
        bannerAdView.loadAd(adRequest);
    }

    // حساب حجم البانري
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // Width in pixels; it is 0 while the container has not yet been laid out, hence the
        // fallback to the full screen width.
        float adWidthPixels = adViewContainer.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp for the adaptive size API, e.g. 1080 px at density 2.75 gives 1080
        // / 2.75 = 392.7, truncated to 392 dp.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // إعداد قائمة الفصول
    @Override
    public void loadComplete(int nbPages) {
        // On null this method logs and returns before setting an adapter, so the spinner stays
        // empty and no chapter listener is attached.
        List<Bookmark> tableOfContents = pdfView.getTableOfContents();
        if (tableOfContents == null) {
            Log.e("MainActivity", "Error retrieving table of contents");
            return;
        }

        // Copied into an ArrayList because collectBookmarks takes that type.
        collectBookmarks(new ArrayList<>(tableOfContents));
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.textViewSpinner, bookmarkTitles);
        pageSpinner.setAdapter(spinnerAdapter);

        // Spinner also reports its initial selection; settling it first keeps that report from
        // moving the viewer off the saved page.
        AdapterView.OnItemSelectedListener chapterListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // الحصول على عنوان الفصل المحدد
                String title = (String) adapterView.getItemAtPosition(i);
                // Every title in the adapter was also put into titleToPage, so the lookup finds
                // it; requireNonNull would throw a NullPointerException for a missing title.
                int page = (Integer) Objects.requireNonNull(titleToPage.get(title));
                // The boolean asks the viewer to animate the jump to the chapter's zero-based
                // page.
                pdfView.jumpTo(page, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        };

        pageSpinner.setSelection(0, false);
        pageSpinner.setOnItemSelectedListener(chapterListener);
    }

    /**
     * Walks the tree depth-first, each parent before its children: A (page 0) with child B (page
     * 4) and sibling C (page 9) yields titles [A, B, C]. A bookmark with a null title or pageIndex
     * -1 is skipped, but its children are still visited.
     */
    public final void collectBookmarks(ArrayList bookmarks) {
        for (Bookmark bookmark : (ArrayList<Bookmark>) bookmarks) {
            if (bookmark.title != null && bookmark.pageIndex != -1) {
                bookmarkTitles.add(bookmark.title);
                pageNumbers.add(String.valueOf(bookmark.pageIndex));
                titleToPage.put(bookmark.title, (int) bookmark.pageIndex);
            }
            if (!bookmark.children.isEmpty()) {
                collectBookmarks(bookmark.children);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        // Only logs; nothing is shown to the user and the viewer stays visible with no document.
        Log.e("MainActivity", "Error loading PDF: " + t.getMessage());
    }

    /**
     * Takes a View so it fits a click-handler signature; reading the entered number and jumping is
     * left to GoToPageListener, which gets this activity and the input field.
     */
    public void goToPage(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("أدخل رقم الصفحة");

        final EditText input = new EditText(this);
        // Restricts the keyboard to digits, so no minus sign or decimal point can be entered.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        builder.setView(input);

        builder.setPositiveButton("تابع", new GoToPageListener(this, input));
        builder.setNegativeButton("إلغاء", new DismissDialogListener(0));

        builder.show();
    }

    public void nextPage(View view) {
        int currentPage = pdfView.getCurrentPage();
        // No bounds check here: on the last page this asks for one past it, and the viewer's
        // jumpTo decides what happens.
        pdfView.jumpTo(currentPage + 1, true);
    }

    public void prevPage(View view) {
        int currentPage = pdfView.getCurrentPage();
        // Likewise unchecked: on page 0 this asks for page -1.
        pdfView.jumpTo(currentPage - 1, true);
    }

    // menu bar
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.bookmenu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.show_hide_menu) {
            // The icon shows the next action: down when the spinner is hidden, up when it is
            // visible.
            if (spinnerVisible) {
                spinnerVisible = false;
                pageSpinner.setVisibility(View.GONE);
                item.setIcon(R.drawable.ic_menu_down);
            } else {
                spinnerVisible = true;
                pageSpinner.setVisibility(View.VISIBLE);
                item.setIcon(R.drawable.ic_menu_up);
            }
        } else if (id == R.id.nav_ors) {
            Intent intent = new Intent(this, Our_Services_ADS.class);
            startActivity(intent);
        } else if (id == R.id.nav_about) {
            Intent intent = new Intent(this, AboutActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_rate_us) {
            String appUrl = getResources().getString(R.string.share_url);
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(appUrl));
            startActivity(browserIntent);
        } else if (id == R.id.nav_share) {
            // Any exception while building or launching the chooser is swallowed, so a failed
            // share has no visible effect.
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject));
                String appUrl = getResources().getString(R.string.share_url);
                intent.putExtra(Intent.EXTRA_TEXT, appUrl);
                startActivity(Intent.createChooser(intent, getString(R.string.share_using)));
            } catch (Exception ignored) {}
            // Only the share branch returns here; the other handled items start their activity and
            // then fall through to the superclass call.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onDestroy() {
        // Destroyed before super.onDestroy; totalPages is saved afterwards.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
        // حفظ قيمة totalPages عند إغلاق النشاط
        SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("retrievedTotalPages", totalPages);
        editor.apply();
    }

    @Override
    public final void onPause() {
        // Paused before super.onPause, mirrored in onResume, which resumes the banner after
        // super.onResume.
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
        // حفظ قيمة totalPages عند الانتقال إلى الخلفية
        SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("retrievedTotalPages", totalPages);
        // Only onPause stores the page, reading it from pdfView, which must have been assigned in
        // onCreate.
        editor.putInt("retrievedPage", pdfView.getCurrentPage());
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
        // التأكد من حفظ قيمة totalPages عند استئناف النشاط
        SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("retrievedTotalPages", totalPages);
        editor.apply();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // حفظ قيمة totalPages عند إيقاف النشاط
        SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("retrievedTotalPages", totalPages);
        editor.apply();
    }
}
