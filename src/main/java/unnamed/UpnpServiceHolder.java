package unnamed;

/**
 * The bound UPnP service: its connection, the service and the control point that sends actions.
 */
public final class UpnpServiceHolder {
    public final Connection connection;

    public UpnpServiceHolder(ControlPoint controlPoint) {
        // Builds the chain once: connection, then service, then control point, reached as
        // connection.service.controlPoint.
        this.connection = new Connection(new Service(controlPoint));
    }

    public static final class Connection {
        public final Service service;

        public Connection(Service service) {
            this.service = service;
        }
    }

    public static final class Service {
        public final ControlPoint controlPoint;

        public Service(ControlPoint controlPoint) {
            this.controlPoint = controlPoint;
        }
    }
}
