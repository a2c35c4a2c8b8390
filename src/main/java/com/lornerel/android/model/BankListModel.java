/*
 * Describes one bank entry by id, name, code and IFSC, all kept as strings fixed at construction
 * with read-only access.
 */
package com.lornerel.android.model;

public class BankListModel {

    private String Id;
    private String BankName;
    private String BankCode;
    private String IFSC;

    /**
     * Values are stored unchecked, and each getter returns them unchanged.
     */
    public BankListModel(String id, String bankName, String bankCode, String ifsc) {
        super();
        Id = id;
        BankName = bankName;
        BankCode = bankCode;
        IFSC = ifsc;
    }

    public String getId() {
        return Id;
    }

    public String getBankName() {
        return BankName;
    }

    public String getBankCode() {
        return BankCode;
    }

    public String getIFSC() {
        return IFSC;
    }
}
