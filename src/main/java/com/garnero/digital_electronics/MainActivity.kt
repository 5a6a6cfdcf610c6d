/*
 * Main activity that hosts the toolbar, navigation drawer and fragment navigation, and ties in
 * ads, consent, in-app updates, review prompts, text-to-speech and sharing. onCreate builds the
 * screen, counts app openings, starts the update and consent checks and wires the drawer to the
 * NavController. Most asynchronous work goes to helper listener objects that are given this
 * activity, so many fields are public. The update manager made in checkForAppUpdate is used again
 * in onResume and onDestroy. The interstitial timing lives in the companion object, so it is
 * shared by every instance in the process.
 */
package com.garnero.digital_electronics

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import android.text.Html
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.net.toUri
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController

import app.ui.ActionDispatcher
import app.ui.ConsentUpdateListener
import app.ui.NavDestinationListener
import app.ui.InstallStateHandler
import app.InterstitialLoadCallback
import app.ui.ConsentFormLoader
import app.ui.TitleViewModel
import app.ReviewCompleteListener
import app.ui.ObserverAdapter
import app.ui.TtsInitListener

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.garnero.digital_electronics.mcqs_quiz.McqQuestion

import handlers.AdContainerTask
import handlers.ConsentErrorListener
import handlers.InstallClickListener

import host.HostCallback
import app.quiz2.ChapterListHost

import java.util.Collections

import menu.NavItemSelectedListener

import share.ShareCallback

@Suppress("DEPRECATION")
class MainActivity : AppCompatActivity(), ShareCallback, HostCallback, ChapterListHost {
    var consentManager: ConsentUpdateListener? = null
    @JvmField var viewModel: TitleViewModel? = null
    var appBarConfiguration: AppBarConfiguration? = null
    @JvmField var navController: NavController? = null
    @JvmField var drawerLayout: DrawerLayout? = null
    var navigationView: NavigationView? = null
    @JvmField var toolbar: Toolbar? = null
    var interstitialAd: InterstitialAd? = null
    @JvmField var isOnHomeScreen = false
    var adContainer: FrameLayout? = null
    var bannerAd: AdView? = null
    @JvmField var isQuizInProgress: Boolean = false
    @JvmField var appUpdateManager: AppUpdateManager? = null
    @JvmField var statusText: TextView? = null
    @JvmField var updateBanner: LinearLayout? = null
    @JvmField var textToSpeech: TextToSpeech? = null
    /**
     * Kept as a single val so the same object passed to registerListener can later be passed to
     * unregisterListener in onDestroy.
     */
    @JvmField val installStateListener: InstallStateHandler = InstallStateHandler(this)

    companion object {
        // Starts at the time the companion is first loaded, so no interstitial is requested until
        // the interval has passed since then. It is reset each time an ad is shown.
        var lastInterstitialShownTime = SystemClock.elapsedRealtime()
        // Minimum gap in milliseconds between interstitial requests. It is 100 s at first and
        // becomes 130 s once any ad has been shown.
        var interstitialIntervalMillis = 100_000L

        @JvmStatic
        fun sendFeedbackEmail(activity: MainActivity) {
            try {
                val versionName = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName

                val recipientEmail = activity.resources.getString(R.string.email)
                val subject = "Feedback for ${activity.getString(R.string.app_name)}"

                val emailIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "message/rfc822"
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(recipientEmail))
                    putExtra(Intent.EXTRA_SUBJECT, subject)
                }

                // Without an app that handles message/rfc822, the chooser cannot start and the
                // user gets a toast instead of a crash.
                try {
                    activity.startActivity(
                        Intent.createChooser(
                            emailIntent,
                            "Send mail..."
                        )
                    )
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT)
                        .show()
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    fun checkForAppUpdate() {
        // A new manager is made on every call, and the listener is registered on it. onResume and
        // onDestroy then use whichever manager was made last.
        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager!!.registerListener(installStateListener)
        appUpdateManager!!.appUpdateInfo.addOnSuccessListener(ConsentFormLoader(this, 0))
    }

    /**
     * Asks for an ad only when the interval has passed and no ad is already held. For example, 90
     * 000 ms after the last show with the 100 000 ms interval, it returns without loading. The
     * loaded ad reaches this activity through InterstitialLoadCallback.
     */
    fun loadInterstitialIfDue() {
        val elapsed = SystemClock.elapsedRealtime() - lastInterstitialShownTime
        if (elapsed < interstitialIntervalMillis) return

        if (interstitialAd == null) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                this,
                getString(R.string.interstitial_id),
                adRequest,
                InterstitialLoadCallback(this)
            )
        }
    }

    /**
     * Indefinite length, so the prompt stays until the user acts on it or it is dismissed.
     */
    fun showUpdateDownloadedSnackbar() {
        Snackbar.make(
            findViewById<View>(R.id.content),
            "An update has just been downloaded.",
            Snackbar.LENGTH_INDEFINITE
        )
            .setAction("Install", InstallClickListener(this, 3))
            .setActionTextColor(resources.getColor(R.color.white))
            .show()
    }

    fun openPlayStoreListing() {
        try {
            val marketIntent = Intent(Intent.ACTION_VIEW).apply {
                data = "https://play.google.com/store/apps/details?id=$packageName".toUri()
                // Limits the intent to the Play Store app. If that app is missing, startActivity
                // throws, and the catch opens the same URL with any app that can view it.
                setPackage("com.android.vending")
            }
            startActivity(marketIntent)
        } catch (e: ActivityNotFoundException) {
            // Fallback to browser if Play Store is not installed
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "https://play.google.com/store/apps/details?id=$packageName".toUri()
                )
            )
        }
    }

    override fun shareAppLink() {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            addFlags((Intent.FLAG_ACTIVITY_NEW_DOCUMENT))
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            // The play_store_link string is joined straight to the package name, with no separator
            // added.
            putExtra(
                Intent.EXTRA_TEXT,
                "Download ${getString(R.string.app_name)} android app.\n\n " + getString(R.string.play_store_link) + packageName
            )
        }
        startActivity(Intent.createChooser(sendIntent, "Share Link!"))
    }

    override fun shareMcq(question: McqQuestion) {
        // Shuffles the question's own choices list in place, so the caller's McqQuestion keeps the
        // new order after sharing.
        Collections.shuffle(question.choices)
        // Any HTML markup in the question text is turned into plain text for the share message.
        val questionPart = Html.fromHtml(question.questionText, Html.FROM_HTML_MODE_LEGACY).toString()+"\n"
        var choicesText = ""
        for (i in 0..<question.choices.size) {
            // Letters choices from 'A': i = 0 gives (65 + 0).toChar() = 'A', and i = 3 gives 'D'.
            choicesText += "\n(${(65 + i).toChar()}) "+question.choices[i]

        }
        val mcqText = questionPart+choicesText+"\n\n"
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            addFlags((Intent.FLAG_ACTIVITY_NEW_DOCUMENT))
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            putExtra(
                Intent.EXTRA_TEXT,
                mcqText+"Reference: ${getString(R.string.app_name)} app.\n"+ getString(R.string.play_store_link) + packageName
            )
        }
        startActivity(Intent.createChooser(sendIntent, "Share MCQ!"))
    }

    /**
     * If an ad is loaded, shows it and restarts the timer with the longer 130 s interval.
     * Otherwise it only tries to load one, and nothing is shown on this call.
     */
    fun showInterstitialThenContinue() {
        interstitialAd?.also {
            it.show(this)
            lastInterstitialShownTime = SystemClock.elapsedRealtime()
            interstitialIntervalMillis = 130_000L
        } ?: loadInterstitialIfDue()
    }

    /**
     * The steps depend on their order: the content view comes before any findViewById,
     * setSupportActionBar before setupActionBarWithNavController, and checkForAppUpdate before
     * onResume needs appUpdateManager.
     */
    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        viewModel = ViewModelProvider(this).get(TitleViewModel::class.java)

        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        consentManager = ConsentUpdateListener.getInstance(applicationContext)

        // Tied to this activity's lifecycle, so the back handler is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, ActionDispatcher(this, 0))
        this.viewModel!!.state.observe(this, ObserverAdapter(this, 0))

        statusText = findViewById<TextView>(R.id.statusText)
        updateBanner = findViewById<LinearLayout>(R.id.update_banner)

        checkForAppUpdate()

        val sharedPref = getPreferences(Context.MODE_PRIVATE)
        val editor = sharedPref.edit()
        // Written only once, on the first launch. The value stays 1 after that.
        if (!sharedPref.contains("dialog_shown")) {
            editor.putInt("dialog_shown", 1)
            editor.apply()
        }
        // store times opened app
        if (!sharedPref.contains("times_opened_app")) {
            editor.putInt("times_opened_app", 1)
        } else {
            // Raises the stored open count by one for each onCreate, which also includes
            // recreations such as rotation.
            editor.putInt("times_opened_app", sharedPref.getInt("times_opened_app", 0) + 1)
        }
        editor.apply()

        // add review feature
        if (sharedPref.contains("times_opened_app") &&
            sharedPref.getInt("times_opened_app", 0) > 0 &&
            sharedPref.getInt("times_opened_app", 0) % 10 == 0
        ) {
            // Runs when the count is a multiple of 10, for example on the 10th or 20th open. The
            // check sees the new count at once because apply updates the in-memory preferences
            // straight away.
            val reviewManager: ReviewManager = ReviewManagerFactory.create(this)
            val reviewRequest = reviewManager.requestReviewFlow()
            reviewRequest.addOnCompleteListener(ReviewCompleteListener(this, reviewManager))
        }

        // Request consent information update
        val request = ConsentRequestParameters.Builder().build()
        // The consent result goes to ConsentFormLoader with argument 2, and failures go to
        // ConsentErrorListener.
        UserMessagingPlatform.getConsentInformation(this).requestConsentInfoUpdate(
            this,
            request,
            ConsentFormLoader(this, 2),
            ConsentErrorListener(1)
        )

        adContainer = findViewById(R.id.adContainer)
        // Posted to the container, so the task runs on the UI thread after onCreate has returned
        // rather than inside it.
        adContainer!!.post(AdContainerTask(this, 8))

        // Text To Speech
        textToSpeech = TextToSpeech(this, TtsInitListener(this))

        // Drawer
        drawerLayout = findViewById(R.id.drawer_layout)
        navigationView = findViewById(R.id.nav_view)
        // Clearing the tint list shows drawer icons in their own colors.
        navigationView!!.itemIconTintList = null

        val topLevelDestinations = setOf(
            R.id.nav_home,
            R.id.mockTest,
            R.id.about
        )

        // On these three destinations the toolbar shows the drawer button instead of an Up arrow.
        appBarConfiguration = AppBarConfiguration(topLevelDestinations, drawerLayout)

        // Nav Controller
        navController = findNavController(R.id.nav_host_fragment_content_main)
        setupActionBarWithNavController(navController!!, appBarConfiguration!!)
        navigationView!!.setupWithNavController(navController!!)
        navController!!.addOnDestinationChangedListener(NavDestinationListener(this))
        navigationView!!.setNavigationItemSelectedListener(NavItemSelectedListener(this, 7))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        // The privacy item is shown only when the consent status is REQUIRED at the time the menu
        // is built. consentManager must already be set in onCreate.
        val showPrivacyMenu =
            consentManager!!.consentInfo.privacyOptionsRequirementStatus == PrivacyOptionsRequirementStatus.REQUIRED
        menu.findItem(R.id.privacy_settings).isVisible = showPrivacyMenu
        return true
    }

    override fun onDestroy() {
        // The banner is destroyed before super.onDestroy(). The update listener is unregistered so
        // install events stop reaching a destroyed activity, and the speech engine is released.
        bannerAd?.destroy()
        textToSpeech?.shutdown()
        super.onDestroy()
        // Drops the reference to the held interstitial so this activity no longer keeps it.
        if (interstitialAd != null) {
            interstitialAd = null
        }

        appUpdateManager?.unregisterListener(installStateListener)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Looked up again here rather than read from the field, though both come from the same nav
        // host.
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        when (item.itemId) {
            // The privacy branch returns early. Every other item, handled or not, still reaches
            // NavigationUI below, which navigates when the item ID matches a destination.
            R.id.privacy_settings -> {
                // Handle privacy settings menu button click.
                consentManager!!.showPrivacyOptionsForm(this) { formError ->
                    if (formError != null) {
                        Toast.makeText(this@MainActivity, formError.message, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
                return true
            }

            R.id.nav_about -> {
                // Pops back to nav_home, keeping it, before opening About, so repeated taps do not
                // stack up copies.
                val options = NavOptions.Builder()
                    .setPopUpTo(R.id.nav_home, false)
                    .build()
                navController.navigate(R.id.aboutFragment, null, options)
            }

            R.id.nav_feedback -> {
                sendFeedbackEmail(this)
            }

            R.id.nav_all_apps -> {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            "https://play.google.com/store/apps/developer?id=garneRo".toUri()
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    Log.e("MainActivity", "Publisher account parse error", e)
                }
            }

            R.id.nav_rate_app -> {
                openPlayStoreListing()
            }

            R.id.nav_share_app -> {
                shareAppLink()
            }

            R.id.nav_update_app -> {
                openPlayStoreListing()
            }
        }
        return NavigationUI.onNavDestinationSelected(item, navController) || super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        bannerAd?.resume()

        // Asserts a manager exists, which holds because onCreate always calls checkForAppUpdate
        // first. The result goes to ConsentFormLoader with argument 1.
        appUpdateManager!!
            .appUpdateInfo
            .addOnSuccessListener(ConsentFormLoader(this, 1))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without a data Intent is ignored, except an in-app update result (request 33),
        // which normally carries none.
        if (data == null && requestCode != 33) return

        when (requestCode) {
            33 -> when (resultCode) {
                RESULT_OK -> {
                    Toast.makeText(this, "Downloading update...", Toast.LENGTH_SHORT).show()
                    // Shows the update banner while the accepted update downloads.
                    updateBanner!!.visibility = View.VISIBLE
                }

                RESULT_CANCELED -> {}
                ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                    Toast.makeText(this, "Update failed!", Toast.LENGTH_SHORT).show()
                    // After a failed update, it checks again with a freshly made manager.
                    checkForAppUpdate()
                }
            }
        }
    }

    override fun onPause() {
        // The banner is paused before super.onPause, the reverse of onResume, where it is resumed
        // after super.
        bannerAd?.pause()
        super.onPause()
    }
}
