/*
 * Screen for adding a payee bank account: the bank comes in from the launching Intent, the user
 * types the account details, requests an OTP, then saves. onCreate loads the member's id, mobile
 * and email from the "mypref" preferences and the bank's id and name from the Intent. onClick
 * copies every input into fields and dispatches by the clicked view. GetOTP fetches a code for the
 * stored mobile and writes it into the OTP box, and AddBankNew posts all fields and, for each
 * returned result, opens MoneyTransferActivity. Both requests share one Volley queue and a
 * progress dialog handled by showpDialog and hidepDialog.
 */
package com.lornerel.android.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lornerel.android.R;
import com.lornerel.android.constant.Constant;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddBankNewActivity extends AppCompatActivity implements View.OnClickListener {

    //Strings
    public String BankAccountNumber, IFSCCode, BankName, AccountHolderName, OTP, Address;
    /**
     * Member id read from preferences and sent as MemberId when saving; it is an empty string if
     * no "UserId" was stored.
     */
    String MemberID;
    /**
     * Filled from the launching Intent extras "ID", "BankCode" and "IFSC"; each is null when that
     * extra is absent. BankID is sent as bank_id when saving.
     */
    public String BankID, BankCode, IFSC;
    @BindView(R.id.iv_btn_back)
    ImageView ivBtnBack;
    @BindView(R.id.et_bank_account_number)
    EditText etBankAccountNumber;
    @BindView(R.id.et_ifsc_code)
    EditText etIFSCCode;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.et_account_holder_name)
    EditText etAccountHolderName;
    @BindView(R.id.et_otp)
    EditText etOTP;
    @BindView(R.id.tv_btn_send_otp)
    TextView tvBtnSendOTP;
    @BindView(R.id.tv_btn_save)
    TextView tvBtnSave;
    @BindView(R.id.et_address)
            EditText etAddress;
    /**
     * Progress dialog for the save request; it stays null until the first save, which hidepDialog
     * checks for.
     */
    ProgressDialog progDailog;
    RequestQueue requestQueue;
    String UserMobile, EmailAddress;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_bank);
        SharedPreferences shared = getApplicationContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        MemberID = (shared.getString("UserId", ""));
        // UserMobile is appended to the OTP URL and sent as mobile_number; missing keys give empty
        // strings, not null.
        UserMobile = (shared.getString("UserMobile", ""));
        EmailAddress = (shared.getString("EmailAddress", ""));
        requestQueue = Volley.newRequestQueue(this);
        // Must run after setContentView and before the listener calls below, because it fills the
        // @BindView fields, which are null until then.
        ButterKnife.bind(this);
        tvBtnSave.setOnClickListener(this);
        tvBtnSendOTP.setOnClickListener(this);
        ivBtnBack.setOnClickListener(this);
        tvBankName.setOnClickListener(this);
        Intent i = getIntent();
        BankID = i.getStringExtra("ID");
        // BankName comes only from this extra. If the extra is absent it stays null, and both the
        // OTP and save buttons are refused with a toast.
        BankName = i.getStringExtra("BankName");
        BankCode = i.getStringExtra("BankCode");
        IFSC = i.getStringExtra("IFSC");
        tvBtnSendOTP.setOnClickListener(this);
        tvBtnSave.setOnClickListener(this);
        ivBtnBack.setOnClickListener(this);
        tvBankName.setText(BankName);
    }


    @Override
    public void onClick(View view) {
        // Every click re-reads all five inputs first, so the request methods and getParams use
        // what was on screen at the latest click.
        BankAccountNumber = etBankAccountNumber.getText().toString();
        IFSCCode = etIFSCCode.getText().toString();
        AccountHolderName = etAccountHolderName.getText().toString();
        OTP = etOTP.getText().toString();
        Address = etAddress.getText().toString();

        if (view == tvBtnSendOTP) {
            // Sending the OTP needs every input except the OTP itself; saving below additionally
            // needs a non-empty OTP.
            if (!TextUtils.isEmpty(BankAccountNumber) && !TextUtils.isEmpty(IFSCCode)
                    && !TextUtils.isEmpty(AccountHolderName)
                     && !TextUtils.isEmpty(BankName) && !TextUtils.isEmpty(Address))  {
                GetOTP();
            } else {
                Toast.makeText(getApplicationContext(), "Some thing went tp wrong fill All cridential !!", Toast.LENGTH_LONG).show();
            }
        } else if (view == tvBtnSave) {
            if (!TextUtils.isEmpty(BankAccountNumber) && !TextUtils.isEmpty(IFSCCode)
                    && !TextUtils.isEmpty(AccountHolderName) && !TextUtils.isEmpty(OTP)
                    && !TextUtils.isEmpty(BankName) && !TextUtils.isEmpty(Address))  {
                AddBankNew();
            } else {
                Toast.makeText(getApplicationContext(), "Some thing went tp wrong fill All cridential !!", Toast.LENGTH_LONG).show();
            }
        } else if (view == tvBankName) {
            Intent i = new Intent(getApplicationContext(), BankListActivity.class);
            // The list is opened with startActivity, not for a result, so this screen gets nothing
            // back from it; BankName changes only if this activity is started again with new
            // extras.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        } else if (view == ivBtnBack) {
            finish();
        }
    }

    private void AddBankNew() {
        // The dialog is non-cancelable, so the screen stays blocked until onResponse or
        // onErrorResponse dismisses it.
        showpDialog();
        StringRequest postrequest = new StringRequest(
                Request.Method.POST,
                Constant.AddBankNew,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        hidepDialog();
                        try {
                            JSONObject Object = new JSONObject(response);
                            // optString gives "" for a missing key, so only an explicit "0" counts
                            // as no result; any other value falls through to reading "results".
                            String status = Object.optString("total_results");
                            if (status.equals("0")) {
                                Toast.makeText(getApplicationContext(), "No Bank Added", Toast.LENGTH_SHORT).show();
                            } else {
                                // getJSONArray throws if "results" is missing or not an array,
                                // which lands in the catch with a generic toast. An empty array
                                // shows nothing and stays on this screen.
                                JSONArray user = Object.getJSONArray("results");
                                for (int i = 0; i < user.length(); i++) {
                                    JSONObject details = user.getJSONObject(i);
                                    // Required fields; a missing one aborts via JSONException
                                    details.getString("id");
                                    details.getString("name");
                                    details.getString("mobile_number");
                                    details.getString("account");
                                    details.getString("bank_name");
                                    details.getString("ifsc");
                                    // The intent is started once per entry, after that entry's
                                    // required fields are checked. A later entry missing a field
                                    // still throws after earlier starts have happened.
                                    Intent intent = new Intent(getApplicationContext(), MoneyTransferActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Some thing went to wrong...", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures and timeouts only close the dialog; no message is shown and the
                // inputs remain for another try.
                hidepDialog();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("mobile_number", UserMobile);
                params.put("name", AccountHolderName);
                params.put("email", EmailAddress);
                params.put("account", BankAccountNumber);
                params.put("ifsc", IFSCCode);
                params.put("address", Address);
                params.put("bank_id", BankID);
                params.put("MemberId", MemberID);
                params.put("bank_name", BankName);
                return params;
            }
        };
        // A 30000 ms socket timeout with 0 retries means Volley sends the save once and reports an
        // error after 30 s instead of resending the POST.
        int socketTimeout = 30000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        postrequest.setRetryPolicy(policy);
        requestQueue.add(postrequest);
    }
    private  void  showpDialog(){
        // Each call creates a new dialog and replaces the reference, so hidepDialog only reaches
        // the latest one.
        progDailog = ProgressDialog.show(this, null,
                "Please wait.. ", true);
        progDailog.setCancelable(false);
    }
    private void  hidepDialog(){
        // The null check matters because GetOTP's error path calls this without ever showing a
        // dialog, and before any save progDailog is still null.
        if (progDailog != null && progDailog.isShowing())
            progDailog.dismiss();
    }
    private void GetOTP() {
        // GET with the stored mobile number appended directly to Constant.GetOTP; no progress
        // dialog is shown for this request.
        StringRequest postRequest = new StringRequest(StringRequest.Method.GET,
                Constant.GetOTP + UserMobile,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject Object = new JSONObject(response);
                            String status = Object.optString("status");
                            // getString throws when "message" is missing. That case is only
                            // printed, with no toast, even when status is not "succeed".
                            String message = Object.getString("message");
                            if (status.equals("succeed")) {
                                // The server's message is written into the OTP field, so a
                                // successful reply fills in the code that the save button later
                                // requires.
                                etOTP.setText(message);
                            } else {
                                Toast.makeText(getApplicationContext(), "Some thing went to wrong...", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hidepDialog();
            }
        });
        requestQueue.add(postRequest);
    }
}
