/*
 * Binds saved creations to a grid and opens the tapped one in a detail fragment that the album
 * activity shows. The adapter keeps the list it is given rather than a copy, so changes to that
 * list appear once the adapter is notified.
 */
package com.allaria.womenfashion.dress.editor.Adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allaria.womenfashion.dress.editor.Activities.FashionAlbumActivity;
import com.allaria.womenfashion.dress.editor.AlbumUtil.CreationModel;
import com.allaria.womenfashion.dress.editor.Extras.AdsId;
import com.allaria.womenfashion.dress.editor.Fragments.FragAlbumItemView;
import com.allaria.womenfashion.dress.editor.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The album grid: one picture per saved file; a tap opens it in FragAlbumItemView.
 */
public class CreationsAdapter extends RecyclerView.Adapter<CreationsAdapter.CreationHolder> {

    private final List<CreationModel> creations;
    private final FashionAlbumActivity albumActivity;

    /**
     * The two flags are accepted for the album's call and change nothing in this grid.
     */
    public CreationsAdapter(List<CreationModel> creations, FashionAlbumActivity albumActivity, boolean isImage, boolean isSelection) {
        this.creations = creations;
        this.albumActivity = albumActivity;
    }

    @NonNull
    @Override
    public CreationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CreationHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CreationHolder holder, int position) {
        CreationModel creation = creations.get(position);
        // A width of 400 with a height of 0 keeps the aspect ratio, and onlyScaleDown leaves
        // smaller pictures at their own size.
        Picasso.get().load(creation.getFile()).resize(400, 0).onlyScaleDown().into(holder.picture);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens, not when the item is bound, so it stays
            // correct after items shift. It is NO_POSITION while the holder is being removed, and
            // then the tap is ignored.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            Bundle arguments = new Bundle();
            // The file's path and its position go to the fragment as arguments under the AdsId
            // keys.
            arguments.putString(AdsId.ImagePath, creations.get(pos).getFile().getAbsolutePath());
            arguments.putInt(AdsId.ImagePosition, pos);
            FragAlbumItemView itemView = new FragAlbumItemView();
            itemView.setArguments(arguments);
            // The album activity is given the fragment to show.
            albumActivity.fragmentSelection(itemView);
        });
    }

    @Override
    public int getItemCount() {
        return creations.size();
    }

    static class CreationHolder extends RecyclerView.ViewHolder {
        final ImageView picture;

        CreationHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.media_img_bck);
        }
    }
}
