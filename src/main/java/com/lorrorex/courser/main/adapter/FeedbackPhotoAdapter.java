/*
 * Shows picked photo paths as photo cells followed by one add-button cell, and forwards photo,
 * delete and add taps to a PhotoActionListener. After addPhoto or setPhotos, photoPaths ends with
 * an empty-string entry. getItemViewType maps that entry to type 1 (add button) and any other path
 * to type 0 (photo cell), and onCreateViewHolder inflates a different layout for each type. Both
 * mutators rebuild this trailing entry and then call notifyDataSetChanged, so the whole list is
 * rebound.
 */
package com.lorrorex.courser.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

import java.util.ArrayList;
import java.util.List;

public class FeedbackPhotoAdapter extends RecyclerView.Adapter<FeedbackPhotoAdapter.PhotoViewHolder>
{
    private Context context = null;
    private PhotoActionListener listener = null;

    /**
     * Holds the photo paths plus the trailing "" entry that stands for the add cell; its last
     * index is the add cell once a photo has been added or set.
     */
    private List<String> photoPaths = null;

    public FeedbackPhotoAdapter(Context context)
    {
        photoPaths = new ArrayList<>();
        this.context = context;
    }

    /**
     * Removes the last entry, which is expected to be the "" marker, then appends the new path and
     * re-appends the marker. For example ["a",""] plus "b" gives ["a","b",""]. On a fresh adapter
     * the list is empty, nothing is removed, and the result is ["b",""].
     */
    public void addPhoto(String photoPath)
    {
        if (photoPaths != null && photoPaths.size() > 0)
        {
            photoPaths.remove(photoPaths.size() - 1);
        }
        photoPaths.add(photoPath);
        photoPaths.add("");
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder viewHolder, final int position)
    {
        int type = getItemViewType(position);
        if (type == 0)
        {

            // The listeners capture the position from bind time, so callbacks report the position
            // the cell had when it was last bound.
            viewHolder.photoView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (listener != null)
                    {
                        listener.onPhotoClick(position);
                    }
                }
            });
            viewHolder.deleteButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (listener != null)
                    {
                        listener.onDeleteClick(position);
                    }
                }
            });

            String photoPath = photoPaths.get(position);
            if (!photoPath.startsWith("file://"))
            {
                photoPath = "file://" + photoPath;
            }
            viewHolder.photoView.setImageURI(photoPath);
        }
        else
        {
            viewHolder.addButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (listener != null)
                    {
                        listener.onAddClick(position);
                    }
                }
            });
            // A size of 4 means three photos plus the "" marker; at that point the add cell stays
            // in the list but its button is hidden.
            if (photoPaths.size() == 4)
            {
                viewHolder.addButton.setVisibility(View.GONE);
            }
            else
            {
                viewHolder.addButton.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int getItemCount()
    {
        return photoPaths == null ? 0 : photoPaths.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // Positions past the end return -1, which onCreateViewHolder handles in its non-zero
        // branch, the add-button layout.
        if (photoPaths.size() - 1  < position)
        {
            return -1;
        }
        if (photoPaths != null && photoPaths.get(position).equals(""))
        {
            return 1;
        }
        else
        {
            return 0;
        }
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        PhotoViewHolder holder;
        if (viewType == 0)
        {
            View view = LayoutInflater.from(context).inflate(R.layout.view_feedback_photo_itemview, parent, false);
            holder = new PhotoViewHolder(view);
            holder.photoView = (SimpleDraweeView) view.findViewById(R.id.photo_imageView);
            holder.deleteButton = (ImageView) view.findViewById(R.id.delete_btn_container);
        }
        else
        {
            View view = LayoutInflater.from(context).inflate(R.layout.view_photo_add_button, parent,false);
            holder = new PhotoViewHolder(view);
            holder.addButton = (RelativeLayout) view.findViewById(R.id.add_photo_layout);
        }
        return holder;
    }

    /**
     * Strips every "" entry in place; i-- rechecks the same index after a removal shifts the list.
     * It then adopts the caller's list object and appends one marker, so the caller's list is
     * modified. Example: ["a","","b"] becomes ["a","b",""].
     */
    public void setPhotos(List<String> photos)
    {
        if (photos != null && photos.size() > 0)
        {
            for (int i = 0; i < photos.size();i++)
            {
                if (photos.get(i).equals(""))
                {
                    photos.remove(i--);
                }
            }
        }
        this.photoPaths = photos;
        photos.add("");
        notifyDataSetChanged();
    }

    public void setListener(PhotoActionListener listener)
    {
        this.listener = listener;
    }

    /**
     * Only the fields for the holder's view type are assigned; the others stay null.
     */
    public static class PhotoViewHolder extends RecyclerView.ViewHolder
    {
        SimpleDraweeView photoView;
        RelativeLayout addButton;
        ImageView deleteButton;
        public PhotoViewHolder(View itemView)
        {
            super(itemView);
        }
    }

    public interface PhotoActionListener
    {
        void onPhotoClick(int position);
        void onDeleteClick(int position);
        void onAddClick(int position);
    }
}
