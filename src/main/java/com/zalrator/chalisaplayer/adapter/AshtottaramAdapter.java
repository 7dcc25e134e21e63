/*
 * Shows the mantra list for the language chosen in preferences as RecyclerView rows, and lets the
 * user tick rows by tapping them. The constructor loads the whole list once. onBindViewHolder
 * paints each row from the stored text size and theme flag, then lays the selection state over it.
 * Each tap flips that mantra's selected flag, redraws its row and reports the new selected count
 * to the owning activity through setView.
 */
package com.zalrator.chalisaplayer.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrator.chalisaplayer.R;
import com.zalrator.chalisaplayer.activity.AshtottaramActivity;
import com.zalrator.chalisaplayer.helper.Constants;
import com.zalrator.chalisaplayer.helper.Preference;
import com.zalrator.chalisaplayer.helper.Util;
import com.zalrator.chalisaplayer.model.Mantra;

import java.util.ArrayList;

public class AshtottaramAdapter extends RecyclerView.Adapter<AshtottaramAdapter.ViewHolder> {
    /**
     * The constructor replaces this empty list, so the initializer only matters if loading is
     * skipped.
     */
    private ArrayList<Mantra> list = new ArrayList<>();
    private AshtottaramActivity context;



    public AshtottaramAdapter(AshtottaramActivity context) {
        this.context = context;
        // The stored language index picks a CSV resource from Constants.MANTRA_CSV, so the index
        // must be within that array's bounds.
        int index = Preference.getMantraLanguageIndex(context);
        int mantraCsv = Constants.MANTRA_CSV[index];
        list = Util.getMantraList(context,mantraCsv);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_mantra, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Mantra mantra = list.get(position);
        holder.mantraTv.setText(mantra.getMantra());
        holder.indexTv.setText(String.valueOf(mantra.getIndex()));

        // Text size and theme are read from preferences on every bind, so rows rebound after a
        // settings change show the new values.
        holder.mantraTv.setTextSize(Preference.getAshtottaramTextSize(context));
        holder.indexTv.setTextSize(Preference.getAshtottaramTextSize(context));

        if(Preference.isAshtottaramDarkTheme(context)){
            holder.mantraTv.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.indexTv.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.primary_text));
        }else {
            holder.mantraTv.setTextColor(ContextCompat.getColor(context, R.color.primary_text));
            holder.indexTv.setTextColor(ContextCompat.getColor(context, R.color.primary_text));
            holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
        // This check runs after the theme branch, so a selected row's divider background overrides
        // the theme background. INVISIBLE rather than GONE keeps the tick's space, so row layout
        // does not shift when it toggles.
        if(mantra.isSelected()){
            holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.divider));
            holder.tickImageView.setVisibility(View.VISIBLE);
        }else {
            holder.tickImageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Scans the whole list on every call, so each tap costs one pass over all mantras.
     */
    public int getSelectedMantraCount(){
        int selectedCount = 0;
        for(Mantra mantra: list){
            if(mantra.isSelected()) selectedCount++;
        }
        return selectedCount;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mantraTv;
        TextView indexTv;
        ImageView tickImageView;
        LinearLayout container;

        ViewHolder(View itemView) {
            super(itemView);
            mantraTv = itemView.findViewById(R.id.mantraTv);
            indexTv = itemView.findViewById(R.id.indexTv);
            tickImageView = itemView.findViewById(R.id.tickImageView);
            container = itemView.findViewById(R.id.container);

            itemView.setOnClickListener(this);
        }

        /**
         * Called when a view has been clicked.
         *
         * @param view The view that was clicked.
         */
        @Override
        public void onClick(View view) {
            // The position is read at click time rather than bind time, so a row that has moved
            // still maps to the right mantra.
            Mantra mantra = list.get(getAdapterPosition());
            mantra.setSelected(!mantra.isSelected());
            notifyItemChanged(getAdapterPosition());
            // The count is taken after the flag flips, so the activity receives the updated
            // number.
            context.setView(getSelectedMantraCount());
        }
    }
}
