/*
 * Shows a searchable list of banks fetched from a remote endpoint. onCreate queues the request,
 * then builds the RecyclerView whose adapter is given bankList; the Volley response later appends
 * to that same list and calls notifyDataSetChanged. Each search edit builds a case-insensitive
 * subset of bankList and passes it to the adapter, so bankList itself always stays the full
 * source. A non-cancelable progress dialog covers the screen from the start of the request until
 * either listener runs.
 */
package com.lornerel.android.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.lornerel.android.adapter.BankListAdapter;
import com.lornerel.android.model.BankListModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankListActivity extends AppCompatActivity implements View.OnClickListener{

    public RecyclerView mBankList;
    public RecyclerView.LayoutManager mBankListLayoutManager;
    private BankListAdapter mBankListAdapter;
     @BindView(R.id.iv_btn_back)
    ImageView ivBtnBack;

     @BindView(R.id.et_search_bank)
    EditText etSearchBank;

     /**
      * Full set of parsed banks; filter only reads it, so clearing the search text brings every
      * row back.
      */
     ArrayList<BankListModel> bankList;

    ProgressDialog progDailog;

    private RequestQueue requestQueue;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_list);
         ButterKnife.bind(this);

        ivBtnBack.setOnClickListener(this);

         requestQueue = Volley.newRequestQueue(getApplicationContext());
        bankList = new ArrayList<>();
        // The request is queued before the adapter exists, but Volley delivers its response on the
        // main thread after onCreate returns, so mBankListAdapter is set by the time the handler
        // uses it.
        GetBankList();

         BankListView();



         etSearchBank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });



    }

    /**
     * Both sides are lower-cased before the substring test, so "ban" matches "State Bank"; empty
     * text matches every bank. Result order follows bankList.
     */
    private void filter(String text){
        ArrayList<BankListModel> filterdNames = new ArrayList<>();

        for(BankListModel s : bankList){

            if(s.getBankName().toLowerCase().contains(text.toLowerCase())){
                filterdNames.add(s);
            }
        }
        mBankListAdapter.filterList(filterdNames);
    }

    private void BankListView(){

        mBankList = findViewById(R.id.bank_list);
        mBankList.setNestedScrollingEnabled(false);
        mBankList.setHasFixedSize(false);
        mBankListLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL,
                false);
        mBankList.setLayoutManager(mBankListLayoutManager);
        // The adapter gets the same bankList instance that the response handler appends to before
        // calling notifyDataSetChanged.
        mBankListAdapter = new BankListAdapter(bankList);
        mBankList.setAdapter(mBankListAdapter);

    }


    @Override
    public void onClick(View v) {

         if (v == ivBtnBack){

            finish();

        }
    }

    private void GetBankList()
    {
        // The dialog cannot be cancelled, so the screen stays blocked until one of the two
        // listeners below dismisses it.
        showpDialog();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Constant.GetBankList,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Dismissed before parsing, so a JSON failure below still releases the
                        // screen.
                        hidepDialog();
                        try {
                            JSONObject bank_object = new JSONObject(response);

                            String status = bank_object.optString("status");
                            // Read before the status check, so a response without a "banks" array
                            // throws into the catch, which shows the toast and no rows.
                            JSONArray GetBankInfo = bank_object.getJSONArray("banks");

                            // Only status "0" adds rows; any other value shows a toast and leaves
                            // the list empty.
                            if (status.equals("0"))
                            {
                                for (int i = 0; i < GetBankInfo.length(); i++) {
                                    JSONObject bank_data = GetBankInfo.getJSONObject(i);
                                    // id and bank_name are required because getString throws when
                                    // they are absent; bank_code and ifsc fall back to empty
                                    // strings through optString.
                                    String Id = bank_data.getString("id");
                                    String BankName = bank_data.getString("bank_name");
                                    String BankCode = bank_data.optString("bank_code");
                                    String IfscCode = bank_data.optString("ifsc");


                                    BankListModel bankListModel = new BankListModel(Id,BankName,BankCode,IfscCode);
                                    bankList.add(bankListModel);
                                }
                                mBankListAdapter.notifyDataSetChanged();
                            }
                            else
                            {
                                Toast.makeText(getApplicationContext(),"Some thing Went to worng",Toast.LENGTH_LONG).show();
                            }
                            
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(),"Some thing Went to worng",Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request only dismisses the dialog, with no message, and the list stays
                // empty.
                hidepDialog();
            }
        });

        requestQueue.add(stringRequest);


    }

    private void showpDialog() {


        progDailog = ProgressDialog.show(this, null, "Please wait.. ", true);
        progDailog.setCancelable(false);
    }

    private void hidepDialog() {
        if (progDailog.isShowing())
            progDailog.dismiss();
    }

    @Override
    protected void onDestroy() {
        hidepDialog();
        requestQueue.stop();
        super.onDestroy();
    }
}
