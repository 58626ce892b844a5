/*
 * Stand-in for the multispinnerfilter library (see KeyPairBoolData): a field that shows the ticked
 * names; a tap opens a dialog to tick items, and OK hands the whole list to the listener.
 */
package com.androidbuts.multispinnerfilter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A TextView that opens an AlertDialog, whereas the library's view is a Spinner; this dialog also
 * has no search box for filtering the names.
 */
public class MultiSpinnerSearch extends TextView implements View.OnClickListener {

    private List<KeyPairBoolData> items = new ArrayList<KeyPairBoolData>();
    private SpinnerListener listener;

    public MultiSpinnerSearch(Context context) {
        this(context, null);
    }

    public MultiSpinnerSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    /** The app passes -1 as the position: the items keep their own flags. */
    public void setItems(List<KeyPairBoolData> items, int position, SpinnerListener listener) {
        this.items = items;
        this.listener = listener;
        showSelection();
    }

    public List<KeyPairBoolData> getSelectedItems() {
        List<KeyPairBoolData> selected = new ArrayList<KeyPairBoolData>();
        for (KeyPairBoolData item : items) {
            if (item.isSelected()) {
                selected.add(item);
            }
        }
        return selected;
    }

    private void showSelection() {
        StringBuilder names = new StringBuilder();
        for (KeyPairBoolData item : getSelectedItems()) {
            names.append(names.length() > 0 ? ", " : "").append(item.getName());
        }
        setText(names.length() > 0 ? names : "Select Item Required");
    }

    @Override
    public void onClick(View view) {
        String[] names = new String[items.size()];
        final boolean[] ticked = new boolean[items.size()];
        for (int i = 0; i < items.size(); i++) {
            names[i] = items.get(i).getName();
            ticked[i] = items.get(i).isSelected();
        }
        new AlertDialog.Builder(getContext())
                .setMultiChoiceItems(names, ticked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        ticked[which] = isChecked;
                    }
                })
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        for (int i = 0; i < items.size(); i++) {
                            items.get(i).setSelected(ticked[i]);
                        }
                        showSelection();
                        if (listener != null) {
                            listener.onItemsSelected(items);
                        }
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
