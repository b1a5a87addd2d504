/*
 * Holds the server base URL, drawable arrays for the men's and women's categories, and methods
 * that turn a category position into an API query URL, either for the editor lists or for the FP
 * lists. The order of each drawable array follows the same category order as the position checks
 * in the matching URL method, so a UI index can serve both. A self-contained download helper
 * fetches an image over HTTP and decodes it, returning null on a non-200 reply, and getUrl builds
 * resource URIs for drawables by name.
 */
package com.allaria.womenfashion.dress.editor.Extras;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.allaria.womenfashion.dress.editor.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class Constant {

    /**
     * Prefix for every API URL built below; it ends with a slash so the paths are appended
     * directly.
     */
    public static String parentUrl = "http://203.0.113.10/";

    /**
     * Two integer status values, success 1 and error -1, kept distinct so a single int can carry
     * either outcome.
     */
    public static int stateAICutSuccess = 1;
    public static int stateAICutError = -1;

    /**
     * Six men's FP drawables in the order arabic, formal, party, police, traditional, wedding,
     * matching positions 0 to 5 of getFPMaleCategoriesUrl.
     */
    public static int[] categoryMenFp ={
        R.drawable.ic_fp_men_arabic,
        R.drawable.ic_fp_men_formal,
        R.drawable.ic_fp_men_party,
        R.drawable.ic_fp_men_police,
        R.drawable.ic_fp_men_traditional,
        R.drawable.ic_fp_men_wedding
    };

    /**
     * Same six-category order as categoryMenFp, matching positions 0 to 5 of
     * getEditorMaleCategoriesUrl.
     */
    public static int[] categoryMenEditor ={
        R.drawable.ic_ed_men_arabic,
        R.drawable.ic_ed_men_formal,
        R.drawable.ic_ed_men_party,
        R.drawable.ic_ed_men_police,
        R.drawable.ic_ed_men_traditional,
        R.drawable.ic_ed_men_wedding
    };

    /**
     * Five women's FP drawables, matching positions 0 to 4 of getFPFemaleCategoriesUrl; the
     * women's arrays have one entry fewer than the men's arrays.
     */
    public static int[] categoryWomenFP ={
        R.drawable.ic_fp_women_sari,
        R.drawable.ic_fp_female_wedding,
        R.drawable.ic_fp_women_party,
        R.drawable.ic_fp_women_police,
        R.drawable.ic_fp_women_traditional
    };

    /**
     * Same five-category order as categoryWomenFP, matching positions 0 to 4 of
     * getEditorFemaleCategoriesUrl.
     */
    public static int[] categoryWomenEditor ={
        R.drawable.ic_ed_women_sari,
        R.drawable.ic_ed_female_wedding,
        R.drawable.ic_ed_women_party,
        R.drawable.ic_ed_women_police,
        R.drawable.ic_ed_women_traditional
    };

    /**
     * Maps a men's editor category position to its query URL; positions 0 to 5 each select a key,
     * and any other value, negatives included, falls back to the position-0 key. Example: 3 yields
     * the police key, 9 yields the arabic key.
     */
    public static String getEditorMaleCategoriesUrl(int categoryPosition) {
        if(categoryPosition == 0)
            return parentUrl + "api/index.php?all=yes&keys=men_women_suit_editor/male_suit/editor_men/editor_male_arabic";
        else if(categoryPosition == 1)
            return parentUrl + "api/index.php?all=yes&keys=men_women_suit_editor/male_suit/editor_men/editor_male_formal";
        else if(categoryPosition == 2)
            return parentUrl + "api/index.php?all=yes&keys=men_women_suit_editor/male_suit/editor_men/editor_male_party";
        else if(categoryPosition == 3)
            return parentUrl + "api/index.php?all=yes&keys=men_women_suit_editor/male_suit/editor_men/editor_male_police";
        else if(categoryPosition == 4)
            return parentUrl + "api/index.php?all=yes&keys=men_women_suit_editor/male_suit/editor_men/editor_male_traditional";
        else if(categoryPosition == 5)
            return parentUrl + "api/index.php?all=yes&keys=men_women_suit_editor/male_suit/editor_men/editor_male_wedding";
        else
            return parentUrl + "api/index.php?all=yes&keys=men_women_suit_editor/male_suit/editor_men/editor_male_arabic";
    }

    /**
     * Same mapping as the editor method but under the fp_men path; out-of-range positions also
     * fall back to the position-0 key.
     */
    public static String getFPMaleCategoriesUrl(int categoryPosition) {
        if(categoryPosition == 0)
            return parentUrl + "api/index.php?all=yes&keys=men_women_suit_editor/male_suit/fp_men/fp_men_arabic";
        else if(categoryPosition == 1)
            return parentUrl + "api/index.php?all=yes&keys=men_women_suit_editor/male_suit/fp_men/fp_men_formal";
        else if(categoryPosition == 2)
            return parentUrl + "api/index.php?all=yes&keys=men_women_suit_editor/male_suit/fp_men/fp_men_party";
        else if(categoryPosition == 3)
            return parentUrl + "api/index.php?all=yes&keys=men_women_suit_editor/male_suit/fp_men/fp_men_police";
        else if(categoryPosition == 4)
            return parentUrl + "api/index.php?all=yes&keys=men_women_suit_editor/male_suit/fp_men/fp_men_traditional";
        else if(categoryPosition == 5)
            return parentUrl + "api/index.php?all=yes&keys=men_women_suit_editor/male_suit/fp_men/fp_men_wedding";
        else
            return parentUrl + "api/index.php?all=yes&keys=men_women_suit_editor/male_suit/fp_men/fp_men_arabic";
    }

    /**
     * The women's editor mapping covers only 0 to 4, so 5 or more, or a negative value, falls back
     * to the position-0 key; the key strings must match the server's paths exactly.
     */
    public static String getEditorFemaleCategoriesUrl(int categoryPosition) {
        if(categoryPosition == 0)
            return parentUrl + "api/index.php?all=yes&keys=men_women_suit_editor/female_suit/editor_women/editor_female_sarri";
        else if(categoryPosition == 1)
            return parentUrl + "api/index.php?all=yes&keys=men_women_suit_editor/female_suit/editor_women/editor_female_weeding";
        else if(categoryPosition == 2)
            return parentUrl + "api/index.php?all=yes&keys=men_women_suit_editor/female_suit/editor_women/editor_female_party";
        else if(categoryPosition == 3)
            return parentUrl + "api/index.php?all=yes&keys=men_women_suit_editor/female_suit/editor_women/editor_female_police";
        else if(categoryPosition == 4)
            return parentUrl + "api/index.php?all=yes&keys=men_women_suit_editor/female_suit/editor_women/editor_female_traditional";
        else
            return parentUrl + "api/index.php?all=yes&keys=men_women_suit_editor/female_suit/editor_women/editor_female_sarri";
    }

    /**
     * Women's FP mapping with the same 0 to 4 range and position-0 fallback as the editor variant.
     */
    public static String getFPFemaleCategoriesUrl(int categoryPosition) {
        if(categoryPosition == 0)
            return parentUrl + "api/index.php?all=yes&keys=men_women_suit_editor/female_suit/fp_women/fp_female_sarri";
        else if(categoryPosition == 1)
            return parentUrl + "api/index.php?all=yes&keys=men_women_suit_editor/female_suit/fp_women/fp_female_wedding";
        else if(categoryPosition == 2)
            return parentUrl + "api/index.php?all=yes&keys=men_women_suit_editor/female_suit/fp_women/fp_female_party";
        else if(categoryPosition == 3)
            return parentUrl + "api/index.php?all=yes&keys=men_women_suit_editor/female_suit/fp_women/fp_female_police";
        else if(categoryPosition == 4)
            return parentUrl + "api/index.php?all=yes&keys=men_women_suit_editor/female_suit/fp_women/fp_female_traditional";
        else
            return parentUrl + "api/index.php?all=yes&keys=men_women_suit_editor/female_suit/fp_women/fp_female_sarri";
    }

    /**
     * Fixed query for the backgrounds list; it takes no position.
     */
    public static String getBackgroundUrl() {
        return parentUrl + "api/index.php?all=yes&keys=men_women_suit_editor/backgrounds";
    }

    /**
     * Same fetch-and-decode path as AdsId.downloadImage, but only IOException and
     * NullPointerException are caught here, so any other runtime exception from decoding reaches
     * the caller.
     */
    public static Bitmap downloadImage(String URL){
        Bitmap bitmap =null;
        InputStream inputStream=null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        try {
            inputStream = OpenHttpConnection(URL);
            bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            // On a non-200 reply the stream is null, so this path ends in the caught
            // NullPointerException and null is returned.
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }catch (NullPointerException ne){
            ne.printStackTrace();
        }

        return bitmap;
    }

    public static InputStream OpenHttpConnection(String strUrl) throws IOException{
        InputStream inputStream = null;
        int responseCode = -1;

        // Constructing the URL and opening the connection happen outside the try, so a
        // MalformedURLException or another IOException from them propagates to the caller.
        URL url = new URL(strUrl);
        URLConnection conn = url.openConnection();

        try{
            HttpURLConnection httpConn = (HttpURLConnection)conn;
            httpConn.setRequestMethod("GET");
            httpConn.connect();
            responseCode = httpConn.getResponseCode();

            // Any status other than 200 leaves inputStream null and closes the connection.
            if(responseCode == HttpURLConnection.HTTP_OK){
                inputStream = httpConn.getInputStream();
            } else {
                httpConn.disconnect();
            }

        }catch (Exception e){
            Log.i("strUrl Exception", e.toString());
        }
        return inputStream;
    }

    /**
     * Builds an android.resource URI for a drawable by name under a hard-coded package; for
     * example, "ic_fp_men_party" gives a URI ending in drawable/ic_fp_men_party. That package
     * string must match the app's package for the resource to resolve.
     */
    public static Uri getUrl(String img){
        return Uri.parse("android.resource://com.allaria.womenfashion.dress.editor/drawable/"+img);
    }


}
