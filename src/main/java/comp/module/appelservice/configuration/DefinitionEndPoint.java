/*
 * Immutable value pairing the host and port that locate an RMI registry. equals and hashCode both
 * compare host and port, treating null as an ordinary value, so a freshly built instance with the
 * same values finds the same map entry.
 */
package comp.module.appelservice.configuration;

/**
 * Permet de définir l'emplacement d'un annuaire (registre RMI) : hôte et port
 */
public class DefinitionEndPoint {
	private final String host;
	private final Integer port;

	public DefinitionEndPoint(String host, Integer port) {
		this.host = host;
		this.port = port;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// instanceof also accepts subclasses, so a subclass with the same host and port compares
		// equal.
		if (!(obj instanceof DefinitionEndPoint)) {
			return false;
		}
		DefinitionEndPoint other = (DefinitionEndPoint) obj;
		if (host == null) {
			if (other.host != null) {
				return false;
			}
		} else if (!host.equals(other.host)) {
			return false;
		}
		if (port == null) {
			if (other.port != null) {
				return false;
			}
		} else if (!port.equals(other.port)) {
			return false;
		}
		return true;
	}

	/**
	 * @return the host
	 */
	public final String getHost() {
		return host;
	}

	/**
	 * @return the port
	 */
	public final Integer getPort() {
		return port;
	}

	@Override
	public String toString() {
		return new StringBuilder().append("DefinitionEndPoint [host=").append(host).append(", port=").append(port).append("]").toString();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Uses the same two fields as equals, with null giving 0: a null host and a null port give
		// 31 * (31 * 1 + 0) + 0 = 961.
		result = prime * result + ((host == null) ? 0 : host.hashCode());
		result = prime * result + ((port == null) ? 0 : port.hashCode());
		return result;
	}
}
