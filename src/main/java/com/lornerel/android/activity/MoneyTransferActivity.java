/*
 * Shows the member's saved bank accounts and wallet balance, and lets the member remove an account
 * or start a transfer to one. onCreate reads the member id and mobile number from the "mypref"
 * preferences and attaches an adapter over bankList. It then sends two independent Volley GET
 * requests: one appends rows to bankList, and the other writes the balance into UserBalanceAmt and
 * tvWalletBalance. Row actions come back through onAction. A removal runs behind a blocking
 * progress dialog, and on success it restarts the activity so that both lists load again. A
 * transfer hands the account number and the last fetched balance to TransferAmountActivity.
 */
package com.lornerel.android.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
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
import com.lornerel.android.adapter.BankDetailsListAdapter;
import com.lornerel.android.model.BankDetailsListModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoneyTransferActivity extends AppCompatActivity implements View.OnClickListener, BankDetailsListAdapter.ActionListener {
    /**
     * Created once in onCreate and used by all three requests; Volley calls the listeners on the
     * main thread, so they update views directly.
     */
    private RequestQueue requestQueue;
    @BindView(R.id.iv_btn_back)
    ImageView ivBtnBack;
    @BindView(R.id.tv_wallet_balance)
    TextView tvWalletBalance;
    @BindView(R.id.tv_new_add_bank)
    TextView tvNewAddBank;
    /**
     * Set by showpDialog and read by hidepDialog, so a hide must follow a show for the same
     * request.
     */
    ProgressDialog progDailog;
    /**
     * Shared by reference with the adapter, so rows are appended in place and the list is never
     * replaced.
     */
    private ArrayList<BankDetailsListModel> bankList;
    public RecyclerView mBankList;
    private RecyclerView.Adapter mBankListAdapter;
    public RecyclerView.LayoutManager mBankListLayoutManager;

    Dialog dialog;

    String MemberID;
    String UserMobile;
    /**
     * Stays null until the wallet response arrives; a transfer tapped before then passes null
     * along.
     */
    String UserBalanceAmt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_transfer);
        ButterKnife.bind(this);

        // Missing keys default to "", and both values go unchanged into every request URL.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("mypref", MODE_PRIVATE);
        MemberID = pref.getString("UserId", "");
        UserMobile = pref.getString("UserMobile", "");

        ivBtnBack.setOnClickListener(this);
        tvNewAddBank.setOnClickListener(this);
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        bankList = new ArrayList<>();
        // The two requests may finish in either order; each one touches only its own views.
        initializeReRecyclerView();
        BankDetailsList();
        GetMemberWallet();
    }

    private void initializeReRecyclerView() {
        mBankList = findViewById(R.id.list_add_new_bank);
        mBankList.setNestedScrollingEnabled(false);
        mBankList.setHasFixedSize(false);
        mBankListLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        mBankList.setLayoutManager(mBankListLayoutManager);
        // This activity implements BankDetailsListAdapter.ActionListener, and row actions arrive
        // at onAction.
        mBankListAdapter = new BankDetailsListAdapter(this, bankList);
        mBankList.setAdapter(mBankListAdapter);
    }

    public void BankDetailsList() {
        // The query string starts inside Constant.BankDetailsList, so the member id is appended
        // right after it, followed by the mobile number parameter.
        String url = Constant.BankDetailsList + MemberID + "&mobile_number=" + UserMobile;
        StringRequest BankDetailsListRequest = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optString returns "" for a missing key, which is not "0", so a missing total
                    // goes to the else branch. There getJSONArray throws if "results" is missing,
                    // and the catch only logs it.
                    String tatalResult = jsonObject.optString("total_results");
                    if (tatalResult.equals("0")) {
                        Toast.makeText(MoneyTransferActivity.this.getApplicationContext(), "No any Bank Account Add..", Toast.LENGTH_SHORT).show();
                    } else {
                        JSONArray jsonArray = jsonObject.getJSONArray("results");
                        // Rows are appended without clearing the list, so this runs once per
                        // activity instance; a reload is done by restarting the activity instead.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String id = jsonObject1.optString("id");
                            String name = jsonObject1.optString("name");
                            String mobileNumber = jsonObject1.optString("mobile_number");
                            String bankAccount = jsonObject1.optString("account");
                            String BankName = jsonObject1.optString("bank_name");
                            String ifsc = jsonObject1.optString("ifsc");
                            // Only the name, account, bank name and IFSC go into the row model.
                            BankDetailsListModel list = new BankDetailsListModel(name, bankAccount, BankName, ifsc);
                            bankList.add(list);
                        }
                        // One notify after the loop redraws every appended row at once.
                        mBankListAdapter.notifyDataSetChanged();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP failure the list stays empty and only a toast appears.
                Toast.makeText(MoneyTransferActivity.this.getApplicationContext(), "Some thing went to worng!!", Toast.LENGTH_SHORT).show();
            }
        });
        requestQueue.add(BankDetailsListRequest);
    }

    public void GetMemberWallet() {
        String url = Constant.GetMemberWalletData + MemberID;
        StringRequest GetWalletRequest = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String GetStatus = jsonObject.optString("status");
                    String Message = jsonObject.optString("Message");
                    // Only the exact status "succeed" is read as data; any other status toasts the
                    // server's Message, which is "" when that key is absent.
                    if (GetStatus.equals("succeed")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("Data");

                        // Each element overwrites the balance, so the last one wins. For example,
                        // Data entries of 100 and then 250 leave 250 shown and stored.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                            // getString throws when BalanceAmount is missing, which abandons the
                            // loop and leaves any earlier value in place.
                            UserBalanceAmt = jsonObject1.getString("BalanceAmount");

                            tvWalletBalance.setText(UserBalanceAmt);
                        }
                    } else {
                        Toast.makeText(MoneyTransferActivity.this.getApplicationContext(), Message, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        requestQueue.add(GetWalletRequest);
    }

    @Override
    public void onClick(View v) {
        // Clicks are matched by view identity against the bound fields.
        if (v == ivBtnBack) {
            finish();
        } else if (v == tvNewAddBank) {
            Intent newAddBank = new Intent(getApplicationContext(), AddBankNewActivity.class);
            newAddBank.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(newAddBank);
        }
    }

    @Override
    public void onAction(int actionCode, BankDetailsListModel bankDetailsListModel) {
        // REMOVE and TRANSFER are int constants in scope here; any other code does nothing.
        switch (actionCode) {
            // remove bank account
            case REMOVE:
                // The server call identifies the account only by its number, together with the
                // member id and mobile number.
                RemoveBank(bankDetailsListModel.getBankAccountNumber());
                break;
            // transfer to this bank account
            case TRANSFER:
                Intent TransferAmount = new Intent(getApplicationContext(), TransferAmountActivity.class);
                TransferAmount.putExtra("BankAccountNumber", bankDetailsListModel.getBankAccountNumber());
                TransferAmount.putExtra("UserBalanceAmt", UserBalanceAmt);
                TransferAmount.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(TransferAmount);
                break;
        }
    }

    public void RemoveBank(String account) {
        showpDialog();
        // Appends the account number to the same member id and mobile number query used for the
        // list.
        String url = Constant.RemoveBank + MemberID + "&mobile_number=" + UserMobile + "&account=" + account;

        StringRequest deleteBankRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The dialog is hidden before parsing, so it closes even when the body is not
                // valid JSON.
                hidepDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String UpdateStatus = jsonObject.optString("total_results");
                    // Here a total_results of "0" counts as a successful removal. Any other value,
                    // including "" for a missing key, shows the error toast.
                    if (UpdateStatus.equals("0")) {
                        RemoveBankAccountMessage();
                    } else {
                        Toast.makeText(MoneyTransferActivity.this.getApplicationContext(), "Some thing went to worng!!", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request only closes the progress dialog, with no message.
                hidepDialog();
            }
        });
        requestQueue.add(deleteBankRequest);
    }

    public void RemoveBankAccountMessage() {
        dialog = new Dialog(MoneyTransferActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the OK button is the only way out of it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_remove_bank_details);
        TextView tv_ok = dialog.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // restart this activity to reload the bank list
                Intent intent = getIntent();
                finish();
                startActivity(intent);
                // Dismissing releases the dialog's window before the finishing activity is
                // destroyed.
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void showpDialog() {
        // Shows an indeterminate dialog with no title; each call creates a new dialog and replaces
        // the field.
        progDailog = ProgressDialog.show(this, null, "Please wait.. ", true);
        progDailog.setCancelable(false);
    }

    private void hidepDialog() {
        // The isShowing check makes a second hide harmless, but progDailog must already have been
        // set by showpDialog.
        if (progDailog.isShowing())
            progDailog.dismiss();
    }
}
