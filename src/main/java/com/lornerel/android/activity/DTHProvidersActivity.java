/*
 * Shows DTH providers in a two-column grid loaded from the server. onCreate queues the provider
 * request before creating the adapter over providerList. Volley posts its response to the main
 * thread after onCreate returns, so the adapter exists when the handler appends models and calls
 * notifyDataSetChanged. Only status "0" fills the list; other statuses and network errors show a
 * toast.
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
import com.lornerel.android.adapter.DTHRechargeProviderAdapter;
import com.lornerel.android.model.MobileRechargeModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DTHProvidersActivity extends AppCompatActivity implements View.OnClickListener{

    public RecyclerView mProviderList;
    /**
     * Typed as the base Adapter because only notifyDataSetChanged is called on it here.
     */
    private RecyclerView.Adapter mProviderListAdapter;
    public RecyclerView.LayoutManager mProviderListLayoutManager;
    /**
     * Handed to DTHRechargeProviderAdapter; rows the response handler appends appear after
     * notifyDataSetChanged.
     */
    private ArrayList<MobileRechargeModel> providerList;

    private RequestQueue requestQueue;

    /**
     * Only ServiceId has an initial value, "2", which is sent as the server_id query parameter.
     */
    public String MemberID,ServiceId = "2";

    @BindView(R.id.iv_btn_back)
    ImageView ivBtnBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dth_operators);
        ButterKnife.bind(this);
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("mypref",MODE_PRIVATE);
        MemberID = preferences.getString("UserId","");

        requestQueue = Volley.newRequestQueue(getApplicationContext());

        providerList = new ArrayList<>();
        getDTHProvider();
        initializeReRecyclerView();

        ivBtnBack.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        if (v == ivBtnBack){

            finish();
        }
    }


    private void initializeReRecyclerView() {
        mProviderList = findViewById(R.id.dth_recharge_provider);
        // Fixed size refers to the RecyclerView's own bounds, not its item count, so later growth
        // of the list is still shown.
        mProviderList.setHasFixedSize(true);
        // Two cells per row; five providers fill three rows, the last with one cell.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        mProviderList.setLayoutManager(mLayoutManager);
        mProviderList.setNestedScrollingEnabled(false);
        mProviderListAdapter = new DTHRechargeProviderAdapter(providerList);
        mProviderList.setAdapter(mProviderListAdapter);

    }

    private void getDTHProvider()
    {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Constant.RechargeProviderList+ServiceId,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {

                            JSONObject ProviderListObject = new JSONObject(response);
                            String Status = ProviderListObject.optString("status");
                            if (Status.equals("0"))
                            {
                                // Read only after the status check, so a response with a status
                                // other than "0" does not need a providers array.
                                JSONArray ProviderArray = ProviderListObject.getJSONArray("providers");
                                for (int i = 0; i < ProviderArray.length(); i++)
                                {
                                    JSONObject ProviderListData = ProviderArray.getJSONObject(i);
                                    // provider_id and provider_name are required; a missing one
                                    // throws, ending the loop before notifyDataSetChanged.
                                    // provider_image falls back to an empty string.
                                    String Provider_Id = ProviderListData.getString("provider_id");
                                    String Provider_Name = ProviderListData.getString("provider_name");
                                    String Provider_Image = ProviderListData.optString("provider_image");

                                    MobileRechargeModel mobileRechargeModel = new MobileRechargeModel(Provider_Id,
                                            Provider_Name,Provider_Image);
                                    providerList.add(mobileRechargeModel);

                                }
                                mProviderListAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(getApplicationContext(),"Something Went to Worng!..",Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            // A failed request leaves an empty grid and shows a toast.
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "Something Went to Worng!..", Toast.LENGTH_SHORT).show();
            }
        });
        requestQueue.add(stringRequest);
    }

}
