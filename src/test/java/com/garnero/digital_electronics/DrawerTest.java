/*
 * Robolectric tests that start MainActivity through the Ui helper and drive it by clicking visible
 * texts. They then check the navigation destination, the started intents, dialogs and toolbar
 * state. drawer opens the side menu without animation before each item tap, and settle draws the
 * window over and over so a closing slide reaches its end. Later tests put a FakeAppUpdateManager
 * and the shadowed TextToSpeech in place and call their listeners directly, so update and speech
 * callbacks run on demand. reviewRequested reads and then clears the shared ShadowLog, so each
 * call sees only the entries logged since the last one.
 */
package com.garnero.digital_electronics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static com.garnero.digital_electronics.Ui.destination;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.webkit.WebView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.ConsentFormLoader;

import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.Locale;

/** Drawer and menu, back handling, chapters and notes, and the start extras (review, speech, update install). */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /**
     * Opens the start drawer with animation off, runs pending main-looper work so the menu is laid
     * out, and returns the navigation view so Ui.click can search it for item texts.
     */
    private static View drawer(MainActivity activity) {
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        Ui.idle();
        return activity.findViewById(R.id.nav_view);
    }

    /** Lets the drawer's slide run to its end: the slide advances as the window is drawn. */
    private static void settle(MainActivity activity) {
        // The bitmap matches the decor's size, so each pass draws the whole window. Twenty 50 ms
        // steps give the slide one second of clock time.
        View decor = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            decor.draw(canvas);
        }
    }

    @Test
    public void drawerItemsNavigateAndLeaveTheApp() {
        // Each item is chosen from a freshly opened drawer because choosing an item closes the
        // drawer again.
        MainActivity activity = Ui.start();
        Ui.click(drawer(activity), "About");
        assertEquals(R.id.aboutFragment, destination(activity));
        // The About screen must show the app's version text.
        assertTrue(Ui.texts(activity.getWindow().getDecorView()).contains("6.4.38"));
        // The drawer closes with an animated slide, so it only reports itself closed after settle
        // has drawn the frames.
        settle(activity);
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        Ui.click(drawer(activity), "Mock Test");
        assertEquals(R.id.mockTest, destination(activity));
        Ui.click(drawer(activity), "Home");
        assertEquals(R.id.nav_home, destination(activity));

        // Feedback starts a chooser that wraps the mail intent in EXTRA_INTENT, typed as an RFC
        // 822 message.
        Ui.click(drawer(activity), "Feedback");
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals("Feedback for Digital Electronics", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        Ui.click(drawer(activity), "Rate App");
        // Rate App opens this package's store listing and limits the intent to the store's
        // package.
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), rate.getDataString());
        assertEquals("com.android.vending", rate.getPackage());
        Ui.click(drawer(activity), "Update App");
        // Update App opens the same listing as Rate App.
        assertEquals(rate.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
        Ui.click(drawer(activity), "Share App");
        // Share also goes through a chooser, and its text ends with the package name so the shared
        // link points at this app.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(activity.getPackageName()));
        Ui.click(drawer(activity), "All Apps");
        // All Apps opens a developer page rather than this app's listing.
        assertEquals("https://play.google.com/store/apps/developer?id=garneRo", shadowOf(activity).getNextStartedActivity().getDataString());
        // None of the items that leave the app change the navigation destination.
        assertEquals(R.id.nav_home, destination(activity));
        // With the consent stand-in privacy options are not required, so the menu hides the item.
        assertFalse(activity.toolbar.getMenu().findItem(R.id.privacy_settings).isVisible());
    }

    @Test
    public void backClosesTheDrawerThenAsksToExitOnHome() {
        MainActivity activity = Ui.start();
        drawer(activity);
        // The first Back is taken by the open drawer, so no exit dialog appears yet.
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle(activity);
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertNull(ShadowDialog.getLatestDialog());
        // A second Back on home asks before exiting. No closes the dialog and keeps the task in
        // front.
        activity.getOnBackPressedDispatcher().onBackPressed();
        Ui.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Ui.texts(dialog.getWindow().getDecorView()).contains("Do you want to exit?"));
        Ui.click(dialog.getWindow().getDecorView(), "No");
        assertFalse(dialog.isShowing());
        assertEquals(R.id.nav_home, destination(activity));
        assertFalse(shadowOf(activity).isTaskMovedToBack());
        // A third Back followed by Yes moves the task to the back instead of staying on home.
        activity.getOnBackPressedDispatcher().onBackPressed();
        Ui.idle();
        Ui.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void backDuringPracticeAsksBeforeLeaving() {
        MainActivity activity = Ui.start();
        View root = activity.getWindow().getDecorView();
        Ui.click(root, "MCQs");
        Ui.click(root, "Practice MCQs");
        Ui.click(root, "Digital Concepts");
        assertEquals(R.id.mcqsPracticeFragment, destination(activity));
        // Practice runs without chrome: the action bar is hidden and the drawer is locked shut, so
        // a swipe cannot open it mid-quiz.
        assertFalse(activity.getSupportActionBar().isShowing());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, activity.drawerLayout.getDrawerLockMode(GravityCompat.START));
        // Back during practice asks first. Yes pops to the category list and brings the action bar
        // back.
        activity.getOnBackPressedDispatcher().onBackPressed();
        Ui.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Ui.texts(dialog.getWindow().getDecorView()).contains("Are you sure, you want to leave it un-finished?"));
        Ui.click(dialog.getWindow().getDecorView(), "Yes");
        assertEquals(R.id.mcqCategoryFragment, destination(activity));
        assertTrue(activity.getSupportActionBar().isShowing());
    }

    @Test
    public void chapterOpensItsDecryptedNotes() {
        MainActivity activity = Ui.start();
        View root = activity.getWindow().getDecorView();
        Ui.click(root, "Chapters");
        assertEquals(R.id.chaptersFragment, destination(activity));
        // A chapter opens the quizFragment destination, which shows the chapter's notes in a
        // WebView, with the chapter title in the toolbar.
        Ui.click(root, "Binary Codes");
        assertEquals(R.id.quizFragment, destination(activity));
        assertEquals("Binary Codes", String.valueOf(activity.toolbar.getTitle()));
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.webView));
        // The notes are loaded as data with a base URL inside the packaged assets folder, so
        // relative links in the HTML resolve against the assets.
        assertEquals("file:///android_asset/digi_elec/", web.getLastLoadDataWithBaseURL().baseUrl);
        // The message argument prints the loaded HTML if the heading check fails.
        assertTrue(web.getLastLoadDataWithBaseURL().data, web.getLastLoadDataWithBaseURL().data.contains("<h2>Chapter 3: Binary Codes</h2>"));
        // Off home and outside a quiz, back just goes back.
        activity.getOnBackPressedDispatcher().onBackPressed();
        Ui.idle();
        // No dialog has been shown in this test, so getLatestDialog stays null.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(R.id.chaptersFragment, destination(activity));
    }

    @Test
    public void reviewIsRequestedOnEveryTenthLaunch() {
        // Activity.getPreferences uses the file named after the activity class, so writing the
        // "MainActivity" file seeds the counter the activity increments. Starting from 8, the next
        // two launches count 9 and 10.
        RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE)
                .edit().putInt("times_opened_app", 8).commit();
        Ui.start();
        // The ninth launch requests no review.
        assertFalse(reviewRequested());
        MainActivity activity = Ui.start();
        // The tenth launch stores 10 and logs a review request.
        assertEquals(10, activity.getPreferences(Context.MODE_PRIVATE).getInt("times_opened_app", 0));
        // The real Play Core review manager asks the Play Store (absent here, so the flow ends there).
        assertTrue(reviewRequested());
    }

    private static boolean reviewRequested() {
        // The request is detected through Play Core's log line. Clearing the log afterwards means
        // a later call sees only newer entries.
        boolean requested = ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(l -> l.msg.contains("requestInAppReview"));
        ShadowLog.clear();
        return requested;
    }

    @Test
    public void speechIsSetUpOnlyOnceTheEngineIsReadyAndReleasedWithTheActivity() {
        // buildActivity keeps the controller so the test can drive pause, stop and destroy later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ShadowTextToSpeech tts = shadowOf(activity.textToSpeech);
        // An init error must leave the language unset. Only SUCCESS sets English and attaches the
        // utterance progress listener.
        tts.getOnInitListener().onInit(TextToSpeech.ERROR);
        assertNull(tts.getCurrentLanguage());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.ENGLISH, tts.getCurrentLanguage());
        assertNotNull(tts.getUtteranceProgressListener());
        // Destroying the activity must shut the speech engine down.
        controller.pause().stop().destroy();
        assertTrue(tts.isShutdown());
    }

    @Test
    public void downloadedUpdateOffersInstall() {
        MainActivity activity = Ui.start();
        // The fake replaces the real manager and gets the activity's install-state listener, which
        // is how download progress reaches the banner.
        FakeAppUpdateManager updates = new FakeAppUpdateManager(activity);
        activity.appUpdateManager = updates;
        updates.registerListener(activity.installStateListener);
        // An update with version code 2 is reported as available.
        updates.setUpdateAvailable(2);
        // The update check's answer (what checkForAppUpdate hands the manager's info to) starts the flexible flow.
        updates.getAppUpdateInfo().addOnSuccessListener(new ConsentFormLoader(activity, 0));
        Ui.idle();
        assertTrue(updates.isConfirmationDialogVisible());
        updates.userAcceptsUpdate();
        updates.downloadStarts();
        // 5,000,000 of 20,000,000 bytes shows as 5.0/20.0 Mbs, which is bytes divided by 1,000,000
        // with one decimal. The percentage is 5/20 = 25.00%, with two decimals.
        updates.setTotalBytesToDownload(20_000_000);
        updates.setBytesDownloaded(5_000_000);
        Ui.idle();
        assertEquals(View.VISIBLE, activity.updateBanner.getVisibility());
        assertEquals("Downloading update... 5.0/20.0 Mbs [25.00%]", activity.statusText.getText().toString());
        // On completion the progress banner hides and a message with an Install action appears.
        // Install asks the manager to complete the update, which the fake reports as its install
        // splash.
        updates.downloadCompletes();
        Ui.idle();
        assertEquals(View.GONE, activity.updateBanner.getVisibility());
        View root = activity.getWindow().getDecorView();
        assertNotNull(Ui.find(root, "An update has just been downloaded."));
        Ui.click(root, "Install");
        assertTrue(updates.isInstallSplashScreenVisible());
    }

    @Test
    public void noUpdateHidesTheBannerAndStopsListening() {
        MainActivity activity = Ui.start();
        FakeAppUpdateManager updates = new FakeAppUpdateManager(activity);
        activity.appUpdateManager = updates;
        updates.registerListener(activity.installStateListener);
        // The banner is forced visible first, so the assertion proves that the no-update answer
        // hides it.
        activity.updateBanner.setVisibility(View.VISIBLE);
        updates.getAppUpdateInfo().addOnSuccessListener(new ConsentFormLoader(activity, 0));
        Ui.idle();
        assertEquals(View.GONE, activity.updateBanner.getVisibility());
        // Even once an update is offered and its download starts, the banner stays hidden. The
        // no-update answer stopped the listener, so progress no longer reaches it.
        updates.setUpdateAvailable(2);
        updates.getAppUpdateInfo().addOnSuccessListener(new ConsentFormLoader(activity, 0));
        Ui.idle();
        updates.userAcceptsUpdate();
        updates.downloadStarts();
        Ui.idle();
        assertEquals(View.GONE, activity.updateBanner.getVisibility());
    }

    @Test
    public void updateDownloadedInTheBackgroundIsOfferedOnReturn() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        FakeAppUpdateManager updates = new FakeAppUpdateManager(activity);
        updates.setUpdateAvailable(2);
        // Type 0 is the flexible update type. The whole download runs on the fake before it is
        // handed to the activity, so no listener sees it.
        updates.startUpdateFlowForResult(updates.getAppUpdateInfo().getResult(), activity, AppUpdateOptions.defaultOptions(0), 33);
        updates.userAcceptsUpdate();
        updates.downloadStarts();
        updates.downloadCompletes();
        activity.appUpdateManager = updates;
        View root = activity.getWindow().getDecorView();
        assertNull(Ui.find(root, "An update has just been downloaded."));
        // Pausing and resuming runs the resume-time check, which finds the finished download and
        // shows the install message.
        controller.pause().resume();
        Ui.idle();
        assertNotNull(Ui.find(root, "An update has just been downloaded."));
    }
}
