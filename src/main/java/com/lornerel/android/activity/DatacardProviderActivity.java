/*
 * Lists recharge providers for service 3 in a two-column grid. onCreate queues a GET for the
 * provider list and then builds the RecyclerView around providerList. The response later appends
 * to that same list and then notifies the adapter. Only the back button is bound with ButterKnife;
 * the list view is looked up by id.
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
import com.lornerel.android.adapter.DatacardRechargeProviderAdapter;
import com.lornerel.android.model.MobileRechargeModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DatacardProviderActivity extends AppCompatActivity implements View.OnClickListener
{
    @BindView( R.id.iv_btn_back ) ImageView ivBtnBack;
    public RecyclerView mProviderList;
    private RecyclerView.Adapter mProviderListAdapter;
    public RecyclerView.LayoutManager mProviderListLayoutManager;

    private RequestQueue requestQueue;

    /**
     * Shared between the adapter and the response handler; only the response adds to it, and
     * nothing clears it.
     */
    private ArrayList<MobileRechargeModel> providerList;

    public String  MemberID;
    public String ServiceId = "3";

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_datacard_operators );
        ButterKnife.bind( this );

        SharedPreferences prefs = getApplicationContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        MemberID  = prefs.getString("UserId", "");

        requestQueue = Volley.newRequestQueue( getApplicationContext() );
        providerList = new ArrayList<>();

        // The request is queued before the adapter exists. This works because Volley delivers
        // responses on the main thread, which finishes onCreate first, so mProviderListAdapter is
        // set before onResponse uses it.
        getDatacardProvider();

        initializeReRecyclerView();

        ivBtnBack.setOnClickListener( this );
    }

    @Override
    public void onClick( View v )
    {
        if ( v == ivBtnBack )
        {
            finish();
        }
    }


    private void initializeReRecyclerView()
    {
        mProviderList = findViewById( R.id.datacard_provider_list );
        // A fixed size tells the RecyclerView its own size does not change with the adapter's
        // contents; nested scrolling is turned off so it does not drive a scrolling parent.
        mProviderList.setHasFixedSize( true );
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager( getApplicationContext(), 2 );
        mProviderList.setLayoutManager( mLayoutManager );
        mProviderList.setNestedScrollingEnabled( false );

        mProviderListAdapter = new DatacardRechargeProviderAdapter( providerList );
        mProviderList.setAdapter( mProviderListAdapter );

    }

    private void getDatacardProvider()
    {
        // The endpoint is the RechargeProviderList URL plus ServiceId; here status 0 means
        // success, not succeed as on the wallet and transaction calls.
        StringRequest getRechargeProviders = new StringRequest( Request.Method.GET, Constant.RechargeProviderList+ServiceId,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse( String response )
                    {
                        try
                        {
                            JSONObject jsonObject = new JSONObject( response );
                            Boolean success = jsonObject.optString( "status" ).equals( "0" );

                            if ( success )
                            {
                                JSONArray jsonArray = jsonObject.getJSONArray( "providers" );

                                for (int i = 0; i < jsonArray.length(); i++)
                                {

                                    JSONObject object = jsonArray.getJSONObject( i );

                                    // provider_id and provider_name are required, and a missing
                                    // one ends the loop in the catch with only a stack trace;
                                    // provider_image uses optString and becomes an empty string
                                    // when absent.
                                    String ProviderId = object.getString("provider_id");
                                    String ProviderName = object.getString("provider_name");
                                    String ProviderImage = object.optString("provider_image");

                                    MobileRechargeModel mobileRechargeModel = new MobileRechargeModel(ProviderId,ProviderName,ProviderImage);

                                    providerList.add( mobileRechargeModel );
                                }
                                // One notify after the whole loop redraws the grid with every
                                // appended provider.
                                mProviderListAdapter.notifyDataSetChanged();


                            }
                            else
                            {
                                // A non-0 status and a network error both show this same toast and
                                // leave the grid empty.
                                Toast.makeText(getApplicationContext(),"Something Went to Worng!..",Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch ( JSONException e )
                        {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse( VolleyError error )
            {
                Toast.makeText(getApplicationContext(), "Something Went to Worng!..", Toast.LENGTH_SHORT).show();
            }
        }
        );requestQueue.add(getRechargeProviders);

    }

}
