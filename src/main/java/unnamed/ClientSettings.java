package unnamed;

import java.util.LinkedHashMap;

import org.jupnp.model.meta.Service;
import org.jupnp.model.types.UnsignedIntegerFourBytes;

public abstract class ClientSettings {

	public int timeout = 1800;

	public final LinkedHashMap headers = new LinkedHashMap();
	
	public final Service handler;
    
    public ClientSettings(Service h) {
		this.handler=h;
	}
    
    public UnsignedIntegerFourBytes proxy;
    
	public String host;
	
	public int retryCount;
	
	/**
	 * Each accessor locks on the instance; code that reads the public fields directly does not
	 * take that lock.
	 */
	public final synchronized String getHost() {
		return host;
	}

	public final synchronized void setHost(String host) {
		this.host = host;
	}

	public final synchronized int getTimeout() {
		return timeout;
	}
	
	/**
	 * Returns the live map, so changes made through it are not covered by this lock.
	 */
	public final synchronized LinkedHashMap getHeaders() {
		return headers;
	}

	public final synchronized Service getHandler() {
		return handler;
	}

	public final synchronized void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

}
