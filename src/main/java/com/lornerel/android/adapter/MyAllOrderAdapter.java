/*
 * Shows wallet history as one row per MyAllOrderModel, with an amount, two descriptions, a
 * coloured status, a transaction id and a date. onBindViewHolder chooses which amount to show from
 * the trade type and which text colour to use from the status. It copies the other fields to their
 * TextViews as they are. All rows share one layout, and the views in it are looked up once per
 * holder.
 */
package com.lornerel.android.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornerel.android.R;
import com.lornerel.android.model.MyAllOrderModel;

import java.util.ArrayList;

public class MyAllOrderAdapter extends RecyclerView.Adapter<MyAllOrderAdapter.UserListViewHolder> {

    private ArrayList<MyAllOrderModel> orderList;

    public MyAllOrderAdapter(ArrayList<MyAllOrderModel> orderList) {
        this.orderList = orderList;
    }

    @NonNull
    @Override
    public UserListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_order_all, null, false);
        return new UserListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserListViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final MyAllOrderModel model = orderList.get(position);

        // Only a trade type of exactly "0" shows the debit amount. Any other value, null included,
        // shows credit instead. For example, type "1" with credit "50" displays "50".
        if("0".equals(model.getTradeType()))
        {
            holder.tvPriceDebit.setText(orderList.get(position).getDebit());
        }
        else {
            holder.tvPriceDebit.setText(orderList.get(position).getCredit());
        }

        holder.tvRemarkDescription.setText(model.getRemarkDescription());
        holder.tvDescription.setText(model.getDescription());

        // The match is exact and case-sensitive: only "Success" gets the first colour, while
        // "success", "Failed" or null all take the second.
        if("Success".equals(model.getStatus())) {
            holder.tvStatus.setText(model.getStatus());
            holder.tvStatus.setTextColor(Color.parseColor("#228B22"));
        }
        else
        {
            holder.tvStatus.setText(model.getStatus());
            holder.tvStatus.setTextColor(Color.parseColor("#D60926"));
        }

        holder.tvTransantionId.setText(model.getTransactionID());
        holder.tvDateTime.setText(model.getDate());

    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    public class UserListViewHolder extends RecyclerView.ViewHolder {

        TextView tvRemarkDescription, tvDescription, tvStatus, tvPriceDebit, tvTransantionId, tvDateTime;

        /**
         * Each id must exist in adapter_my_order_all, or its field stays null and the first bind
         * throws.
         */
        UserListViewHolder(View itemView) {
            super(itemView);

            tvRemarkDescription = itemView.findViewById(R.id.tv_remark_description);
            tvDescription = itemView.findViewById(R.id.tv_description);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvPriceDebit = itemView.findViewById(R.id.tv_price_debit);
            tvTransantionId = itemView.findViewById(R.id.tv_transantion_id);
            tvDateTime = itemView.findViewById(R.id.tv_date_time);

        }
    }
}
