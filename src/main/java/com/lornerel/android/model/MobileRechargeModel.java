/*
 * Carries one provider's id, name and image value as strings, fixed by the constructor and exposed
 * only through getters.
 */
package com.lornerel.android.model;

public class MobileRechargeModel {

    private String ProviderId;
    private String ProviderName;
    private String ProviderImage;

    /**
     * Parameters shadow the fields, so this. is needed; without it the fields would stay null.
     */
    public MobileRechargeModel(String ProviderId,
                               String ProviderName, String ProviderImage) {
        super();
        this.ProviderId = ProviderId;
        this.ProviderName = ProviderName;
        this.ProviderImage = ProviderImage;
    }

    public String getProviderId() {
        return ProviderId;
    }

    public String getProviderName() {
        return ProviderName;
    }

    public String getProviderImage() {
        return ProviderImage;
    }
}
