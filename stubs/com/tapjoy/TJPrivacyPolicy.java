// Stand-in for the Tapjoy SDK's privacy policy: keeps what is set on it.
package com.tapjoy;

public class TJPrivacyPolicy {

    public TJStatus subjectToGDPR, userConsent, belowConsentAge;
    public String usPrivacy;

    public void setSubjectToGDPR(TJStatus status) {
        subjectToGDPR = status;
    }

    public void setUserConsent(TJStatus status) {
        userConsent = status;
    }

    public void setBelowConsentAge(TJStatus status) {
        belowConsentAge = status;
    }

    public void setUSPrivacy(String privacy) {
        usPrivacy = privacy;
    }
}
