/*
 * Shows recharge providers as rows, each with the provider's name and a logo that Picasso loads,
 * and opens LandlineActivity for the row that is tapped. RecyclerView creates a row per holder
 * from one layout, and onBindViewHolder fills it from providerList by position. The tapped
 * provider's id and name go to the new screen as intent extras.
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
import com.lornerel.android.activity.LandlineActivity;
import com.lornerel.android.model.MobileRechargeModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class LandlineRechargeProviderAdapter extends RecyclerView.Adapter<LandlineRechargeProviderAdapter.ProviderListViewHolder> {

    private ArrayList<MobileRechargeModel> providerList;

    public LandlineRechargeProviderAdapter(ArrayList<MobileRechargeModel> providerList) {
        this.providerList = providerList;
    }

    @NonNull
    @Override
    public ProviderListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mobile_recharge_provider, null, false);
        return new ProviderListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProviderListViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final MobileRechargeModel model = providerList.get(position);
        holder.tvProviderName.setText(model.getProviderName());
        String provider_logo_path = model.getProviderImage();
        Picasso.get().load(provider_logo_path).placeholder(R.drawable.ic_launcher_logo).into(holder.ivProviderImg);

        // A new listener is set on every bind because holders are reused across positions, so each
        // binding replaces the handler left by the row's previous provider.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), LandlineActivity.class);
                // "ProviderId" and "ProviderName" are the keys LandlineActivity has to read these
                // values under. Renaming either one here breaks that hand-off.
                intent.putExtra("ProviderId", model.getProviderId());
                intent.putExtra("ProviderName", model.getProviderName());
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return providerList.size();
    }

    public class ProviderListViewHolder extends RecyclerView.ViewHolder {

        ImageView ivProviderImg;
        TextView tvProviderName;

        /**
         * Looks up the two child views once per inflated row so that binding does not repeat
         * findViewById. The layout must contain provider_image and provider_name, or these fields
         * stay null and binding throws.
         */
        ProviderListViewHolder(View itemView) {
            super(itemView);

            ivProviderImg = itemView.findViewById(R.id.provider_image);
            tvProviderName = itemView.findViewById(R.id.provider_name);

        }
    }
}
