/*
 * A ListView adapter that shows saved call records, one row per CSRMainDataObject, using the
 * record's rating name as the title and its send status as a coloured label. When the list is
 * empty, it reports one row and fills it with a "No Data in Cache" message. Each getView call also
 * sets the static ExtraClass.isOk, to false for that message row and true for a real record. The
 * constructor copies the list into data1, while data stays the caller's list and drives both the
 * count and each row.
 */
package com.application.bmc.cclpharmacsr.Activities.SavedCalls;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.application.bmc.cclpharmacsr.Activities.ExtraClass;
import com.application.bmc.cclpharmacsr.Models.CSRMainDataObject;
import com.application.bmc.cclpharmacsr.R;

import java.util.ArrayList;
import java.util.List;

public class LazyAdapter extends BaseAdapter {

    private Activity activity;
    public List<CSRMainDataObject> data;
    /**
     * data1 is a separate ArrayList filled once at construction, so items added to or removed from
     * data later do not show in it.
     */
    public List<CSRMainDataObject> data1;
    /**
     * The inflater is static and shared by all instances, and each new adapter replaces it with
     * one from its own activity.
     */
    private static LayoutInflater inflater=null;

    public LazyAdapter(Activity a, List<CSRMainDataObject> objs) {
        activity = a;
        data = objs;

        data1 = new ArrayList<>();
        data1.addAll(data);

        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // an empty list still shows one row with a placeholder message
    public int getCount() {
        if(data.size()<=0)
            return 1;
        else
            return data.size();

    }

    /**
     * This returns the position itself, not the record at that position.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and a new one is inflated only when there is none to
        // reuse.
        View vi=convertView;
        if(convertView==null)
            vi = inflater.inflate(R.layout.list_row, null);

        ImageView thumb_image=(ImageView)vi.findViewById(R.id.list_image); // thumb image
        ImageView callType_img=(ImageView)vi.findViewById(R.id.callType_img);

        TextView callType=(TextView)vi.findViewById(R.id.callType);
        TextView callType_value=(TextView)vi.findViewById(R.id.callType_value);

        TextView title=(TextView)vi.findViewById(R.id.title); // title
        TextView type=(TextView)vi.findViewById(R.id.type);
        TextView artist=(TextView)vi.findViewById(R.id.artist);
        TextView duration=(TextView)vi.findViewById(R.id.duration); // duration
        TextView statustext=(TextView)vi.findViewById(R.id.statustext);

        // Only position 0 reaches this branch, since getCount returns 1 for an empty list. Every
        // text is cleared so that a reused row keeps none of its old values.
        if(data.size() <= 0)
        {
            statustext.setVisibility(View.INVISIBLE);
            ExtraClass.isOk =false;
            title.setText("No Data in Cache");
            artist.setText("");
            type.setText("");
            duration.setText("");
            callType_value.setText("");
            callType.setText("");
            thumb_image.setVisibility(View.GONE);
            callType_img.setVisibility(View.GONE);
        }
        else
        {
            statustext.setVisibility(View.VISIBLE);
            // This is set once for every real row drawn, so the flag reflects the last row that
            // was bound.
            ExtraClass.isOk =true;
            title.setText(data.get(position).getRatingForName());
            // For example, a status of UnExecuted shows as "Is Send: UnExecuted".
            duration.setText("Is Send: "+data.get(position).getIssend());
            statustext.setText(data.get(position).getIssend());
            thumb_image.setVisibility(View.VISIBLE);
            // The match is exact and case-sensitive, and a null status throws here.
            if (data.get(position).getIssend().toString().equals("UnExecuted")) {
                // red for calls not yet sent
                duration.setTextColor(Color.rgb(156, 26, 17));
                statustext.setBackgroundColor(Color.rgb(156, 26, 17));
            } else {
                // Green is used for any status other than UnExecuted.
                duration.setTextColor(Color.rgb(30, 156, 17));
                statustext.setBackgroundColor(Color.rgb(30, 156, 17));
            }
        }
        return vi;
    }
}
