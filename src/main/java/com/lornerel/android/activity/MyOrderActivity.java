/*
 * Lists the member's full transaction history. onCreate reads the member id, sends the history
 * request behind a blocking progress dialog, and then attaches an adapter over orderList. A
 * "succeed" response appends one row per Data element and notifies the adapter. Any other status
 * shows the llNoOrder panel instead.
 */
package com.lornerel.android.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lornerel.android.adapter.MyAllOrderAdapter;
import com.lornerel.android.model.MyAllOrderModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_btn_back)
    ImageView ivBtnBack;
    @BindView(R.id.ll_no_order)
    LinearLayout llNoOrder;

    private RequestQueue requestQueue;
    private ArrayList<MyAllOrderModel> orderList;
    public RecyclerView mOrderList;
    private RecyclerView.Adapter mOrderListAdapter;
    public RecyclerView.LayoutManager mOrderListLayoutManager;

    public String MemberID;
    /**
     * Set by showpDialog; hidepDialog expects it to be non-null.
     */
    private ProgressDialog progDailog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);

        SharedPreferences pref = getSharedPreferences("mypref", MODE_PRIVATE);
        MemberID = pref.getString("UserId", "");

        requestQueue = Volley.newRequestQueue(this);
        orderList = new ArrayList<>();
        // The request is sent before the adapter exists. This works because Volley posts the
        // response to the main thread, which runs it only after onCreate returns.
        GetWalletAllHistory();
        initializeReRecyclerView();
        ivBtnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == ivBtnBack) {
            finish();
        }
    }

    private void initializeReRecyclerView() {
        mOrderList = findViewById(R.id.my_all_order_list);
        mOrderList.setNestedScrollingEnabled(false);
        mOrderList.setHasFixedSize(false);
        mOrderListLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mOrderList.setLayoutManager(mOrderListLayoutManager);
        mOrderListAdapter = new MyAllOrderAdapter(orderList);
        mOrderList.setAdapter(mOrderListAdapter);
    }

    private void GetWalletAllHistory() {
        showpDialog();
        String url = Constant.GET_MY_ORDER_HISTORY + MemberID;
        StringRequest GetWalletAllHistory = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Hidden first so the dialog closes whether parsing succeeds or fails.
                hidepDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String GetWalletData = jsonObject.optString("status");
                    // Any status other than "succeed" leaves the list empty and reveals llNoOrder.
                    if (GetWalletData.equals("succeed")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("Data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            // getString fields (Description, TransactionID, Debit, Status) must be
                            // present. A missing one throws and ends the loop before the notify,
                            // and the catch shows a toast. optString fields become "" when absent.
                            String Description = jsonObject1.getString("Description");
                            String RemarkDescription = jsonObject1.optString("RemarkDescription");
                            String TransactionID = jsonObject1.getString("TransactionID");
                            String Date = jsonObject1.optString("Date");
                            String Debit = jsonObject1.getString("Debit");
                            String Credit = jsonObject1.optString("Credit");
                            String Status = jsonObject1.getString("Status");
                            String Tradetype = jsonObject1.optString("Tradetype");

                            MyAllOrderModel orderlist = new MyAllOrderModel(Description, RemarkDescription, TransactionID, Date, Debit, Credit, Status, Tradetype);
                            orderList.add(orderlist);
                        }
                        // One notify after the loop redraws every appended row.
                        mOrderListAdapter.notifyDataSetChanged();
                    } else {
                        llNoOrder.setVisibility(View.VISIBLE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Something went to wrong", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network failure the dialog closes with no message or panel shown.
                hidepDialog();
            }
        });
        requestQueue.add(GetWalletAllHistory);
    }

    private void showpDialog() {
        progDailog = ProgressDialog.show(this, null, "Please wait.. ", true);
        progDailog.setCancelable(false);
    }

    private void hidepDialog() {
        // The check keeps a dismiss from running on a dialog that is already hidden.
        if (progDailog.isShowing())
            progDailog.dismiss();
    }
}
