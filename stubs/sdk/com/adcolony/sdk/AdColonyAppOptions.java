// Stand-in for the AdColony SDK (see README).
package com.adcolony.sdk;

public class AdColonyAppOptions
{
    public static final String GDPR = "GDPR";

    private String mUserId;
    private String mPrivacy = "";

    public AdColonyAppOptions setUserID(String userId)
    {
        mUserId = userId;
        return this;
    }

    public AdColonyAppOptions setPrivacyFrameworkRequired(String framework, boolean required)
    {
        mPrivacy += " " + framework + " required " + required;
        return this;
    }

    public AdColonyAppOptions setPrivacyConsentString(String framework, String consent)
    {
        mPrivacy += " " + framework + " consent " + consent;
        return this;
    }

    @Override
    public String toString() { return "user " + mUserId + mPrivacy; }
}
