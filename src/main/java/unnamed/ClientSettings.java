package unnamed;

import java.util.LinkedHashMap;

public abstract class ClientSettings {

	public int timeout = 1800;

	public final LinkedHashMap headers = new LinkedHashMap();
	
	public final ServiceState handler;
    
    public ClientSettings(ServiceState h) {
		this.handler=h;
	}
    
    public ProxyAddress proxy;
    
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

	public final synchronized ServiceState getHandler() {
		return handler;
	}

	public final synchronized void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

}
