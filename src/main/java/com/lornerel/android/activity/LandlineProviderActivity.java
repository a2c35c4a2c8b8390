/*
 * Fetches the landline providers for service "5" from the server and shows them in a two-column
 * grid. onCreate first queues the Volley request and then builds the RecyclerView, whose adapter
 * wraps providerList. The response arrives asynchronously on the main thread after onCreate
 * returns, so the adapter already exists when the callback appends providers and calls
 * notifyDataSetChanged. The only other control is the back icon, which finishes the screen.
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
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lornerel.android.R;
import com.lornerel.android.constant.Constant;
import com.lornerel.android.adapter.LandlineRechargeProviderAdapter;
import com.lornerel.android.model.MobileRechargeModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LandlineProviderActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_btn_back)ImageView ivBtnBack;
    public RecyclerView mProviderList;
    private RecyclerView.Adapter mProviderListAdapter;
    public RecyclerView.LayoutManager mProviderListLayoutManager;
    private RequestQueue requestQueue;
    /**
     * ServiceId is the query value that selects which provider list the server returns.
     */
    public String MemberID,ServiceId="5";
    /**
     * The adapter is given this same list instance, so entries added in the response callback show
     * up once notifyDataSetChanged runs; the list must exist before initializeReRecyclerView.
     */
    private ArrayList<MobileRechargeModel> providerList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landline_operators);
        ButterKnife.bind(this);

        SharedPreferences pref =  getApplicationContext().getSharedPreferences("mypref", MODE_PRIVATE);
        MemberID = pref.getString("UserId","");

        requestQueue= Volley.newRequestQueue(this);

        providerList=new ArrayList<>();

        // Queuing the request before the adapter exists is safe only because the callback runs
        // later on the main thread, after onCreate has finished.
        getLandlineProvider();
        initializeReRecyclerView();

        ivBtnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v==ivBtnBack){finish();}

    }


    /*............... add providers to RecyclerView ............*/
    private void initializeReRecyclerView() {
        mProviderList = findViewById(R.id.landline_provider_list);
        // Tells the RecyclerView that item changes do not resize the list view itself, so it can
        // skip re-measuring.
        mProviderList.setHasFixedSize(true);
        // Span count 2 places providers in rows of two; for example, five providers fill three
        // rows, with one cell empty in the last.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        mProviderList.setLayoutManager(mGridLayoutManager);
        // Turns off nested scrolling so the grid does not take scroll events from a scrolling
        // parent in the layout.
        mProviderList.setNestedScrollingEnabled(false);
        mProviderListAdapter = new LandlineRechargeProviderAdapter(providerList );
        mProviderList.setAdapter(mProviderListAdapter);
    }

    /*................. fetch landline provider list webservice  ....................*/
    private void getLandlineProvider() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                Constant.RechargeProviderList+ServiceId,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Success here is status "0"; optString returns "" for a missing key,
                            // so a reply with no status counts as failure and shows the toast.
                            boolean providerStatus = jsonObject.optString("status").equals("0");
                            if(providerStatus){
                                // getJSONArray and getString throw on a missing key, ending the
                                // loop early; providers added before that stay in the list, and
                                // the catch still notifies the adapter, so they appear.
                                JSONArray jsonArray = jsonObject.getJSONArray("providers");
                                for(int i=0;i<jsonArray.length();i++){
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    String provider_id = object.getString("provider_id");
                                    String provider_name = object.getString("provider_name");
                                    // optString returns "" for a missing image instead of
                                    // throwing, so a provider without one is still listed.
                                    String provider_image = object.optString("provider_image");

                                    MobileRechargeModel rechargeModel = new MobileRechargeModel(provider_id,provider_name,provider_image);
                                    providerList.add(rechargeModel);
                                }
                                mProviderListAdapter.notifyDataSetChanged();
                            }else{
                                Toast.makeText(getApplicationContext(),"Something Went to Worng!..",Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mProviderListAdapter.notifyDataSetChanged();
                            Toast.makeText(getApplicationContext(), "Something Went to Worng!..", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), "Something Went to Worng!..", Toast.LENGTH_SHORT).show();
                    }
                });
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        requestQueue.stop();
        super.onDestroy();
    }
}
