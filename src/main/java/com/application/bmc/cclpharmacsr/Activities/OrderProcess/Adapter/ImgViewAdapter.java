/*
 * A RecyclerView adapter that shows a list of ImgView entries as images, loading each one with
 * Glide from the entry's file name. Taps and long presses on a row go to whichever listener the
 * caller has set, along with the row's position. The adapter keeps the caller's list by reference,
 * so the item count and each bind read whatever that list holds at the time.
 */
package com.application.bmc.cclpharmacsr.Activities.OrderProcess.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.application.bmc.cclpharmacsr.Models.ImgView;
import com.application.bmc.cclpharmacsr.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class ImgViewAdapter extends RecyclerView.Adapter<ImgViewAdapter.MyViewHolder> {

    /**
     * Both listeners stay null until their setters are called, and until then clicks and long
     * presses are ignored.
     */
    OnItemClickListener onItemClickListener;
    OnItemLongClickListener onItemLongClickListener;

    Context c;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Despite its name, this only stores the long-click listener; it does not fire it.
     */
    public void OnItemLongClickListener(OnItemLongClickListener onItemLongClickListener){
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private ImageView status_name;
        private ImageView image_name;
        public TextView title, year, genre;

        public MyViewHolder(View view) {
            super(view);
            // Only the image view is looked up here, and onBindViewHolder loads into it.
            status_name = (ImageView) view.findViewById(R.id.imgView);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }
        @Override
        public void onClick(View v){
            if(onItemClickListener != null){
                // The position is the holder's place in the adapter, so the listener can use it as
                // an index into the list the adapter was built with.
                onItemClickListener.onItemClick(v, getPosition());
            }
        }
        @Override
        public boolean onLongClick(View v) {
            if(onItemLongClickListener != null){
                onItemLongClickListener.OnItemLongClickListener(v, getPosition());
            }
            // Returning true consumes the long press even when no listener is set, so a long press
            // never also fires onClick.
            return true;
        }
    }
    private List<ImgView> moviesList;
    private Activity activity;
    private int screenWidth;

    public ImgViewAdapter(Activity activity,List<ImgView> moviesList) {
        this.activity = activity;
        this.moviesList = moviesList;

        // The screen width is the default display's size in pixels, read once at construction.
        Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        c = activity;

    }

    @Override
    public ImgViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing the
        // parent still lets the layout's params apply.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.list_img_view_item, parent, false);

        return new ImgViewAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ImgViewAdapter.MyViewHolder holder, int position) {
        // RecyclerView only asks for positions below getItemCount, so this index stays inside the
        // list.
        ImgView img = moviesList.get(position);

        // The file name must not be null. An empty name loads nothing, and a reused holder drops
        // the image it last showed or was still loading.
        if(img.getImagefilename().length() > 0)
        {
            // fitCenter scales the image to fit inside the view while keeping its aspect ratio.
            Glide.with(activity).load(img.getImagefilename())
                    .fitCenter().into(holder.status_name);
        }
        else
        {
            Glide.clear(holder.status_name);
        }
    }

    @Override
    public int getItemCount() {
        // The count equals the list size, so an empty list shows no rows.
        return moviesList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public interface OnItemLongClickListener {
        void OnItemLongClickListener(View v, int position);
    }
}
