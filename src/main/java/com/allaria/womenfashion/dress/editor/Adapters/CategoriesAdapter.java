/*
 * Binds a list of category records to RecyclerView rows. Each row shows the record's name in a
 * font from the app's assets and a picture loaded by Picasso. The picture comes from a file in the
 * app's external documents folder when getBookPic names one that exists, and otherwise from
 * getBookPicDownloadUrl; both paths bypass Picasso's memory and network caches. setData swaps the
 * shown records by refilling the list given to the constructor. A country code read from TinyDB at
 * construction is only written to the log on each bind.
 */
package com.allaria.womenfashion.dress.editor.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allaria.womenfashion.dress.editor.R;
import com.allaria.womenfashion.dress.editor.Utilities.TinyDB;
import com.allaria.womenfashion.dress.editor.persistance.categories;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.RecyclerViewHolders> {

    /**
     * The list passed to the constructor is kept itself, not copied, so setData clears and refills
     * the caller's own list. Passing that same list to setData leaves it empty, because clear runs
     * before addAll.
     */
    private List<categories> itemList;
    private Context context;
    String countryCode;
    TinyDB tinydb;

    public CategoriesAdapter(Context context, List<categories> itemList) {
        this.itemList = itemList;
        this.context = context;
        tinydb = new TinyDB(context);
        // Read once here, so every later bind logs this same value even if the stored entry
        // changes.
        countryCode = tinydb.getString("UserCountry");
    }

    @Override
    public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fashion_categories, null);
        return new RecyclerViewHolders(layoutView, context);
    }

    public void setData(List<categories> documents) {
        itemList.clear();
        itemList.addAll(documents);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolders holder, final int position) {

        holder.countryName.setText(itemList.get(position).getName());

        // The font is loaded from assets again on every bind; it is not held between rows.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "brandon_reg.otf");
        holder.countryName.setTypeface(tf);

        // Prefer the locally cached category image, otherwise download it
        if (itemList.get(position).getBookPic() != null) {
            // The picture is looked for as a file named by getBookPic in the app's external
            // documents folder, where the categories screen saves it. If the file is absent, the
            // download URL is used, as in the null case.
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
            File image = new File(dir, itemList.get(position).getBookPic());
            if (image.exists()) {
                // Skipping both caches makes Picasso read the file each time, so a file rewritten
                // under the same name shows its new content. The launcher icon shows while
                // loading, and the info drawable shows if loading fails.
                Picasso.get().load(image).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE)
                        .fit().placeholder(R.mipmap.ic_launcher).error(R.drawable.ic_info_guide)
                        .into(holder.countryPhoto);
            } else {
                Picasso.get().load(itemList.get(position).getBookPicDownloadUrl()).networkPolicy(NetworkPolicy.NO_CACHE)
                        .memoryPolicy(MemoryPolicy.NO_CACHE).fit().placeholder(R.mipmap.ic_launcher)
                        .error(R.drawable.ic_info_guide).into(holder.countryPhoto);
            }
        } else {
            Picasso.get().load(itemList.get(position).getBookPicDownloadUrl()).networkPolicy(NetworkPolicy.NO_CACHE)
                    .memoryPolicy(MemoryPolicy.NO_CACHE).fit().placeholder(R.mipmap.ic_launcher)
                    .error(R.drawable.ic_info_guide).into(holder.countryPhoto);
        }


        Log.i("UserCountry",countryCode);

    }

    @Override
    public int getItemCount() {
        return this.itemList.size();
    }

    public class RecyclerViewHolders extends RecyclerView.ViewHolder {
        RelativeLayout parentLayout;
        public Context cnt;
        public TextView countryName;
        public ImageView countryPhoto;

        public RecyclerViewHolders(View itemView, Context ctx) {
            super(itemView);
            cnt = ctx;
            countryName = itemView.findViewById(R.id.country_name);
            countryPhoto = itemView.findViewById(R.id.country_photo);
            parentLayout = itemView.findViewById(R.id.card_view);
        }
    }
}
