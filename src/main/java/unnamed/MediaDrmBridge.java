package unnamed;

import android.media.DeniedByServerException;
import android.media.MediaDrmException;
import android.media.NotProvisionedException;

import androidx.annotation.Nullable;
import androidx.media3.decoder.CryptoConfig;
import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.ExoMediaDrm.KeyRequest;
import androidx.media3.exoplayer.drm.ExoMediaDrm.OnEventListener;
import androidx.media3.exoplayer.drm.ExoMediaDrm.OnKeyStatusChangeListener;
import androidx.media3.exoplayer.drm.ExoMediaDrm.ProvisionRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Interface for managing DRM of protected media. */
public interface MediaDrmBridge {

  /**
   * Sets the listener to listen to key status change events.
   *
   * @param listener The listener.
   */
  void setOnKeyStatusChangeListener(@Nullable OnKeyStatusChangeListener listener);

  /**
   * Sets the listener to listen to expiration events.
   *
   * @param listener The listener.
   */
  void setOnExpirationUpdateListener(@Nullable ExoMediaDrm.OnExpirationUpdateListener listener);

  /**
   * Sets the listener to listen to events.
   *
   * @param listener The listener.
   */
  void setOnEventListener(@Nullable OnEventListener listener);

  /**
   * Returns the C.CRYPTO_TYPE_* of the crypto configs it creates; no session id is needed.
   */
  int getCryptoType();

  /**
   * Queries the status of the DRM keys associated with a DRM session.
   *
   * @param sessionId The session to query key statuses from.
   * @return A map of key status key-value pairs.
   */
  Map queryKeyStatus(byte[] sessionId);

  /**
   * Provides DRM response data.
   *
   * @param response The response data from the server.
   */
  byte[] provideKeyResponse(byte[] scope, byte[] response)
      throws DeniedByServerException, NotProvisionedException;

  /**
   * Generates a key request.
   */
  KeyRequest getKeyRequest(
          byte[] scope,
          List schemeDatas,
          int keyType,
          HashMap optionalParameters)
              throws NotProvisionedException;

  /**
   * Gives only a yes or no verdict for mimeType checked with sessionId.
   */
  boolean requiresSecureDecoder(String mimeType, byte[] sessionId);

  /**
   * Declares DeniedByServerException, so callers must handle it when closing a session.
   */
  void closeSession(byte[] sessionId) throws DeniedByServerException;

  /**
   * Gets a provision request.
   */
  ProvisionRequest getProvisionRequest();

  /**
   * Opens a session.
   *
   * @return The new session identifier.
   */
  byte[] openSession() throws MediaDrmException;

  /**
   * sessionId is an identifier as returned by openSession.
   */
  void removeKeys(byte[] sessionId);

  /** Releases this instance. */
  void release();

  /**
   * Looked up by the raw sessionId bytes.
   */
  CryptoConfig createCryptoConfig(byte[] sessionId);

  /**
   * The session id is passed as bytes; the method returns nothing, so any result arrives by other
   * means.
   */
  void setPlayerIdForSession(byte[] sessionId, MetricsSession playerId);

  /**
   * Both ids are raw byte arrays; keySetId names the keys to bring back into sessionId.
   */
  void restoreKeys(byte[] sessionId, byte[] keySetId);
}
