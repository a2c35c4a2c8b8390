/*
 * Shows the signed-in member's profile in a form and saves edits to it. When the view is created
 * it reads the member id from the "mypref" preferences, binds the views and sends a GET request
 * whose JSON fills the form. Tapping save copies all six fields into instance strings, requires
 * each to be non-empty and POSTs them with the id. On success it starts ProfileSettingActivity.
 * The calendar icon opens a date picker that writes into the birth-date field, which the save step
 * then sends as shown. One Volley queue serves both requests, and everything in it is cancelled
 * and the queue stopped when the view is destroyed.
 */
package com.lornerel.android.fragment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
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
import com.lornerel.android.activity.ProfileSettingActivity;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditProfileFragment extends Fragment implements View.OnClickListener {

    /**
     * Holds the modal dialog from showpDialog. It stays null until the first save, which is why
     * hidepDialog checks for null before dismissing.
     */
    ProgressDialog progDailog;


    @BindView(R.id.tv_save_profile)
    TextView tvSaveProfile;
    @BindView(R.id.et_first_name)
    EditText etFirstName;
    @BindView(R.id.et_last_name)
    EditText etLastName;
    @BindView(R.id.tv_mobile_no)
    TextView tvMobileNo;
    @BindView(R.id.tv_email)
    TextView tvEmailId;
    @BindView(R.id.tv_date_birth)
    TextView tvDateBirth;
    @BindView(R.id.et_gender)
    EditText etGender;
    @BindView(R.id.iv_btn_calender)
    ImageView ivBtnCalender;

    /**
     * Snapshot of the form taken in onClick just before a save. getParams reads these when Volley
     * builds the POST body, so they must be set before getUpdateMemberData runs.
     */
    String FirstName, LastName, Email, MobileNo, DateBirth, Gender;
    /**
     * Today's date, refreshed on each calendar tap and used only as the picker's initial
     * selection. mMonth is zero-based, as Calendar returns it.
     */
    protected int mYear;
    protected int mMonth;
    protected int mDay;

    /**
     * Created once per view in onCreateView. Both profile requests go through it, and
     * onDestroyView stops it, so a rebuilt view needs a new queue.
     */
    RequestQueue requestQueue;
    /**
     * Value stored under "UserId", or an empty string when nothing is stored. It is appended to
     * the GET URL and sent in the POST body unchanged.
     */
    String MemberID;
    View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_edit_profile, container, false);

        // Read before any request is built, because getMemberData appends this id to the profile
        // URL.
        SharedPreferences prefs = getActivity().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        MemberID = prefs.getString("UserId", "");

        // bind parts
        ButterKnife.bind(this, view);
        // The queue must exist before getMemberData runs below, since that call adds its request
        // to it; the bound fields must also exist first, because the response writes into them.
        requestQueue = Volley.newRequestQueue(getActivity());

        //click listener
        tvSaveProfile.setOnClickListener(this);
        ivBtnCalender.setOnClickListener(this);

        //method call
        getMemberData();

        return view;
    }


    /**
     * Shows a non-cancellable progress dialog, then POSTs the form snapshot to
     * Constant.UPDATE_PROFILE. The success and error listeners both dismiss the dialog before
     * doing anything else.
     */
    private void getUpdateMemberData() {
        showpDialog();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                Constant.UPDATE_PROFILE,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        hidepDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws JSONException when "status" is missing; the catch
                            // only logs it, and the screen stays as it is.
                            String status = jsonObject.getString("status");

                            if (status.equals("succeed")) {
                                Intent i = new Intent(getActivity(), ProfileSettingActivity.class);
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                                startActivity(i);
                            } else {
                                // Any status other than exactly "succeed" ends here with a generic
                                // toast, and the form keeps its values.
                                Toast.makeText(getContext(), "Something went to Worng.. ", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hidepDialog();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Keys are the field names the server reads. Each value comes from the snapshot
                // taken in onClick, so the body matches the form as it was when save was tapped.
                Map<String, String> params = new HashMap<>();
                params.put("UserId", MemberID);
                params.put("FirstName", FirstName);
                params.put("LastName", LastName);
                params.put("EmailAddress", Email);
                params.put("Mobile", MobileNo);
                params.put("DOB", DateBirth);
                params.put("Gender", Gender);

                return params;
            }
        };
        // The timeout is in milliseconds. With Volley's default single retry and backoff
        // multiplier of 1, a slow save waits 30 s, then retries with the timeout grown to 60 s.
        int socketTimeOut = 30000;

        RetryPolicy policy = new DefaultRetryPolicy(socketTimeOut, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity, since this one listener serves both the save label and
        // the calendar icon.
        if (v == tvSaveProfile) {
            FirstName = etFirstName.getText().toString();
            LastName = etLastName.getText().toString();
            MobileNo = tvMobileNo.getText().toString();
            Email = tvEmailId.getText().toString();
            DateBirth = tvDateBirth.getText().toString();
            Gender = etGender.getText().toString();

            // Only exact empty strings are rejected, so a field holding just spaces passes the
            // check and is sent.
            if (!FirstName.equals("") && !LastName.equals("") && !MobileNo.equals("") && !Email.equals("") && !DateBirth.equals("") && !Gender.equals("")) {
                getUpdateMemberData();
            } else {
                Toast.makeText(getContext(), "Please all Fields...", Toast.LENGTH_SHORT).show();
            }
        } else if (v == ivBtnCalender) {
            // The picker opens on today's date every time, not on the date already shown in the
            // field.
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {

                @Override
                @SuppressLint("SetTextI18n")
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {

                    // monthOfYear is zero-based, hence the +1. For example, 5 March 1990 arrives
                    // as (1990, 2, 5) and is shown as 5-3-1990, with no zero padding.
                    tvDateBirth.setText(dayOfMonth + "-"
                            + (monthOfYear + 1) + "-" + year);

                }
            }, mYear, mMonth, mDay);
            datePickerDialog.show();
        }
    }

    /**
     * The filter accepts every request, so all pending requests are cancelled and none of their
     * listeners runs after the view is gone. Stopping the queue then halts its dispatch threads.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hidepDialog();
        requestQueue.cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                return true;
            }
        });
        requestQueue.stop();
    }

    /**
     * Each call creates a new indeterminate dialog and stores it in progDailog.
     * setCancelable(false) keeps the back button from closing it while the save is in flight.
     */
    private void showpDialog() {
        progDailog = ProgressDialog.show(getContext(), null, "Please wait.. ", true);
        progDailog.setCancelable(false);
    }

    /**
     * Does nothing when no dialog was ever shown or the dialog is already closed, so error paths
     * and onDestroyView can call it at any time.
     */
    private void hidepDialog() {
        if (progDailog != null && progDailog.isShowing())
            progDailog.dismiss();
    }


    /**
     * Fetches the profile by appending MemberID to Constant.GET_PROFILE_DETAILS. No progress
     * dialog is shown, and Volley's default retry policy applies.
     */
    private void getMemberData() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                Constant.GET_PROFILE_DETAILS + MemberID,

                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // optString returns an empty string for a missing key, so a missing
                            // status falls to the else branch. "Data" uses getJSONArray, so a
                            // missing array throws before status is checked and shows the error
                            // toast.
                            String status = jsonObject.optString("status");
                            String message = jsonObject.optString("Message");
                            JSONArray MemberArray = jsonObject.getJSONArray("Data");

                            if (status.equals("succeed")) {
                                // Each element overwrites the same six fields, so with several
                                // entries the form shows the last one. An empty array leaves the
                                // fields as the layout set them.
                                for (int i = 0; i < MemberArray.length(); i++) {
                                    JSONObject member_obj = MemberArray.getJSONObject(i);

                                    String firstName = member_obj.getString("FirstName");
                                    String lastName = member_obj.getString("LastName");
                                    String email = member_obj.getString("EmailAddress");
                                    String mobileNo = member_obj.getString("Mobile");
                                    String dateBirth = member_obj.getString("DOB");
                                    String gender = member_obj.getString("Gender");

                                    etFirstName.setText(firstName);
                                    etLastName.setText(lastName);
                                    tvEmailId.setText(email);
                                    tvMobileNo.setText(mobileNo);
                                    tvDateBirth.setText(dateBirth);
                                    etGender.setText(gender);

                                }
                            } else {
                                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getContext(), "Something went to Worng.. ", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hidepDialog();
            }
        });

        requestQueue.add(stringRequest);
    }
}
