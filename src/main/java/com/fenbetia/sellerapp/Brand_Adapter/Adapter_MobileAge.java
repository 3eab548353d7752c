/*
 * Backs a single-choice list of phone ages shown as radio buttons, and reports the chosen row's
 * age id to the listener on each tap. checkedPosition records the chosen row so getView can set a
 * reused button's state. lastCheckedRB points at the button currently checked, so a tap on another
 * row can uncheck it.
 */
package com.fenbetia.sellerapp.Brand_Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.fenbetia.sellerapp.R;

import java.util.ArrayList;

public class Adapter_MobileAge extends BaseAdapter {
    private Context context;
    private AdapterListener mListener;
    private LayoutInflater inflater;
    private ArrayList<String> ageName;
    private ArrayList<String> ageId;
     /**
      * The button now shown checked. getView repoints it whenever it binds the chosen row, because
      * views are reused.
      */
     private RadioButton lastCheckedRB = null;
     /** The row whose age was chosen last, or -1 before the first click. */
     private int checkedPosition = -1;
    public interface AdapterListener {
        void onClick(String ageId);
    }
    /**
     * ageName and ageID are read by the same position, so they must be the same length and in the
     * same order.
     */
    public Adapter_MobileAge(Context context, ArrayList<String> ageName, ArrayList<String> ageID, AdapterListener mListener) {
        this.mListener = mListener;
        this.context = context;
        this.ageName = ageName;
        this.ageId = ageID;
        inflater = (LayoutInflater.from(this.context));
    }

    @Override
    public int getCount() {
        return ageName.size();
    }

    @Override
    public Object getItem(int position) {
        return ageName.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.custom_mobileage_rowitem, null);
            holder = new ViewHolder();

            holder.radiobutton = (RadioButton) convertView.findViewById(R.id.mobileage);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.radiobutton.setText(ageName.get(position));
        // A reused button shows whether its own row is the chosen one.
        holder.radiobutton.setChecked(position == checkedPosition);
        // Rebinding the chosen row points lastCheckedRB at the view that now shows it, so the next
        // tap on another row unchecks the right button.
        if (position == checkedPosition) {
            lastCheckedRB = holder.radiobutton;
        }
        // Example: tapping row 2 and then row 4 unchecks row 2's button, sets checkedPosition to
        // 4, and reports ageId at 2 and then at 4.
        holder.radiobutton.setOnClickListener(new View.OnClickListener()    {

            @Override
            public void onClick(View v){
                // keep only one radio button checked across rows; a second tap on the chosen one
                // leaves it checked
                if(lastCheckedRB != null && lastCheckedRB != holder.radiobutton){
                    lastCheckedRB.setChecked(false);
                }
                lastCheckedRB = holder.radiobutton;
                // Saved so that rows scrolled back into view take their checked state from
                // getView, not from the recycled button.
                checkedPosition = position;
                mListener.onClick(ageId.get(position));

            }
        });

        return convertView;
    }

    static class ViewHolder {
        RadioButton radiobutton;

    }
}
