/*
 * Holds one transaction record (descriptions, id, date, debit, credit, status, trade type), each a
 * string set once in the constructor and only read afterwards.
 */
package com.lornerel.android.model;

public class MyAllOrderModel {

    private String Description;
    private String RemarkDescription;
    private String TransactionID;
    private String Date;
    private String Debit;
    private String Credit;
    private String Status;
    private String Tradetype;

    /**
     * All eight parameters are strings, so swapping two of them, such as debit and credit, still
     * compiles and stores the wrong values.
     */
    public MyAllOrderModel(String description, String remarkDescription,
                           String transactionID, String date, String debit, String credit, String status, String tradetype) {
        super();
        Description = description;
        RemarkDescription = remarkDescription;
        TransactionID = transactionID;
        Date = date;
        Debit = debit;
        Credit = credit;
        Status = status;
        Tradetype = tradetype;
    }

    public String getDescription() {
        return Description;
    }

    public String getRemarkDescription() {
        return RemarkDescription;
    }

    public String getTransactionID() {
        return TransactionID;
    }

    public String getDate() {
        return Date;
    }

    /**
     * Amounts stay text, so callers must parse them before any arithmetic.
     */
    public String getDebit() {
        return Debit;
    }

    public String getCredit() {
        return Credit;
    }

    public String getStatus() {
        return Status;
    }

    /**
     * Backed by the Tradetype field despite the different casing.
     */
    public String getTradeType() {
        return Tradetype;
    }
}
