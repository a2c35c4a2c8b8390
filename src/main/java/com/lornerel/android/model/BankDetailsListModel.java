/*
 * Holds one bank account's holder name, account number, bank name and IFSC code, set once by the
 * constructor and afterwards only readable, as no setters exist.
 */
package com.lornerel.android.model;

public class BankDetailsListModel {

    private String AccountHolderName;
    private String BankAccountNumber;
    private String BankName;
    private String IFSC;

    /**
     * Arguments are stored unchecked, so a null passed here comes back from its getter.
     */
    public BankDetailsListModel(String accountHolderName,
                                String bankAccountNumber, String bankName, String ifsc) {
        super();
        AccountHolderName = accountHolderName;
        BankAccountNumber = bankAccountNumber;
        BankName = bankName;
        IFSC = ifsc;
    }

    public String getAccountHolderName() {
        return AccountHolderName;
    }

    public String getBankAccountNumber() {
        return BankAccountNumber;
    }

    public String getBankName() {
        return BankName;
    }

    public String getIFSC() {
        return IFSC;
    }
}
