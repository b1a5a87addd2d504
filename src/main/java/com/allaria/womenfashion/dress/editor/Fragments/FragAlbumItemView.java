/*
 * Shows one saved album image in a fragment, with buttons to delete it, share it or go back.
 * onCreateView reads the image path and its list position from the fragment arguments, may start
 * the rating prompt, inflates the layout and wires each button. Delete removes the media file,
 * tells the hosting FashionAlbumActivity to drop the entry at the stored position, then navigates
 * back. Share wraps the file in a FileProvider content URI and opens a chooser. Arguments must be
 * set before the view is created, and the host is cast to FashionAlbumActivity.
 */
package com.allaria.womenfashion.dress.editor.Fragments;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.allaria.womenfashion.dress.editor.Activities.AppRater;
import com.allaria.womenfashion.dress.editor.Activities.FashionAlbumActivity;
import com.allaria.womenfashion.dress.editor.Extras.AdsId;
import com.allaria.womenfashion.dress.editor.R;

import java.io.File;

import mehdi.sakout.fancybuttons.FancyButton;

public class FragAlbumItemView extends Fragment {

    String imagePath;
    File sharedImagePath;
    TextView titletextView;
    FancyButton edit_press, share_press, delete_press;
    ImageView back_press, imageForAction;
    /**
     * Index of this image in the host activity's list; delete passes it to removeImageFromList, so
     * it must match that list's order.
     */
    int imagePos;

    public FragAlbumItemView() {
        // Required empty public constructor

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The rating prompt runs only while "key11" is false, and an absent key also reads as
        // false.
        SharedPreferences prefs = requireContext().getSharedPreferences("MyAppTest", Context.MODE_PRIVATE);
        Boolean mgf = prefs.getBoolean("key11", false);
        boolean isRatingDone = mgf;
        if (!isRatingDone) {
            AppRater.INSTANCE.app_launched(requireContext());
        }

        // Falls back to a placeholder path when no path argument was given; the position falls
        // back to 0.
        imagePath = getArguments().getString(AdsId.ImagePath,"nothing/valuese/are/more");

        imagePos = getArguments().getInt(AdsId.ImagePosition,0);

        Log.i("image_info",imagePath+" "+imagePos);

        View rootView = inflater.inflate(R.layout.item_fashion_my_album, container, false);
        titletextView = rootView.findViewById(R.id.title_editor_frg);

        delete_press = rootView.findViewById(R.id.delete_press);
        delete_press.setFontIconSize(30);
        delete_press.setIconColor(getResources().getColor(R.color.toolbar_content_color));
        delete_press.setIconPadding(2, 16, 2, 2);
        delete_press.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {

                    // The file goes first, then the list entry, then the fragment is popped. Any
                    // exception, including a failed cast of the host, ends in the same failure
                    // toast.
                    AdsId.removeMediaFile(getActivity(),new File(imagePath));

                    ((FashionAlbumActivity)getActivity()).removeImageFromList(imagePos);

                    getActivity().onBackPressed();

                } catch (NullPointerException e) {

                    Toast.makeText(getActivity(), getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_LONG).show();

                } catch (Exception e) {

                    Toast.makeText(getActivity(), getResources().getString(R.string.fashion_pic_loading_failed), Toast.LENGTH_LONG).show();

                }
            }
        });

        share_press = rootView.findViewById(R.id.share_press);
        share_press.setFontIconSize(30);
        share_press.setIconColor(getResources().getColor(R.color.toolbar_content_color));
        share_press.setIconPadding(2, 16, 2, 2);
        share_press.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Disabled before anything else, so the delayed runnable below re-enables it in
                // every case, including when the file is missing and no chooser opens.
                share_press.setEnabled(false);

                Intent shareIntent = new Intent(Intent.ACTION_SEND);

                final File imageFile = new File(imagePath);

                // A missing file shares nothing and shows no message.
                if (imageFile.exists()) {

                    String[] shareFiles = {"image/png"};


                    shareIntent.setType("image/png");
                    // The authority string must match the FileProvider declared for the app, or
                    // getUriForFile throws.
                    Uri imageUri = FileProvider.getUriForFile(getActivity(), "com.allaria.womenfashion.dress.editor.provider", imageFile);

                    // The URI is set both as ClipData and as EXTRA_STREAM, so the read grant below
                    // covers receivers that read either one.
                    ClipData clipData = new ClipData("A label describing your file to the user", shareFiles, new ClipData.Item(imageUri));

                    shareIntent.setClipData(clipData);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing File...");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, getActivity().getResources().getString(R.string.fashion_share_app_link));
                    // setFlags replaces any earlier flags, leaving only the read grant on the
                    // share intent.
                    shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(shareIntent, "Share File"));


                }


                // Re-enable the button after a short delay to prevent double taps
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        share_press.setEnabled(true);
                    }
                }, 1050);
            }
        });


        back_press = rootView.findViewById(R.id.iv_backpress);
        back_press.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        imageForAction = rootView.findViewById(R.id.image_events);
        // Loaded from the same raw path that delete and share use.
        imageForAction.setImageURI(Uri.parse(imagePath));

        return rootView;
    }

    /**
     * These lifecycle overrides only call the superclass; all setup happens in onCreateView.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
