/*
 * Holds the server endpoint URLs as string constants, each made by adding a path to BASE_URL.
 * Constants that end in "=" are the start of a query string, so callers add the value, such as a
 * user id, before sending. The others are complete paths.
 */
package com.lornerel.android.constant;

public class Constant {
    /**
     * Every endpoint below is built from this domain, so changing it moves all of them. The system
     * property "lornerel.domain", when set, takes its place (runs point it at a local server).
     */
    private static final String DOMAIN = System.getProperty("lornerel.domain", "https://api.rechargehub.example/");
    /**
     * DOMAIN must end with "/", because the path is joined with no separator, and a domain without
     * one runs straight into "api". The value is read once when the class loads, so the property
     * has to be set before any constant is first used.
     */
    private static final String BASE_URL = DOMAIN+"api/EnyPay/";

    public static final String SIGN_UP = BASE_URL+"Signup";
    public static final String SIGN_IN = BASE_URL+"Signin";
    public static final String UPDATE_PROFILE = BASE_URL+"UpdateMemberData";
    public static final String FORGOT_PASSWORD = BASE_URL+"ForgotPassword";
    public static final String ChangeMemberPassword = BASE_URL+"ChangeMemberPassword";
    /**
     * Callers add the user id: for an id of 42 the request goes to BASE_URL +
     * "GetMemberWalletData?UserId=42".
     */
    public static final String GetMemberWalletData = BASE_URL+"GetMemberWalletData?UserId=";
    public static final String GET_PROFILE_DETAILS = BASE_URL+"GetMemberData?UserId=";

    public static final String RechargeProviderList = BASE_URL+"Provider_List?server_id=";
    public static final String RechargeTransaction = BASE_URL+"RechargeTrasactionID?MemberId=";
    public static final String MobileRechargeSucceed = BASE_URL+"WalletToRecharge";

    public static final String GET_MY_ORDER_HISTORY = BASE_URL+"GetWalletAllHistory?UserId=";
    public static final String getSendMoney = BASE_URL+"SendMoney?sendAmt=";
    public static final String SendMoneyToWallet = BASE_URL+"SendMoneyToWallet";
    public static final String AddedMoneyTranscationId = BASE_URL+"AddedMoney?addedAmt=";

    public static final String RemoveBank = BASE_URL+"delete_beneficiary?MemberId=";
    public static final String AddBankNew = BASE_URL+"add_beneficiary";
    public static final String BankDetailsList = BASE_URL+"get_beneficiary?MemberId=";

    public static final String Transfer = BASE_URL+"transfer";
    public static final String GetBankList = BASE_URL+"bank_list";

    public static final String GetMemberDetails = BASE_URL+"GetMemberDetail?UserId=";
    public static final String getMyKYC = BASE_URL+"GetMyProfile?MemberId=";
    public static final String UploadKYC = BASE_URL+"UploadKYCProfile";
    public static final String uploadKYCAddressProof1 = BASE_URL+"uploadKYCAddressProof1";
    public static final String uploadKYCAddressProof2 = BASE_URL+"uploadKYCAddressProof2";
    public static final String uploadKYCPAN = BASE_URL+"uploadKYCPAN";

    /**
     * The mobile number is added straight after "=", and nothing here encodes it.
     */
    public static final String GetOTP = BASE_URL + "generateotp?mobilenumber=";
}
