/*
 * Lists bank names in a RecyclerView; tapping a name opens AddBankNewActivity with that bank's id,
 * name, code and IFSC as extras. filterList swaps in a different list, such as search results, and
 * redraws all rows.
 */
package com.lornerel.android.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornerel.android.R;
import com.lornerel.android.activity.AddBankNewActivity;
import com.lornerel.android.model.BankListModel;

import java.util.ArrayList;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.UserListViewHolder> {

    /**
     * Replaced wholesale by filterList, so after filtering, positions refer to the filtered list.
     */
    private ArrayList<BankListModel> BankList;

    public BankListAdapter(ArrayList<BankListModel> BankList) { this.BankList = BankList; }

    @NonNull
    @Override
    public UserListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_bank_list, null, false);
        return new UserListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserListViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Captured as final so the click listener below opens the entry bound at this position.
        final BankListModel model = BankList.get(position);

        holder.tvBankName.setText(BankList.get(position).getBankName());
        // Only the name text is clickable, not the whole row.
        holder.tvBankName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), AddBankNewActivity.class);
                intent.putExtra("ID", model.getId());
                intent.putExtra("BankName", model.getBankName());
                intent.putExtra("BankCode", model.getBankCode());
                intent.putExtra("IFSC", model.getIFSC());
                v.getContext().startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return BankList.size();
    }

    public class UserListViewHolder extends RecyclerView.ViewHolder{

        TextView tvBankName;

        UserListViewHolder(View itemView) {
            super(itemView);
            tvBankName= itemView.findViewById(R.id.tv_bank_name);

        }
    }

    /**
     * The passed list becomes the adapter's list without copying, and notifyDataSetChanged rebinds
     * every visible row. An empty list shows no rows.
     */
    public void filterList(ArrayList<BankListModel> filterdNames) {
        this.BankList = filterdNames;
        notifyDataSetChanged();
    }

}
