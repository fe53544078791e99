/*
 * Two JUnit checks: a description node resolved against a prototype endpoint must fail validation
 * until it has a UDN and then succeed, and a server must stop only the target it started itself.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.URL;

import org.junit.Test;

/** Rules of the Cling and Jetty copies: device description validation and lifecycle beans. */
public class UpnpCopiesTest {

    @Test
    public void parsedDescriptionMissingUdnIsRejected() throws Exception {
        URL url = new URL("http://localhost/description.xml");
        CallbackEndpoint prototype = new CallbackEndpoint(new EndpointSpec(null, 1800, url, null, null));
        ResourceNode node = new ResourceNode();
        node.deviceType = "urn:schemas-upnp-org:device:MediaRenderer:1";
        node.friendlyName = "Living room TV";
        // With no UDN, resolve() must throw ValidationException carrying exactly one error, the
        // missing UDN; fail() catches a silent success.
        try {
            node.resolve(prototype, null, url);
            fail("built without UDN");
        } catch (ValidationException e) {
            assertEquals(1, e.getErrors().size());
            assertEquals("Device has no UDN", e.getErrors().get(0).getMessage());
        }
        // With a UDN the same node resolves, keeping the friendly name, taking the type segment of
        // the device-type URN (MediaRenderer) and the description URL.
        node.udn = Scope.of("uuid:tv-1");
        CallbackEndpoint device = node.resolve(prototype, null, url);
        assertEquals("Living room TV", device.requestSpec.friendlyName);
        assertEquals("MediaRenderer", device.pathParserResult.type);
        assertEquals(url, device.spec.url);
    }

    @Test
    public void dispatcherManagesOnlyBeansNotStartedBefore() throws Exception {
        SessionManagerLock server = new SessionManagerLock();
        SessionIdManager managed = new SessionIdManager();
        SessionIdManager running = new SessionIdManager();
        running.start();
        server.addTarget(managed);
        server.addTarget(running);
        server.start();
        assertTrue(managed.isRunning());
        // running was started before it was added, so stop() halts managed but leaves running on.
        server.stop();
        assertFalse(managed.isRunning());
        assertTrue(running.isRunning());
    }
}
