/*
 * Gathers app-wide helpers around one static Context: string keys and folder names, media-scanner
 * and file-delete helpers, store, share, feedback and exit-dialog actions, a single shared bitmap
 * slot, and an HTTP image download. Constructing an AdsId stores its context in the static field,
 * and the static actions rateUs, moreApp and shareApp read that field, so an instance must be
 * created before they are called. downloadImage goes through OpenHttpConnection, which hands back
 * a stream only on HTTP 200, and decodes it into a bitmap or returns null.
 */
package com.allaria.womenfashion.dress.editor.Extras;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.ShareCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.allaria.womenfashion.dress.editor.Activities.FashionLauncherActivity;
import com.allaria.womenfashion.dress.editor.R;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class AdsId {

    public static String appDirectoryFolder = "AppexSuit";
    public static String appTempFolder = "AppexSuitTemp";

    public static String categoryNameKEY = "key_category_name";
    public static String categoryIndexKEY = "key_category_index";
    public static String categoryGenderSelectionKEY = "key_gender_selection";
    public static String categoryModeSelectionKEY = "key_mode_selection";

    public static String ImagePath = "image_path";
    public static String ImagePosition = "image_position";

    public static String IMPORT_IV_URI = "import_iv_uri";

    public static String PREF_LAST_PICK_IMAGE = "key_last_image_uri";
    public static String PREF_PERMISSION_DETAIL = "key_permission_detail";

    public static String PREF_EDITOR_GUIDE = "key_editor_guide";
    public static String PREF_EDITOR_CUTTER = "key_editor_cutter";
    public static String PREF_ERASER_GUIDE = "key_eraser_guide";
    public static String PREF_PLACER_GUIDE = "key_placer_guide";

    /**
     * Shared by all instances and read by the static helpers; each new AdsId replaces it, so the
     * context of the most recently constructed instance is the one every later call uses.
     */
    public static Context context;

    /**
     * Assigning through this writes the static field, so rateUs, moreApp, shareApp and the dialog
     * all use this context afterwards.
     */
    public AdsId(Context cnt){
        this.context = cnt;
    }

    /**
     * Broadcasts a media-scanner request for the given file so the system media index picks it up;
     * despite the parameter name, nothing is deleted here.
     */
    public static void addMedia(Context c, File delete) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(delete));
        c.sendBroadcast(intent);
    }

    /**
     * Deletes the file on disk only; the media index is not notified and the Context argument
     * plays no part.
     */
    public static void removeMediaFile(Context c, File delete) {
        delete.delete();
    }

    /**
     * Asks MediaScannerConnection to rescan both paths in one call, so the index can drop the
     * removed file and register the new one; no MIME types or completion callback are passed.
     */
    public void mediaScanner(Context contextCall,File delete,File add){
        MediaScannerConnection.scanFile(contextCall, new String[] {
                        delete.getAbsolutePath(),add.getAbsolutePath()
                }, null, null);
    }

    /**
     * Builds the store details URL from the package name of the static context and opens it with
     * an ACTION_VIEW intent.
     */
    public static void rateUs(){
        Intent goToMarket = new Intent(Intent.ACTION_VIEW);
        goToMarket.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
        context.startActivity(goToMarket);
    }

    public static void moreApp(){
        Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=AllaRia");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(goToMarket);
    }

    /**
     * Shares a string resource followed by the store URL through a chooser; the cast requires the
     * static context to be an Activity at call time, otherwise a ClassCastException is thrown.
     */
    public static void shareApp(){
        String urlToShare = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        String appName = context.getResources().getString(R.string.fashion_share_with) + urlToShare;
        Intent intent = ShareCompat.IntentBuilder.from((Activity) context).setType("text/plain").setText(appName).getIntent();
        context.startActivity(Intent.createChooser(intent,"Share App!"));
    }

    /**
     * ACTION_SENDTO with a mailto URI limits the chooser to mail apps; the subject is fixed and
     * the body is empty.
     */
    public void sendFeedBack(){
        Intent email = new Intent(Intent.ACTION_SENDTO);
        email.setData(Uri.parse("mailto:feedback@studio.example"));
        email.putExtra(Intent.EXTRA_SUBJECT, "App Feedback");
        email.putExtra(Intent.EXTRA_TEXT, "");
        context.startActivity(Intent.createChooser(email, "Send Feedback"));
    }

    /**
     * Shows a header-with-icon dialog with three buttons: positive opens the store page through
     * rateUs, while negative and neutral both finish the launcher activity, so the static context
     * must be a FashionLauncherActivity for those two buttons to work.
     */
    public void loadExitDialog(){
        new MaterialStyledDialog.Builder(context).setIcon(R.drawable.fashion_rate_dialog)
                .withDialogAnimation(true)
                .withIconAnimation(true)
                .setStyle(Style.HEADER_WITH_ICON)
                .setHeaderColor(R.color.colorPrimaryDark)
                .setDescription(context.getResources().getString(R.string.fashion_rate_message))
                .setPositiveText(context.getResources().getString(R.string.fashion_rate_play))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        rateUs();
                    }
                }).setNegativeText(context.getResources().getString(R.string.fashion_rate_later))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        ((FashionLauncherActivity)context).finish();
                        dialog.dismiss();
                    }
                }).setNeutralText(context.getResources().getString(R.string.fashion_rate_neutral))
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        ((FashionLauncherActivity)context).finish();
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * One shared slot for a bitmap passed between screens; storeBitmap overwrites it and getBitmap
     * returns the same object, or null if nothing has been stored yet.
     */
    public static Bitmap suitImage;

    public static void storeBitmap(Bitmap bmp){
        suitImage = bmp;
    }

    public static Bitmap getBitmap(){
        return suitImage;
    }

    /**
     * Downloads and decodes an image, returning null on any failure; on a non-200 reply the stream
     * is null, which ends in a caught NullPointerException at the latest at close(), so the bitmap
     * stays null.
     */
    public static Bitmap downloadImage(String URL){
        Bitmap bitmap = null;
        InputStream ins = null;

        BitmapFactory.Options option = new BitmapFactory.Options();
        // A sample size of 1 decodes at full resolution, with no downsampling.
        option.inSampleSize = 1;

        try{
            ins = OpenHttpConnection(URL);
            bitmap = BitmapFactory.decodeStream(ins,null,option);
            ins.close();
        }catch (IOException ex){
            ex.printStackTrace();
        }catch (NullPointerException ne){
            ne.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return bitmap;
    }

    // Returns null unless the server answers with HTTP 200
    public static InputStream OpenHttpConnection(String strUrl) throws IOException
    {
        InputStream inputStream = null;
        int responseCode = -1;
        URL url = new URL(strUrl);
        // The URL constructor and openConnection sit outside the try, so a malformed URL or an
        // open failure propagates as an IOException, which downloadImage then catches.
        URLConnection connction=url.openConnection();

        try{
            // For a non-HTTP scheme this cast throws, and the catch below logs it and returns
            // null.
            HttpURLConnection httpConn = (HttpURLConnection)connction;
            httpConn.setRequestMethod("GET");
            httpConn.connect();
            responseCode = httpConn.getResponseCode();

            if(responseCode == HttpURLConnection.HTTP_OK)
            {
                inputStream = httpConn.getInputStream();
            }
            else
            {
                // The connection is released only on a non-200 reply; on 200 the caller receives
                // the stream and is responsible for closing it.
                httpConn.disconnect();
            }
        }
        catch (Exception ex)
        {
            Log.i("strUrl Exception", ex.toString());
        }

        return inputStream;
    }

}
