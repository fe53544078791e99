/*
 * Holds per-service subscription state: a requested duration (1800 seconds by default), the actual
 * granted duration, the subscription id, the current sequence, and an insertion-ordered map of
 * current values. The getters and setters synchronize on the instance, but the fields are public
 * and can also be read or written directly without that lock.
 */
package unnamed;

import java.util.LinkedHashMap;

import org.jupnp.model.meta.Service;
import org.jupnp.model.types.UnsignedIntegerFourBytes;

public abstract class ClientSettings {

	public int requestedDurationSeconds = 1800;

	public final LinkedHashMap currentValues = new LinkedHashMap();
	
	public final Service service;
    
    public ClientSettings(Service service) {
		this.service=service;
	}
    
    public UnsignedIntegerFourBytes currentSequence;
    
	public String subscriptionId;
	
	public int actualDurationSeconds;
	
	public final synchronized String getSubscriptionId() {
		return subscriptionId;
	}

	public final synchronized void setSubscriptionId(String subscriptionId) {
		this.subscriptionId = subscriptionId;
	}

	public final synchronized int getRequestedDurationSeconds() {
		return requestedDurationSeconds;
	}
	
	public final synchronized LinkedHashMap getCurrentValues() {
		return currentValues;
	}

	public final synchronized Service getService() {
		return service;
	}

	public final synchronized void setActualDurationSeconds(int actualDurationSeconds) {
		this.actualDurationSeconds = actualDurationSeconds;
	}

}
