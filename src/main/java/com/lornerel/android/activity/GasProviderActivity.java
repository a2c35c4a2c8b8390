/*
 * Shows the gas recharge providers for service id 8 in a two-column grid, with a back button that
 * closes the screen. onCreate reads the stored member id, creates a Volley queue and an empty
 * provider list, queues the GET request, and then attaches a GasRechargeProviderAdapter that wraps
 * that same list. When the reply arrives, the parsed providers are appended to the shared list and
 * the adapter is told to redraw. A status other than "0" or a network error shows a short toast
 * instead.
 */
package com.lornerel.android.activity;

import android.content.Context;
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
import com.lornerel.android.adapter.GasRechargeProviderAdapter;
import com.lornerel.android.model.MobileRechargeModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GasProviderActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_btn_back)
    ImageView ivBtnBack;
    public RecyclerView mProviderList;
    private RecyclerView.Adapter mProviderListAdapter;
    public RecyclerView.LayoutManager mProviderListLayoutManager;
    private RequestQueue requestQueue;
    public String MemberID;
    /**
     * The adapter holds this same list object, so entries added later by the response callback
     * appear once notifyDataSetChanged runs.
     */
    private ArrayList<MobileRechargeModel> providerList;
    /**
     * Appended as-is to Constant.RechargeProviderList to form the request URL, for example the
     * base followed by "8".
     */
    public String ServiceId= "8";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gas_provider);
        ButterKnife.bind(this);

        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        MemberID = sharedPreferences.getString("UserId", "");

        requestQueue = Volley.newRequestQueue(getApplicationContext());
        providerList = new ArrayList<>();

        // The request is queued before the adapter exists. This works because Volley delivers
        // responses on the main thread, and that thread cannot run the callback until onCreate has
        // returned and initializeReRecyclerView has set mProviderListAdapter.
        getGasProvider();
        initializeReRecyclerView();

        ivBtnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v==ivBtnBack){
            finish();
        }
    }

    private void initializeReRecyclerView() {
        mProviderList = findViewById(R.id.gas_provider_list);
        mProviderList.setHasFixedSize(true);

        // Two columns, so providers fill the grid left to right in pairs.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        mProviderList.setLayoutManager(mLayoutManager);
        mProviderList.setNestedScrollingEnabled(false);

        mProviderListAdapter = new GasRechargeProviderAdapter(providerList);

        mProviderList.setAdapter(mProviderListAdapter);
    }

    private void getGasProvider() {

        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                Constant.RechargeProviderList+ServiceId, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // optString yields an empty string when status is absent, which falls to the
                    // error toast instead of throwing.
                    String status = jsonObject.optString("status");

                    if (status.equals("0")) {
                        JSONArray array = jsonObject.getJSONArray("providers");

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            // getString throws JSONException if provider_id or provider_name is
                            // missing. The catch then ends the loop: providers already added stay
                            // in the list, but notifyDataSetChanged is skipped.
                            String provider_id = object.getString("provider_id");
                            String provider_name = object.getString("provider_name");
                            // The image is optional and becomes an empty string when absent.
                            String provider_image = object.optString("provider_image");

                            MobileRechargeModel model = new MobileRechargeModel(provider_id, provider_name,  provider_image);
                            providerList.add(model);
                        }
                        mProviderListAdapter.notifyDataSetChanged();

                    }else {
                        Toast.makeText(getApplicationContext(),"Something Went to Worng!..", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Reached on any Volley failure, such as a timeout, no connection or a non-2xx
                // reply.
                Toast.makeText(getApplicationContext(), "Something Went to Worng!..", Toast.LENGTH_SHORT).show();
            }
        });
        requestQueue.add(stringRequest);
    }
}
