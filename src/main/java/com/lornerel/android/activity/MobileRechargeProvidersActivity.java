/*
 * Shows the recharge providers for service "1" in a two-column grid. onCreate reads the user id,
 * starts the provider request, and then builds the RecyclerView around providerList. The request
 * is asynchronous, so its response arrives after onCreate returns, when the adapter is already
 * attached. The response fills the list and calls notifyDataSetChanged. Only the back button is
 * handled as a click.
 */
package com.lornerel.android.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lornerel.android.R;
import com.lornerel.android.constant.Constant;
import com.lornerel.android.adapter.MobileRechargeProviderAdapter;
import com.lornerel.android.model.MobileRechargeModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MobileRechargeProvidersActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_btn_back)
    ImageView ivBtnBack;

    public RecyclerView mProviderList;
    public RecyclerView.LayoutManager mProviderListLayoutManager;
    private RecyclerView.Adapter mProviderListAdapter;

    public String UserId;
    public String ServiceId = "1";

    private RequestQueue requestQueue;
    /**
     * Filled only by the response handler, and the adapter is built from it, so new items appear
     * after the adapter is notified.
     */
    private ArrayList<MobileRechargeModel> providerList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_recharge_operators);
        ButterKnife.bind(this);

        SharedPreferences preferences = getApplicationContext().getSharedPreferences("mypref", MODE_PRIVATE);
        UserId = preferences.getString("UserId", "");
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        providerList = new ArrayList<>();
        // Calling this before the RecyclerView is set up is fine. Volley delivers the response on
        // the main thread, which cannot happen until onCreate returns.
        getMobileRechargeProvider();
        initializeReRecyclerView();
        ivBtnBack.setOnClickListener(this);

    }

    private void initializeReRecyclerView() {
        mProviderList = findViewById(R.id.mobile_recharge_provider);
        mProviderList.setHasFixedSize(true);
        // Two columns, so for example five providers take three rows with one cell left empty.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(),2);
        mProviderList.setLayoutManager(gridLayoutManager);
        mProviderList.setNestedScrollingEnabled(false);

        mProviderListAdapter = new MobileRechargeProviderAdapter(providerList);
        mProviderList.setAdapter(mProviderListAdapter);
    }

    private void getMobileRechargeProvider() {
        String url = Constant.RechargeProviderList+ServiceId;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                MobileRechargeModel rechargeModel;
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    String status = jsonObject.optString("status");

                    // Success is a status of "0" here. A missing status becomes "" through
                    // optString and falls through to the toast.
                    if (status.equals("0")){

                        JSONArray providerArray = jsonObject.getJSONArray("providers");
                        // Every provider must have provider_id and provider_name. If one lacks a
                        // field, the loop stops with items already added but no adapter
                        // notification.
                        for (int i=0; i< providerArray.length(); i++){
                            JSONObject providerObject = providerArray.getJSONObject(i);

                            String ProviderId = providerObject.getString("provider_id");
                            String ProviderName = providerObject.getString("provider_name");
                            // The image is optional and becomes "" when absent.
                            String ProviderImage = providerObject.optString("provider_image");

                            rechargeModel = new MobileRechargeModel(ProviderId,ProviderName,ProviderImage);
                            providerList.add(rechargeModel);
                        }

                        // Items are appended without clearing the list; each onCreate issues one
                        // request.
                        mProviderListAdapter.notifyDataSetChanged();

                    }else {

                        Toast.makeText(getApplicationContext(),"Something Went to Worng!..",Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            // A failed request leaves the grid empty and shows a toast.
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "Something Went to Worng!..", Toast.LENGTH_SHORT).show();
            }
        });

        requestQueue.add(stringRequest);
    }

    @Override
    public void onClick(View view) {
        if (view == ivBtnBack) {
            finish();
        }
    }
}
