/*
 * Binds a list of RankEntry rows into RecyclerView cells inflated from list_item, and each cell
 * keeps its four TextViews in a RankingViewHolder that looks them up once. The constructor
 * resolves six colours and builds a UserProfile and a CountryList. onBindViewHolder then fills
 * each cell's text from its entry. It picks colours from whether the row belongs to the local user
 * and from the static ActivityMain.isOnline and debugEnabled flags, which are read again on every
 * bind.
 */
package com.dradarix.ringball;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class RankingAdapter extends RecyclerView.Adapter {

   private final int colorTop, colorMine, colorMineDark, colorOther, colorOtherDark, colorRecord;
    private final ArrayList<RankEntry> entries;
    private final LayoutInflater inflater;
    private final CountryList countryNames;
    private final UserProfile profile;

    RankingAdapter(Context context, ArrayList<RankEntry> entries) {
        this.entries = entries;
        inflater = LayoutInflater.from(context);
        // Building a UserProfile here runs its constructor, which loads or creates the local
        // profile and starts that class's Firestore reads and writes.
        profile = new UserProfile(context);
        countryNames = new CountryList(context);

        // Color
        colorTop = context.getResources().getColor(R.color.color_a);
        colorMine = context.getResources().getColor(R.color.color_b);
        colorMineDark = context.getResources().getColor(R.color.color_b_dark);
        colorOther = context.getResources().getColor(R.color.color_c);
        colorOtherDark = context.getResources().getColor(R.color.color_c_dark);
        colorRecord = context.getResources().getColor(R.color.color_record);
    }

    @Override
    public final int getItemCount() {
        return entries.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cell = inflater.inflate(R.layout.list_item, parent, false);
        return new RankingViewHolder(cell);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        RankingViewHolder cell = (RankingViewHolder) holder;

        RankEntry entry = entries.get(position);
        // The rank shown is the list index plus one and is not derived from points, so the list
        // must already be in ranking order. Example: the third entry shows 3.
        cell.positionView.setText(String.valueOf(position + 1));
        cell.pointsView.setText(String.valueOf(entry.points));
        cell.nameView.setText(entry.name);
        cell.countryView.setText(countryNames.getDisplayNameByCode(entry.country));

        // Only the row whose userId matches the local profile gets colorTop and colorMine. Every
        // other row gets colorOther and colorOtherDark.
        if (profile.userId.equals(entry.userId)) {
            cell.nameView.setTextColor(colorTop);
            cell.countryView.setTextColor(colorMine);
        } else {
            cell.nameView.setTextColor(colorOther);
            cell.countryView.setTextColor(colorOtherDark);
        }

        // Position and points colours depend only on connectivity, not on whose row it is, so they
        // are set apart from the name and country colours.
        if (ActivityMain.isOnline) {
            cell.positionView.setTextColor(colorOther);
            cell.pointsView.setTextColor(colorRecord);
        } else {
            cell.positionView.setTextColor(colorOtherDark);
            cell.pointsView.setTextColor(colorOther);
        }

        if (ActivityMain.debugEnabled) {
            // In debug mode, a row whose id starts with the eight-character prefix that
            // UserProfile writes into debug-created ids gets a shaded points background. Other
            // rows have the background cleared, because a recycled view may still carry it from an
            // earlier row.
            if (entry.userId.regionMatches(0, "00000000", 0, 8)) {
                cell.pointsView.setBackgroundColor(colorOtherDark);
            } else {
                cell.pointsView.setBackground(null);
            }
        }

        // The selected state lets a marquee-ellipsized TextView scroll long text, if the layout
        // sets that up.
        cell.nameView.setSelected(true);
        cell.positionView.setSelected(true);
    }

    static final class RankingViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView, countryView, positionView, pointsView;

        RankingViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.TextView_listName);
            countryView = itemView.findViewById(R.id.TextView_listCountry);
            positionView = itemView.findViewById(R.id.textView_listPosition);
            pointsView = itemView.findViewById(R.id.textView_listPoints);
        }
    }
}
