package unnamed;

public final class ContentHeaderRequest extends BaseRequest {

	public ContentHeaderRequest(RequestContext requestContext) {
		super(requestContext);
		// Only the context constructor adds a content-type header here.
		headers.putHeader(ContentTypes.CONTENT_TYPE,
			new ContentBuilder());
	}

	public ContentHeaderRequest(RequestSpec2 spec) {
		super(spec);
	}

	public ContentHeaderRequest(PayloadSpec payloadSpec) {
		super(payloadSpec);
	}
}
