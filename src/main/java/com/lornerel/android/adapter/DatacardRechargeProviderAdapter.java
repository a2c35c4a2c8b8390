/*
 * Shows datacard providers as RecyclerView rows with a name and a Picasso-loaded logo. Tapping a
 * row launches DatacardActivity with the provider's id and name as extras. Apart from the
 * destination activity, the row handling is the same as the DTH provider list, and it shares the
 * same row layout.
 */
package com.lornerel.android.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornerel.android.R;
import com.lornerel.android.activity.DatacardActivity;
import com.lornerel.android.model.MobileRechargeModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class DatacardRechargeProviderAdapter extends RecyclerView.Adapter<DatacardRechargeProviderAdapter.ProviderListViewHolder> {

    /**
     * Kept by reference; getItemCount reads its size on each call, so the owner must notify after
     * edits.
     */
    private ArrayList<MobileRechargeModel> providerList;

    public DatacardRechargeProviderAdapter(ArrayList<MobileRechargeModel> providerList) { this.providerList = providerList; }

    @NonNull
    @Override
    public ProviderListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the shared adapter_mobile_recharge_provider row; a null parent means the root's
        // layout attributes are not resolved against the list.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mobile_recharge_provider, null, false);
        return new ProviderListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProviderListViewHolder holder, @SuppressLint("RecyclerView") int position) {

        final MobileRechargeModel model = providerList.get(position);

        holder.tvProviderName.setText(model.getProviderName());

        String ImageURL = model.getProviderImage();

        // The placeholder logo stays until the download succeeds. Calling into() on a reused
        // ImageView cancels its earlier Picasso request, so logos do not mix between recycled
        // rows.
        Picasso.get().load(ImageURL).placeholder(R.drawable.ic_launcher_logo).into(holder.ivProviderImg);

        // The listener is replaced on every bind, so a recycled row launches with the provider now
        // bound to it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), DatacardActivity.class);
                intent.putExtra("ProviderId",model.getProviderId());
                intent.putExtra("ProviderName",model.getProviderName());
                v.getContext().startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return providerList.size();
    }

    /**
     * Caches the logo and name views once per inflated row.
     */
    public class ProviderListViewHolder extends RecyclerView.ViewHolder{
        ImageView ivProviderImg;
        TextView tvProviderName;
        ProviderListViewHolder(View itemView) {
            super(itemView);
            ivProviderImg= itemView.findViewById(R.id.provider_image);
            tvProviderName= itemView.findViewById(R.id.provider_name);
        }
    }
}
