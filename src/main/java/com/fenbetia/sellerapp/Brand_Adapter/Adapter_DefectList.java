/*
 * Backs a RecyclerView of possible defects in which each row shows a name, an optional image and a
 * working/faulty mark that a tap flips. Names, ids and images are read at the same position, and
 * the row count follows the name list. defectList holds the ids marked faulty and is shared across
 * all rows. After each tap it is passed whole to the listener, together with the tapped row's name
 * and id.
 */
package com.fenbetia.sellerapp.Brand_Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbetia.sellerapp.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Adapter_DefectList extends  RecyclerView.Adapter<Adapter_DefectList.MyViewHolder>{
    private ListAdapterListener mListner;
    private ArrayList<String> defectName = new ArrayList<>();
    private ArrayList<String> defectId = new ArrayList<>();
    private ArrayList<String> defectImage;
    private Context context;
    /**
     * Ids marked faulty. It is public, so the caller can read it or fill it before binding, and
     * onBindViewHolder draws whatever it holds.
     */
    public ArrayList<String> defectList=new ArrayList<>();

    public interface ListAdapterListener {

        /**
         * defectName and defectId belong to the tapped row; defectList is the adapter's own list
         * after the toggle, not a copy.
         */
        void onClick(String defectName, String defectId, ArrayList<String> defectList);

    }
    /**
     * Looks up the row's views once at creation, so each bind only sets them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView defect_name;
        public ImageView defect_icon, working_icon ;
        private LinearLayout layout;
        public MyViewHolder(View view) {
            super(view);
            defect_name =(TextView)view.findViewById(R.id.defect_name);
            defect_icon =(ImageView)view.findViewById(R.id.defect_icon);
            working_icon =(ImageView)view.findViewById(R.id.working);
            layout =(LinearLayout)view.findViewById(R.id.layout);
        }
    }

    /**
     * Keeps the name and id lists by reference; the two must line up by position.
     */
    public Adapter_DefectList(Context context, ArrayList<String> defectNames, ArrayList<String> defectIdList  ,ListAdapterListener listnr) {
        this.context = context;
        mListner = listnr;
        defectName = defectNames;
        defectId = defectIdList;
    }
    /**
     * defectNames, defectIdList and imgUrl are indexed by the same position and must line up one
     * to one.
     */
    public Adapter_DefectList(Context context, ArrayList<String> defectNames, ArrayList<String> defectIdList,ArrayList <String> imgUrl  ,ListAdapterListener listnr) {
        this.context = context;
        mListner = listnr;
        defectName = defectNames;
        defectImage=imgUrl;
        defectId = defectIdList;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the view itself, while the
        // parent still supplies layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_defect_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.defect_name.setText(defectName.get(position));
        // The four-argument constructor has no image list: its rows keep the loading image.
        Picasso.with(context).load(defectImage != null ? defectImage.get(position) : null).placeholder(R.drawable.loading).into(holder.defect_icon);
        // A reused row shows its own position's mark, which the click below reads back.
        holder.working_icon.setImageResource(defectList.contains(defectId.get(position)) ? R.drawable.fault_icon : R.drawable.working_icon);
        // Set on each bind so that the captured position and holder match the row's current item.
        holder.layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // toggle between working and faulty and keep the selected ids in sync
                if(holder.working_icon.getDrawable().getConstantState().equals(context.getResources().getDrawable(R.drawable.working_icon).getConstantState())){
                    holder.working_icon.setImageResource(R.drawable.fault_icon);
                    defectList.add(defectId.get(position));
                }else{
                    defectList.remove(defectId.get(position));
                    holder.working_icon.setImageResource(R.drawable.working_icon);
                }

                    // Example: for a row with id "7", a first tap adds "7" and reports the list
                    // with it; a second tap removes it and reports the list without it.
                    mListner.onClick(defectName.get(position),defectId.get(position),defectList);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public int getItemCount() {
        return defectName.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a recycled holder is only
        // reused for the same position.
        return position;
    }

}
