/*
 * Shows the wallet amount stored in preferences, along with recent transactions. The history comes
 * from the same endpoint and parsing as MyOrderActivity, but without a progress dialog. The
 * balance text is never refreshed from the network here; only the list is fetched. The
 * order-history link opens MyOrderActivity.
 */
package com.lornerel.android.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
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

public class MyWalletActivity extends AppCompatActivity implements View.OnClickListener {
    private RequestQueue requestQueue;
    private ArrayList<MyAllOrderModel> orderList;
    public RecyclerView mOrderList;
    private RecyclerView.Adapter mOrderListAdapter;
    public RecyclerView.LayoutManager mOrderListLayoutManager;

    @BindView(R.id.iv_btn_back)
    ImageView ivBtnBack;
    @BindView(R.id.tv_wallet_amount)
    TextView tvWalletAmount;
    @BindView(R.id.tv_order_history)
    TextView tvOrderHistory;
    @BindView(R.id.ll_no_order)
    LinearLayout llNoOrder;

    String MemberID;
    /**
     * Read once from "mypref" in onCreate; it stays "" if the key is missing.
     */
    String WalletAmount;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);

        SharedPreferences pref = getApplicationContext().getSharedPreferences("mypref", MODE_PRIVATE);
        MemberID = pref.getString("UserId", "");
        WalletAmount = pref.getString("WalletAmount", "");
        // Prefixes the stored string as it is, so a missing value displays as "RS. ". SetTextI18n
        // is suppressed because of this concatenation.
        tvWalletAmount.setText("RS. " + WalletAmount);

        tvOrderHistory.setOnClickListener(this);
        ivBtnBack.setOnClickListener(this);
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        orderList = new ArrayList<>();
        // Sent before the adapter is created; the response is posted to the main thread and runs
        // only after onCreate returns.
        GetWalletAllHistory();
        initializeReRecyclerView();
    }

    private void initializeReRecyclerView() {
        mOrderList = findViewById(R.id.my_recent_order);
        mOrderList.setNestedScrollingEnabled(false);
        mOrderList.setHasFixedSize(false);
        mOrderListLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        mOrderList.setLayoutManager(mOrderListLayoutManager);
        mOrderListAdapter = new MyAllOrderAdapter(orderList);
        mOrderList.setAdapter(mOrderListAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v == ivBtnBack) {
            finish();
        } else if (v == tvOrderHistory) {
            Intent MyOrder = new Intent(getApplicationContext(), MyOrderActivity.class);
            // If a MyOrderActivity is already in this task, the activities above it are finished
            // rather than a second copy being stacked on top.
            MyOrder.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(MyOrder);
        }
    }

    private void GetWalletAllHistory() {
        String url = Constant.GET_MY_ORDER_HISTORY + MemberID;
        StringRequest GetWalletAllHistory = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String GetWalletData = jsonObject.optString("status");
                    // Only "succeed" fills the list; any other status reveals llNoOrder.
                    if (GetWalletData.equals("succeed")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("Data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            // A missing Description, TransactionID, Debit or Status throws and
                            // ends the loop before the notify; the optString fields fall back to
                            // "".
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
                        // Redraws every appended row in one pass.
                        mOrderListAdapter.notifyDataSetChanged();
                    } else {
                        llNoOrder.setVisibility(View.VISIBLE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Bad JSON, or a missing required field, ends in this toast.
                    Toast.makeText(getApplicationContext(), "Something went to wrong", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Unlike MyOrderActivity, a network failure here shows a toast.
                Toast.makeText(getApplicationContext(), "Something went to wrong", Toast.LENGTH_SHORT).show();
            }
        });
        requestQueue.add(GetWalletAllHistory);
    }
}
