// Stand-in for Google Play Billing library 2.x's billing service interface (IInAppBillingService), only the calls the project makes; nothing implements it here.
package billing;

import android.os.Bundle;

import java.util.List;

public interface z {
    Bundle N(int apiVersion, String packageName, String purchaseToken, Bundle extraParams);

    Bundle P(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extraParams);

    Bundle r(int apiVersion, String packageName, List<String> oldSkus, String newSku, String type, String developerPayload);

    Bundle v(int apiVersion, String packageName, String sku, String type, String developerPayload);
}
