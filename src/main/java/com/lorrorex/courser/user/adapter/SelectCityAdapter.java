/*
 * Lists cities, each a name plus an integer code, in a RecyclerView and hands the tapped City
 * object to a listener. setCities swaps in both the list and a mode, and the mode decides whether
 * each row shows the next arrow. ViewHolder fields are filled by ButterKnife.bind through the
 * companion binding class.
 */
package com.lorrorex.courser.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.courser.R;

import java.util.ArrayList;
import java.util.List;

public class SelectCityAdapter extends RecyclerView.Adapter<SelectCityAdapter.ViewHolder> {

    /**
     * setCities replaces this reference with the caller's list, so from then on the adapter shares
     * that list rather than copying it.
     */
    private List<City> cities = new ArrayList<>();
    /**
     * A mode of 1 hides the next arrow on every row; any other value shows it.
     */
    private int mode;
    private Context context;
    private OnCityClickListener listener;

    public SelectCityAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (cities != null) {
            City city = cities.get(position);
            city = cities.get(position);
            holder.addressName.setText(city.getName());
            // Only the last row hides its divider. For example, with 3 cities, rows 0 and 1 show
            // it and row 2 does not.
            if (position == cities.size() - 1) {
                holder.spline.setVisibility(View.GONE);
            } else {
                holder.spline.setVisibility(View.VISIBLE);
            }

            if (mode == 1) {
                holder.next.setVisibility(View.GONE);
            } else {
                holder.next.setVisibility(View.VISIBLE);
            }

            // Copied into a final local so the anonymous click listener can capture it.
            final City finalCity = city;

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, finalCity);
                    }
                }
            });
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated against parent with attachToRoot false, so the item keeps its layout params and
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_city, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    /**
     * List and mode are both set before a single full refresh, so every row is rebound with the
     * new mode.
     */
    public void setCities(List<City> cities, int mode) {
        this.cities.clear();
        this.cities = cities;
        this.mode = mode;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.address_name)
        TextView addressName;
        @BindView(R.id.spline)
        View spline;
        @BindView(R.id.next)
        ImageView next;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Value pair: name is what the row shows, code is passed on to the listener's caller. equals
     * is not overridden, so two City objects compare by identity.
     */
    public static class City {
        private int code;
        private String name;

        public City(String name, int code) {
            this.name = name;
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        this.listener = listener;
    }

    public interface OnCityClickListener {
        void onItemClick(View view, City city);
    }

}
