/*
 * Counts app launches and stores the first launch time in the "apprater" preferences, then shows a
 * five-star rating dialog once enough launches and time have passed. Each call to app_launched
 * counts as one launch. It builds a preferences editor, passes it to showRateDialog and commits it
 * afterwards. The rate button uses that same editor to set "dontshowagain", which makes every
 * later app_launched call return at once. The star listeners share the local starcount, which
 * decides whether "key11" is written to the separate "MyAppTest" store.
 */
package com.allaria.womenfashion.dress.editor.Activities

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Window
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.allaria.womenfashion.dress.editor.R

object AppRater {
    /**
     * Turned into milliseconds in app_launched: 1 day is 86,400,000 ms after the stored
     * first-launch time.
     */
    private const val DAYS_UNTIL_PROMPT = 1
    private const val LAUNCHES_UNTIL_PROMPT = 3
    private const val APP_TITLE = "Men & Women Suit Editor"
    private const val APP_PNAME = "com.allaria.womenfashion.dress.editor"
    fun app_launched(mContext: Context) {
        // Mode 0 is the value of Context.MODE_PRIVATE.
        val prefs = mContext.getSharedPreferences("apprater", 0)
        // Returning here also stops launch_count from growing after the user has rated.
        if (prefs.getBoolean("dontshowagain", false)) {
            return
        }
        val editor = prefs.edit()
        // The count is increased before the check, so the third call sees 3 and may prompt.
        val launch_count = prefs.getLong("launch_count", 0) + 1
        editor.putLong("launch_count", launch_count)
        // The local keeps the value read before this call's write. Example: the first call at time
        // T stores T. A third call at T plus 2 hours has a count of 3 but is before T plus 24
        // hours, so nothing shows. A call at T plus 25 hours shows the dialog.
        val date_firstLaunch = prefs.getLong("date_firstlaunch", 0)
        if (date_firstLaunch == 0L) {
            editor.putLong("date_firstlaunch", System.currentTimeMillis())
        }
        // The dialog waits for the third launch and a day after the first. Dialog.show does not
        // block, so the counts are committed right after the dialog opens, not when it closes.
        if (launch_count >= LAUNCHES_UNTIL_PROMPT && System.currentTimeMillis() >= date_firstLaunch + DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000L) {
            showRateDialog(mContext, editor)
        }
        // Runs on every call that was not stopped early, so the count and first-launch time are
        // saved even when no dialog is shown.
        editor.commit()
    }

    /**
     * With a null editor only the "dontshowagain" write is skipped, so the dialog can come back on
     * later launches.
     */
    fun showRateDialog(mContext: Context, editor: SharedPreferences.Editor?) {
        // Starts at 5, so pressing rate without touching a star counts as five stars and sets
        // "key11".
        var starcount = 5
        val sharedpreferences = mContext.getSharedPreferences("MyAppTest", Context.MODE_PRIVATE)
        val prefsEditor = sharedpreferences.edit()
        val dialor_app_rater = Dialog(mContext, R.style.AppTheme_Dialog)
        dialor_app_rater.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialor_app_rater.setCancelable(true)
        if (dialor_app_rater.window != null) {
            // ColorDrawable(0) is fully transparent, so only the inflated layout draws the
            // dialog's background.
            dialor_app_rater.window!!.setBackgroundDrawable(ColorDrawable(0))
        }
        dialor_app_rater.setContentView(R.layout.dialor_app_rater)
        val laterButton = dialor_app_rater.findViewById<TextView>(R.id.laterButton)
        val ratebutton = dialor_app_rater.findViewById<TextView>(R.id.ratebutton)
        val star1 = dialor_app_rater.findViewById<AppCompatImageView>(R.id.star1)
        val star2 = dialor_app_rater.findViewById<AppCompatImageView>(R.id.star2)
        val star3 = dialor_app_rater.findViewById<AppCompatImageView>(R.id.star3)
        val star4 = dialor_app_rater.findViewById<AppCompatImageView>(R.id.star4)
        val star5 = dialor_app_rater.findViewById<AppCompatImageView>(R.id.star5)
        // Each star listener sets starcount to its own position. It gives R.drawable.star1 to that
        // star and the ones before it, and R.drawable.star2 to the ones after it. For example,
        // tapping star3 gives stars 1 to 3 star1 and stars 4 and 5 star2.
        star1.setOnClickListener {
            starcount = 1
            star1.setImageResource(R.drawable.star1)
            star2.setImageResource(R.drawable.star2)
            star3.setImageResource(R.drawable.star2)
            star4.setImageResource(R.drawable.star2)
            star5.setImageResource(R.drawable.star2)
        }
        star2.setOnClickListener {
            starcount = 2
            star1.setImageResource(R.drawable.star1)
            star2.setImageResource(R.drawable.star1)
            star3.setImageResource(R.drawable.star2)
            star4.setImageResource(R.drawable.star2)
            star5.setImageResource(R.drawable.star2)
        }
        star3.setOnClickListener {
            starcount = 3
            star1.setImageResource(R.drawable.star1)
            star2.setImageResource(R.drawable.star1)
            star3.setImageResource(R.drawable.star1)
            star4.setImageResource(R.drawable.star2)
            star5.setImageResource(R.drawable.star2)
        }
        star4.setOnClickListener {
            starcount = 4
            star1.setImageResource(R.drawable.star1)
            star2.setImageResource(R.drawable.star1)
            star3.setImageResource(R.drawable.star1)
            star4.setImageResource(R.drawable.star1)
            star5.setImageResource(R.drawable.star2)
        }
        star5.setOnClickListener {
            starcount = 5
            star1.setImageResource(R.drawable.star1)
            star2.setImageResource(R.drawable.star1)
            star3.setImageResource(R.drawable.star1)
            star4.setImageResource(R.drawable.star1)
            star5.setImageResource(R.drawable.star1)
        }
        // Later writes no preference. Because the count and day conditions stay met, the next
        // app_launched call shows the dialog again.
        laterButton.setOnClickListener { dialor_app_rater.dismiss() }
        ratebutton.setOnClickListener {
            // Only 4 or 5 stars set "key11" in "MyAppTest". The store opens for any rating, and
            // any rating stops the dialog for good.
            editor?.putBoolean("dontshowagain", true)?.commit()
            if (starcount > 3) {
                prefsEditor.putBoolean("key11", true)
                prefsEditor.apply()
            }
            val uriUrl = Uri.parse("market://details?id=com.allaria.womenfashion.dress.editor")
            val goToMarket = Intent(Intent.ACTION_VIEW, uriUrl)
            // NO_HISTORY keeps the store screen out of the back stack. NEW_DOCUMENT with
            // MULTIPLE_TASK opens it in a task of its own.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            try {
                mContext.startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                mContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.allaria.womenfashion.dress.editor")))
            }
            dialor_app_rater.dismiss()
        }
        dialor_app_rater.show()
    }
}
