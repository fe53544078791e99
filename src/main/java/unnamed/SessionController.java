package unnamed;

import android.content.Context;

import androidx.media3.session.legacy.MediaSessionCompat$Token;

/**
 * Final subclass that only forwards the context and session token to its superclass.
 */
public final class SessionController extends androidx.media3.session.legacy.u5b9du76d2u5b8cu5168u514du8d39 {
   
	public SessionController(Context context, MediaSessionCompat$Token token) {
	    super(context, token);
	}
	
}
