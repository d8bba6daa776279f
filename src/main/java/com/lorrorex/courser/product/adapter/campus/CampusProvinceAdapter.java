/*
 * Shows provinces as a list of selectable text rows and remembers one selected province. Selection
 * is matched by province code, so the highlighted row is the one whose code equals
 * selectedProvince's. A tap selects that province, redraws all rows so the highlight moves, and
 * then passes the province to the ContactClickListener. setProvinces and setSelectedProvince only
 * store values, so the caller must refresh the adapter for the change to show.
 */
package com.lorrorex.courser.product.adapter.campus;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.product.CampusProvinceData;
import com.lorrorex.courser.product.widget.ContactClickListener;

import java.util.List;

public class CampusProvinceAdapter extends RecyclerView.Adapter<CampusProvinceAdapter.ProvinceViewHolder>{

    static class ProvinceViewHolder extends RecyclerView.ViewHolder {

        TextView nameTv;

        ProvinceViewHolder(View itemView) {
            super(itemView);
            // The inflated layout's root must itself be a TextView, because the whole item view is
            // cast and used as the name label.
            this.nameTv = (TextView)itemView;
        }

    }

    private List<CampusProvinceData> provinces;

    /**
     * null means no selection, and getSelectedProvinceCode then returns null.
     */
    private CampusProvinceData selectedProvince;

    private ContactClickListener<CampusProvinceData> clickListener;


    public CampusProvinceData getSelectedProvince() {
        return selectedProvince;
    }

    public void setProvinces(List<CampusProvinceData> provinces) {
        this.provinces = provinces;
    }

    public String getSelectedProvinceCode() {
        return selectedProvince != null ? selectedProvince.getProvinceCode() : null;
    }

    public void setClickListener(ContactClickListener<CampusProvinceData> listener) {
        this.clickListener = listener;
    }

    public void setSelectedProvince(CampusProvinceData province) {
        this.selectedProvince = province;
    }


    @NonNull
    @Override
    public ProvinceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_campus_province_view, parent, false);
        return new ProvinceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ProvinceViewHolder holder, final int pos) {
        final CampusProvinceData province = provinces.get(pos);
        if (province == null) {
            return;
        }
        // A selected province with an empty code matches no row, so nothing is highlighted.
        if (selectedProvince != null && !TextUtils.isEmpty(selectedProvince.getProvinceCode())
                && selectedProvince.getProvinceCode().equals(province.getProvinceCode())) {
            holder.nameTv.setSelected(true);
        } else {
            holder.nameTv.setSelected(false);
        }
        holder.nameTv.setText(province.getProvinceName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored and all rows are rebound before the listener runs, so
                // the listener already sees the new value through getSelectedProvince.
                setSelectedProvince(province);
                notifyDataSetChanged();
                if (clickListener != null) {
                    clickListener.onItemClick(province);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is only reached once provinces has been
        // set.
        return provinces == null ? 0 : provinces.size();
    }
}
