/*
 * Shows the signed-in member's profile and links to KYC verification and profile editing. onCreate
 * reads the member id from the "mypref" preferences, wires the click handlers, and switches
 * between the profile panel and a no-internet panel based on the connectivity check. It then
 * always requests the member's data. A non-cancelable progress dialog is shown until the response
 * or an error arrives. On a "succeed" status, the name, email, mobile, birth date and gender
 * labels are filled from the response. Editing swaps the profile block for an EditProfileFragment
 * that receives the member id.
 */
package com.lornerel.android.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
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
import com.lornerel.android.connect.DetectConnection;
import com.lornerel.android.constant.Constant;
import com.lornerel.android.fragment.EditProfileFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileSettingActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_btn_back)
    ImageView ivBtnBack;

    @BindView(R.id.ll_kyc_details)
    LinearLayout llKycDetails;

    @BindView(R.id.ll_profile)
    LinearLayout llProfile;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @BindView(R.id.tv_user_email)
    TextView tvUserEmail;

    @BindView(R.id.tv_user_mobile_no)
    TextView tvUserMobileNo;

    @BindView(R.id.tv_date_of_birth)
    TextView tvDateOfBirth;

    @BindView(R.id.tv_gender)
    TextView tvUserGender;

    @BindView(R.id.iv_edit_profile)
    ImageView ivEditProfile;

    @BindView(R.id.ll_profile_setting)
    LinearLayout llProfileSetting;

    @BindView(R.id.ll_no_internet)
    LinearLayout llNoInternet;

    @BindView(R.id.tv_btn_retry)
    TextView tvBtnRetry;


    RequestQueue requestQueue;

    ProgressDialog progDailog;

    /**
     * The user fields hold the last values parsed from the member-data response; MemberID comes
     * from preferences and is passed both to the request URL and to the edit fragment.
     */
    String UserName, UserEmail, UserMobileNo, UserDOB, UserGender, MemberID;

    FragmentManager fm;
    FragmentTransaction ft;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_setting);

        SharedPreferences sp = getApplicationContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        // A missing "UserId" yields an empty id, which is still sent in the request URL.
        MemberID = sp.getString("UserId", "");

        ButterKnife.bind(this);

        requestQueue = Volley.newRequestQueue(this);

        //Get Fragment manager and Construct object
        fm = getSupportFragmentManager();

        ft = fm.beginTransaction();

        ivBtnBack.setOnClickListener(this);
        llKycDetails.setOnClickListener(this);
        ivEditProfile.setOnClickListener(this);
        tvBtnRetry.setOnClickListener(this);

        // Only panel visibility depends on connectivity; the member-data request below is sent
        // either way.
        if (!DetectConnection.checkInternetConnection(getApplicationContext())) {
            llNoInternet.setVisibility(View.VISIBLE);
            llProfileSetting.setVisibility(View.GONE);
        } else {
            llNoInternet.setVisibility(View.GONE);
            llProfileSetting.setVisibility(View.VISIBLE);
        }

        GetMemberData();
    }

    @Override
    public void onClick(View v) {
        // Back simply finishes this activity, returning to whatever screen launched it.
        if (v == ivBtnBack) {
            finish();
        } else if (v == llKycDetails) {
            Intent myIntent = new Intent(getApplicationContext(), KYCVerificationActivity.class);
            // CLEAR_TOP reuses an existing KYCVerificationActivity in the task and closes the
            // activities above it.
            myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(myIntent);
        } else if (v == ivEditProfile) {
            fm = getSupportFragmentManager();
            Bundle bundle = new Bundle();
            // The fragment reads the member id from its arguments under the "UserId" key.
            bundle.putString("UserId", MemberID);

            ft = fm.beginTransaction();


            // The profile block is hidden before the fragment is placed into the ll_edit_profile
            // container.
            llProfile.setVisibility(View.GONE);

            EditProfileFragment editProfileFragment = new EditProfileFragment();
            editProfileFragment.setArguments(bundle);
            // replace removes any fragment already in that container, so repeated taps leave a
            // single edit fragment.
            ft.replace(R.id.ll_edit_profile, editProfileFragment);
            ft.commit();
        } else if (v == tvBtnRetry) {
            // Retry re-checks connectivity and toggles the panels; once online it sends the
            // member-data request again.
            if (!DetectConnection.checkInternetConnection(getApplicationContext())) {
                llNoInternet.setVisibility(View.VISIBLE);
                llProfileSetting.setVisibility(View.GONE);
            } else {
                llNoInternet.setVisibility(View.GONE);
                llProfileSetting.setVisibility(View.VISIBLE);
                GetMemberData();
            }
        }
    }

    private void GetMemberData() {

        // Set the default progress dialog and display the dialog
        showpDialog();


        StringRequest memberDataRequest = new StringRequest(Request.Method.GET,
                Constant.GET_PROFILE_DETAILS + MemberID,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Dismissed before parsing so the dialog also closes on malformed JSON.
                        hidepDialog();
                        try {

                            JSONObject obj = new JSONObject(response);
                            String status = obj.optString("status");
                            // The status key is lowercase "status" while the message key is
                            // capitalised "Message"; optString returns "" for either when absent.
                            String message = obj.optString("Message");
                            // Read before the status check, so a response with no "Data" array
                            // throws and skips the label updates and the message toast for the
                            // catch's toast.
                            JSONArray jsonArray = obj.getJSONArray("Data");

                            if (status.equals("succeed")) {


                                // Labels are set inside the loop, so with several entries the last
                                // one's values remain shown.
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    UserName = jsonObject.getString("Name");
                                    UserEmail = jsonObject.getString("EmailAddress");
                                    UserMobileNo = jsonObject.getString("Mobile");
                                    UserDOB = jsonObject.getString("DOB");
                                    UserGender = jsonObject.getString("Gender");

                                    tvUserName.setText(UserName);
                                    tvUserEmail.setText(UserEmail);
                                    tvUserMobileNo.setText(UserMobileNo);
                                    tvDateOfBirth.setText(UserDOB);
                                    tvUserGender.setText(UserGender);
                                }

                            } else {
                                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            }


                        } catch (JSONException e) {
                            // Parse errors are logged and told; the labels keep their previous text.
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Something went to wrong", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Errors only close the dialog; the labels stay as the layout defined them and no
                // message is shown.
                hidepDialog();
            }
        });

        // Adding request to request queue
        requestQueue.add(memberDataRequest);
    }

    private void showpDialog() {
        // Indeterminate and non-cancelable, so the screen is blocked until hidepDialog runs.
        progDailog = ProgressDialog.show(ProfileSettingActivity.this, null, "Please wait.. ", true);
        progDailog.setCancelable(false);
    }

    private void hidepDialog() {
        if (progDailog.isShowing())
            progDailog.dismiss();
    }


}
