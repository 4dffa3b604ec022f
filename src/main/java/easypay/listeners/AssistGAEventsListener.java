/*
 * Callback contract that receives a map of event parameters to send.
 */
package easypay.listeners;

import java.util.Map;

public interface AssistGAEventsListener {
    public void sendGaEvents(Map<String, Object> params);

}
