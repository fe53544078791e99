/*
 * Wraps a byte channel as a connection endpoint, keeping the socket and its addresses when the
 * channel is a SocketChannel. Shutting down either direction sets a flag and half-closes the
 * socket, and once both flags are set the second shutdown calls close(). Writes send a header
 * range and a content range in one gathering write when possible, otherwise one after the other,
 * and advance each range by the bytes sent.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.ByteChannel;
import java.nio.channels.GatheringByteChannel;
import java.nio.channels.SelectableChannel;
import java.nio.channels.SocketChannel;

import org.eclipse.jetty.util.log.Logger;

public abstract class AbstractSocketEndpoint implements Connection
{
	public static final Logger LOG = LogConfig.getLogger(AbstractSocketEndpoint.class.getName());

	public final ByteChannel channel;
	public final ByteBuffer[] writeBuffers = new ByteBuffer[2];
	public final Socket socket;
	public final InetSocketAddress localAddress;
	public final InetSocketAddress remoteAddress;

	public volatile int timeout;
	public volatile boolean inputShutdown;
	public volatile boolean outputShutdown;

	public AbstractSocketEndpoint(ByteChannel channel, int timeout) throws SocketException
	{
		this.channel = channel;
		this.timeout = timeout;
		// Only a SocketChannel exposes a Socket; for any other channel, socket stays null and the
		// address getters return their null or zero defaults.
		this.socket = channel instanceof SocketChannel ? ((SocketChannel)channel).socket() : null;
		if (socket != null)
		{
			localAddress = (InetSocketAddress) socket.getLocalSocketAddress();
			remoteAddress = (InetSocketAddress) socket.getRemoteSocketAddress();
			socket.setSoTimeout(timeout);
		}
		else
		{
			localAddress = remoteAddress = null;
		}
	}

	@Override
	public final String getRemoteHostAddress()
	{
		if (socket == null)
			return null;
		if (remoteAddress == null)
			return null;
		return remoteAddress.getAddress().getHostAddress();
	}

	@Override
	public final String getLocalHostAddress()
	{
		if (socket == null)
			return null;
		if (localAddress == null || localAddress.getAddress() == null || localAddress.getAddress().isAnyLocalAddress())
			return "0.0.0.0";
		return localAddress.getAddress().getHostAddress();
	}

	@Override
	public final int getLocalPort()
	{
		// A result of 0 means there is no socket at all, while -1 means there is a socket whose
		// local address is unknown.
		if (socket == null)
			return 0;
		if (localAddress == null)
			return -1;
		return localAddress.getPort();
	}

	@Override
	public final int getTimeout()
	{
		return timeout;
	}

	@Override
	public final boolean isOpen()
	{
		return channel.isOpen();
	}

	@Override
	public final boolean isBlocking()
	{
		return !(channel instanceof SelectableChannel) || ((SelectableChannel)channel).isBlocking();
	}

	@Override
	public final void flush()
	{
	}

	@Override
	public final void shutdownInput() throws IOException
	{
		LOG.debug("ishut {}", this);
		// The flag is set before the socket call, so isInputShutdown reports true even if the
		// half-close fails or the channel is already closed.
		inputShutdown = true;
		if (channel.isOpen() && socket != null)
		{
			try
			{
				if (!socket.isInputShutdown())
					socket.shutdownInput();
			}
			catch (SocketException e)
			{
				// A failing half-close is logged and swallowed, and the finally block still closes
				// the endpoint if output was already shut.
				LOG.debug(e.toString());
				LOG.ignore(e);
			}
			finally
			{
				// Both directions shut: release the channel
				if (outputShutdown)
					close();
			}
		}
	}

	@Override
	public final void shutdownOutput() throws IOException
	{
		LOG.debug("oshut {}", this);
		outputShutdown = true;
		if (channel.isOpen() && socket != null)
		{
			try
			{
				if (!socket.isOutputShutdown())
					socket.shutdownOutput();
			}
			catch (SocketException e)
			{
				LOG.debug(e.toString());
				LOG.ignore(e);
			}
			finally
			{
				// Both directions shut: release the channel
				if (inputShutdown)
					close();
			}
		}
	}

	@Override
	public final boolean isInputShutdown()
	{
		return inputShutdown || !channel.isOpen() || (socket != null && socket.isInputShutdown());
	}

	@Override
	public final boolean isOutputShutdown()
	{
		return outputShutdown || !channel.isOpen() || (socket != null && socket.isOutputShutdown());
	}

	@Override
	public int write(BufferProvider header, BufferProvider content) throws IOException
	{
		final BufferRange headerRange = (BufferRange) header;
		final BufferRange contentRange = (BufferRange) content;

		BufferProvider headerBuf = header == null ? null : header.buffer();
		BufferProvider contentBuf = content == null ? null : content.buffer();

		int length = 0;

		// The gathering path needs both parts to be non-empty and backed by byte buffers;
		// otherwise the sequential branch below is used.
		if (channel instanceof GatheringByteChannel
				&& header != null && header.remaining() != 0
				&& headerBuf instanceof BufferSource
				&& content != null && content.remaining() != 0
				&& contentBuf instanceof BufferSource)
		{
			final ByteBuffer header_bbuf = ((BufferSource) headerBuf).byteBuffer();
			final ByteBuffer content_bbuf = ((BufferSource) contentBuf).byteBuffer();

			synchronized (this)
			{
				// Read-only views carry their own position and limit, so the positions of the
				// source buffers are untouched; the lock guards the shared writeBuffers array.
				ByteBuffer h = header_bbuf.asReadOnlyBuffer();
				((Buffer) h).position(headerRange.start);
				((Buffer) h).limit(headerRange.end);
				ByteBuffer c = content_bbuf.asReadOnlyBuffer();
				((Buffer) c).position(contentRange.start);
				((Buffer) c).limit(contentRange.end);
				writeBuffers[0] = h;
				writeBuffers[1] = c;

				length = (int) ((GatheringByteChannel)channel).write(writeBuffers);

				// For example, if the header has 10 bytes left and 25 are written, the header is
				// cleared and the content advances by 15; if 6 are written, only the header
				// advances, by 6.
				int hl = headerRange.remaining();
				if (length > hl)
				{
					header.clear();
					content.advance(length - hl);
				}
				else if (length > 0)
					headerRange.advance(length);
			}
		}
		else
		{
			if (header != null && header.remaining() > 0)
				length = writeFrom(header);

			// Content is written only after the header has fully drained, so a partial header
			// write never lets content bytes go ahead of it.
			if ((header == null || header.remaining() == 0) && content != null && content.remaining() > 0)
				length += writeFrom(content);

			if ((header == null || header.remaining() == 0) && content != null)
			{
				content.remaining();
			}
		}

		return length;
	}
}
