/*
 * Shows each cardPara of a list as one storage_card row in a RecyclerView. The constructor keeps
 * the caller's list itself rather than a copy, and getItemCount reports its size, so positions
 * stay within it. onBindViewHolder copies the four strings of the item at a position into a
 * ViewHolder whose views were looked up once, when the holder was created.
 */
package com.veltano.gusbatterycloud;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    private List<cardPara> CardParaList;
    public RecyclerViewAdapter (List<cardPara> para)
    {
        this.CardParaList = para;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.storage_card,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every row gets the same battery image, whatever the item's status string says.
        holder.img.setImageResource(R.drawable.batterycharge);
        holder.txtStorageName.setText(CardParaList.get(position).storageName);
        holder.txtCurrent.setText(CardParaList.get(position).CurrentValStr);
        holder.txtVoltage.setText(CardParaList.get(position).VoltageValStr);
        holder.txtStatus.setText(CardParaList.get(position).StatusStr);
    }

    @Override
    public int getItemCount() {
        return this.CardParaList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView img;
        public TextView txtStorageName;//儲能名
        public TextView txtCurrent;//電流
        public TextView txtVoltage;//電壓
        public TextView txtStatus;//充電狀態

        /**
         * The lookups run once per holder; later binds reuse these references.
         */
        public ViewHolder (View itemView)
        {
            super(itemView);
            img = itemView.findViewById(R.id.idImg);
            txtStorageName = itemView.findViewById(R.id.idstr);
            txtCurrent = itemView.findViewById(R.id.storageCurrent);
            txtVoltage = itemView.findViewById(R.id.storageVoltage);
            txtStatus = itemView.findViewById(R.id.storageStatus);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }


    }


}
