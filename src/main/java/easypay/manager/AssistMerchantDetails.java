/*
 * Holds one process-wide set of payment details, set by the host app and read when analytics
 * events are built, plus a string map of panel events. The single instance is created eagerly and
 * is reached only through getInstance. Every caller, tests included, therefore shares its state
 * and must reset it.
 */
package easypay.manager;

import java.util.HashMap;
import java.util.Map;

import easypay.listeners.AssistGAEventsListener;

/**
 * The one set of details of the payment being assisted, set by the host app, and the events the
 * panel records about it.
 */
public class AssistMerchantDetails {
    private static final AssistMerchantDetails INSTANCE = new AssistMerchantDetails();

    private AssistGAEventsListener assistGAEventsListener;
    private boolean isPayTypeNB;
    private String cardScheme;
    private String payType;
    private String bankName;
    /**
     * A repeated key replaces its earlier value, so each event keeps only its latest value.
     */
    private final Map<String, String> eventMap = new HashMap<>();

    private AssistMerchantDetails() {
    }

    public static AssistMerchantDetails getInstance() {
        return INSTANCE;
    }

    public AssistGAEventsListener getAssistGAEventsListener() {
        return assistGAEventsListener;
    }

    public void setAssistGAEventsListener(AssistGAEventsListener assistGAEventsListener) {
        this.assistGAEventsListener = assistGAEventsListener;
    }

    public boolean getIsPayTypeNB() {
        return isPayTypeNB;
    }

    public void setIsPayTypeNB(boolean isPayTypeNB) {
        this.isPayTypeNB = isPayTypeNB;
    }

    public String getCardScheme() {
        return cardScheme;
    }

    public void setCardScheme(String cardScheme) {
        this.cardScheme = cardScheme;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setEventInEventMap(String key, String value) {
        eventMap.put(key, value);
    }

    /**
     * Returns the live map rather than a copy, so callers such as tests can clear it.
     */
    public Map<String, String> getEventMap() {
        return eventMap;
    }
}
