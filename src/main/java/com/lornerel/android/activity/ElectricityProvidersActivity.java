/*
 * Fetches a list of electricity providers from a web service and shows them in a two-column grid.
 * onCreate binds the views, reads the stored member id, queues the GET request and then sets up
 * the RecyclerView with an adapter over providerList. The Volley response listener later runs on
 * the main thread, appends to that same list and tells the adapter to refresh. The request queue
 * belongs to the activity and is stopped in onDestroy.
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
import com.lornerel.android.adapter.ElectricityProviderAdapter;
import com.lornerel.android.model.MobileRechargeModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ElectricityProvidersActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_btn_back)
   ImageView ivBtnBack;

    /**
     * Appended to the provider-list URL to choose which service's providers come back; here it is
     * 6.
     */
    public String ServiceId = "6";
    /**
     * User id from the "mypref" preferences, or an empty string when none is stored.
     */
    public String MemberID;
    public RecyclerView mProviderList;
    private RecyclerView.Adapter mProviderListAdapter;
    public RecyclerView.LayoutManager mProviderListLayoutManager;
    /**
     * Shared by the adapter and the response handler: the handler appends to it and the adapter
     * reads it, so it is created before either.
     */
    private ArrayList<MobileRechargeModel> providerList;

    private RequestQueue requestQueue;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_electricity_operators);
        ButterKnife.bind(this);

        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        MemberID    = sharedPreferences.getString("UserId",   "");
        requestQueue = Volley.newRequestQueue(this);
        providerList   = new ArrayList<>();

        // This only queues the request. Volley posts its response to the main thread, so the
        // response cannot run before onCreate returns, and the adapter built on the next line is
        // in place when the handler calls notifyDataSetChanged.
        getElectricityProvider();
        initializeReRecyclerView();

        ivBtnBack.setOnClickListener(this);



    }

    @Override
    public void onClick(View view) {
        if (view == ivBtnBack) {
            finish();
        }
    }

    private void initializeReRecyclerView() {
        mProviderList = findViewById(R.id.electricity_provider_list);
        // Fixed size lets the RecyclerView skip re-measuring itself when items change. Nested
        // scrolling is off, so an enclosing scroll container does the scrolling.
        mProviderList.setHasFixedSize(true);
        // Two columns, so for example five providers fill three rows and the last row holds one
        // item.
        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 2);
        mProviderList.setLayoutManager(manager);
        mProviderList.setNestedScrollingEnabled(false);
        mProviderListAdapter = new ElectricityProviderAdapter(providerList);
        mProviderList.setAdapter(mProviderListAdapter);

    }

    private void getElectricityProvider() {
        // The service id is concatenated directly onto the base URL, giving the base followed by
        // "6".
        String GetProvider =Constant.RechargeProviderList +ServiceId;


        StringRequest stringRequest = new StringRequest(Request.Method.GET, GetProvider,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // optString returns an empty string when status is missing, so a
                            // missing status leads to the error toast instead of an exception.
                            if (jsonObject.optString("status").equals("0")) {
                                // getJSONArray and the getString calls throw JSONException when a
                                // key is absent. The catch only prints the stack trace, so no
                                // toast is shown. provider_image uses optString, so a provider
                                // without an image gets an empty string instead of stopping the
                                // parse.
                                JSONArray jsonArray = jsonObject.getJSONArray("providers");

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject data = jsonArray.getJSONObject(i);
                                    String provider_id = data.getString("provider_id");
                                    String provider_name = data.getString("provider_name");
                                    String provider_image = data.optString("provider_image");
                                    MobileRechargeModel model = new MobileRechargeModel(provider_id, provider_name,provider_image);
                                    providerList.add(model);

                                }
                                // One refresh after the whole array is read, not one per item.
                                mProviderListAdapter.notifyDataSetChanged();

                            } else {
                                Toast.makeText(getApplicationContext(), "Something Went to Worng!..", Toast.LENGTH_SHORT).show();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP errors show the same message as a non-zero status.
                        Toast.makeText(getApplicationContext(), "Something Went to Worng!..", Toast.LENGTH_SHORT).show();
                    }
                }) ;
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatcher threads so they do not outlive the activity.
        requestQueue.stop();
        super.onDestroy();
    }
}
