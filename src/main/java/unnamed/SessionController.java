package unnamed;

import android.content.Context;

import androidx.media3.session.legacy.MediaControllerCompat;
import androidx.media3.session.legacy.MediaSessionCompat.Token;

/**
 * Holds the media3 legacy controller built from the context and session token.
 */
public final class SessionController {
	/** The media3 legacy controller of the session. */
	public final MediaControllerCompat controller;
   
	public SessionController(Context context, Token token) {
	    controller = new MediaControllerCompat(context, token);
	}
	
}
