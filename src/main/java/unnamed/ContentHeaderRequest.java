/*
 * Request subtype whose RequestContext constructor adds an XML UTF-8 content-type header; the
 * other two constructors only pass their spec to the base.
 */
package unnamed;

public final class ContentHeaderRequest extends BaseRequest {

	public ContentHeaderRequest(RequestContext requestContext) {
		super(requestContext);
		headers.addHeader(HeaderType.CONTENT_TYPE,
			"text/xml; charset=\"utf-8\"");
	}

	public ContentHeaderRequest(RequestSpec2 spec) {
		super(spec);
	}

	public ContentHeaderRequest(PayloadSpec payloadSpec) {
		super(payloadSpec);
	}
}
