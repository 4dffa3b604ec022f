/*
 * Builds an event-parameter map from merchant payment details and hands it to the merchant's
 * registered listener. Does nothing when either the details or the listener is null.
 */
package easypay.utils;

import easypay.manager.AssistMerchantDetails;

public class AssistGAHelper {

    public static void sendGaEvents(AssistMerchantDetails assistMerchantDetails,String eventAction){


        if (assistMerchantDetails!=null && assistMerchantDetails.getAssistGAEventsListener()!=null ) {

            String eventCategory = "";
            String cardScheme = "";
            String payType = "";
            String bankName = "";
            String deviceInfo = "";

            // The category depends only on the net-banking flag. For net banking, card scheme and
            // pay type stay empty; otherwise both are read from the details.
            if (assistMerchantDetails.getIsPayTypeNB()) {
                eventCategory = "Paytm Assist_NB";
            } else {
                eventCategory = "Paytm Assist_Card";
            }

            if (!assistMerchantDetails.getIsPayTypeNB()) {
                cardScheme = assistMerchantDetails.getCardScheme();
            }

            if (assistMerchantDetails.getIsPayTypeNB()) {
                payType = "";
            } else {
                payType = assistMerchantDetails.getPayType();
            }

            bankName = assistMerchantDetails.getBankName();

            deviceInfo = EasyPayUtils.getDeviceInfo();

            // Parameter slots this helper does not fill are passed as empty strings.
            assistMerchantDetails.getAssistGAEventsListener().sendGaEvents(
                    EasyPayUtils.getAssistEventParams(eventCategory, eventAction, cardScheme, payType, bankName, "", deviceInfo, "", "", "", ""));
        }
    }
}
