/*
 * Holds a selectable channel and an attachment object together; both fields are final and are set
 * once by the constructor.
 */
package unnamed;

import java.nio.channels.SelectableChannel;

public final class ChannelKeyPair {
    public final SelectableChannel channel;
    public final Object attachment;
    public ChannelKeyPair(SelectableChannel channel, Object attachment) {
        this.channel = channel;
        this.attachment = attachment;
    }
}
